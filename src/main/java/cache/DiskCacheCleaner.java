/*
 * Clears Glide's disk cache through one lazily created shared instance, choosing the thread by the
 * caller's looper: a main-thread call hands the work to a worker thread, while other threads clear
 * in place.
 */
package cache;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.dreamlin.utils.Executable;
import com.dreamlin.utils.ThreadUtils;
import com.hnly.cyhk.application.App;
import com.hnly.cyhk.common.glide.GlideConfiguration;

import java.io.File;

/**
 * 磁盘文件缓存清理
 */
public class DiskCacheCleaner {

    public static DiskCacheCleaner instance;

    public DiskCacheCleaner() {
        String diskCachePath = App.application.getExternalCacheDir() + File.separator + GlideConfiguration.diskCacheDirName;
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static DiskCacheCleaner getInstance() {
        if (instance == null) {
            instance = new DiskCacheCleaner();
        }
        return instance;
    }

    public void clearDiskCache() {
        try {
            // Glide's disk cache must not be cleared on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // From the main thread, this method returns before clearing has finished.
                ThreadUtils.runOnWorkerThread(new Executable() {
                    @Override
                    public void execute() {
                        Glide.get(App.application).clearDiskCache();
                    }
                });
            } else {
                Glide.get(App.application).clearDiskCache();
            }
        } catch (Exception e) {
            // Exceptions caught here are printed and swallowed, so callers get no failure signal.
            e.printStackTrace();
        }
    }
}

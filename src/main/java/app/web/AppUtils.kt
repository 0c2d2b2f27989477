/*
 * Small app-wide helpers: a consent flag persisted in MMKV, a memory summary read from
 * ActivityManager, opening the customer-service chat in WebActivity with the common headers
 * appended, and comparison of dotted numeric version strings.
 */
package app.web

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.hnly.cyhk.common.component.WebActivity
import com.hnly.cyhk.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

object AppUtils {

    /**
     * Defaults to false when the key was never written, so a fresh install reads as not agreed.
     */
    fun isAgreed(): Boolean = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    fun markAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

    fun memoryInfo(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            val mi = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(mi)
            // Integer division by 1 MiB truncates, so a totalMem of 4294967296 bytes shows as
            // 4096MB.
            val mb: Long = 1024 * 1024
            val usedMemory = mi.totalMem - mi.availMem
            val totalMemory = mi.totalMem
            return "总内存:${totalMemory / mb}MB\n已使用内存:${usedMemory / mb}MB\n可用内存:${mi.availMem / mb}MB"
        }
        // Returned when the activity service is unavailable: the labels with no numbers.
        return "总内存：\n已使用内存\n可用内存:"
    }

    fun openCustomerService(activity: NoBindActivity) {
        val url =
            "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=cyhk&productName=财运花开&userId=${GlobalInstance.userId()}&appVersion=1.1.0"
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", LegalUrls.appendHeaders(url))
        }
        launchActivity(activity, WebActivity::class.java, bundle)
    }

    /**
     * Returns 1, -1 or 0 by comparing segments left to right; missing segments count as 0, so
     * "1.2" equals "1.2.0" and "1.10" beats "1.9".
     */
    fun compareVersion(version1: String, version2: String): Int {
        val versionArr1 = version1.split(".")
        val versionArr2 = version2.split(".")
        val maxLen: Int = Math.max(versionArr1.size, versionArr2.size)
        for (i in 0 until maxLen) {
            // A non-numeric segment reports the exception and returns -1 whichever side it is on,
            // but only once reached: "1.a" vs "1.0" gives -1, while "2.x" vs "1.0" returns 1
            // first.
            val n1 = try {
                if (versionArr1.size > i) versionArr1[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
            val n2 = try {
                if (versionArr2.size > i) versionArr2[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
            val minus = n1 - n2
            if (minus > 0) return 1
            if (minus < 0) return -1
        }
        return 0
    }
}

// Stand-in for the missing com.dreamlin base library: the members this app calls.
package com.dreamlin.utils

import android.os.Looper
import java.util.concurrent.Executors

fun interface Executable {
    fun execute()
}

object ThreadUtils {
    private val worker = Executors.newCachedThreadPool()

    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    @JvmStatic
    fun runOnWorkerThread(executable: Executable) {
        worker.execute { executable.execute() }
    }
}

/*
 * Publishes the running App through a static field and sets up the preference store; code reading
 * either needs onCreate to have run.
 */
package com.hnly.cyhk.application

import android.app.Application
import com.dreamlin.data_core.share.CoreMMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        CoreMMKV.init(this)
    }

    companion object {
        lateinit var application: App
    }
}

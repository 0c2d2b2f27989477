// Stand-in for the missing com.dreamlin base library: the members this app calls.
// MMKV's native library does not load on the JVM, so the values are kept in SharedPreferences.
package com.dreamlin.data_core.share

import android.content.Context
import android.content.SharedPreferences

object CoreMMKV {
    lateinit var mmkv: Store

    fun init(context: Context) {
        mmkv = Store(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
    }

    class Store(private val prefs: SharedPreferences) {
        fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

        fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
    }
}

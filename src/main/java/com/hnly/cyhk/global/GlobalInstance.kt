/*
 * Keeps the signed-in user id and checks the device maker by comparing Build.MANUFACTURER with a
 * lowercase name regardless of case, so "HUAWEI" passes isHuawei but "HONOR" does not.
 */
package com.hnly.cyhk.global

import android.os.Build

object GlobalInstance {
    // The signed-in user's id; empty until the app sets it.
    var signedInUserId = ""

    fun userId() = signedInUserId

    fun isHuawei() = isMaker("huawei")

    fun isXiaomi() = isMaker("xiaomi")

    fun isVivo() = isMaker("vivo")

    fun isOppo() = isMaker("oppo")

    fun isHonor() = isMaker("honor")

    private fun isMaker(name: String) = Build.MANUFACTURER.equals(name, ignoreCase = true)
}

// Stand-in for the missing com.dreamlin base library: the members this app calls.
package com.dreamlin.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle) {
    activity.startActivity(Intent(activity, cls).putExtras(bundle))
}

/*
 * Opens the invite fragment in a live host activity; a null, destroyed or finishing activity is
 * skipped silently.
 */
package app.web

import com.dreamlin.base.ui.NoBindActivity
import com.hnly.cyhk.business.invite.InviteMoneyFragment

object InviteNavigator {

    fun openInvite(activity: NoBindActivity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        activity.navigateFragment(
            InviteMoneyFragment::class.java.name,
            { InviteMoneyFragment() }
        )
    }
}

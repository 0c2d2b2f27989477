/*
 * A platform Fragment whose whole view is one TextView with a fixed label, built in code with no
 * layout.
 */
package com.hnly.cyhk.business.invite

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class InviteMoneyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "邀请赚钱" }
}

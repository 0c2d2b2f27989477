/*
 * Process-wide mutable slot holding one nullable SimpleVideoBean, null until assigned.
 */
package app.state

import com.hnly.cyhk.entity.SimpleVideoBean

object VideoHolder {
    var video: SimpleVideoBean? = null
}

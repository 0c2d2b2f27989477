/*
 * Shows the page named by the linkUrl extra in a WebView that fills the activity, titled by the
 * title extra.
 */
package com.hnly.cyhk.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("linkUrl").orEmpty())
    }
}

/*
 * Checks that App.onCreate stored the very instance Robolectric built, and that the agreement link
 * passes through the intent to WebView.loadUrl unchanged.
 */
package app.web

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.hnly.cyhk.application.App
import com.hnly.cyhk.common.component.WebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

// Starts the app: Robolectric creates App from the manifest, and WebActivity opens the agreement page.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndWebActivityLoadsAgreementPage() {
        assertSame(RuntimeEnvironment.getApplication(), App.application)
        val intent = Intent(App.application, WebActivity::class.java).putExtra("linkUrl", LegalUrls.userAgreementUrl)
        // setup() drives the activity through onCreate, so the URL is loaded before lastLoadedUrl
        // is read.
        val loaded = shadowOf(webViewOf(Robolectric.buildActivity(WebActivity::class.java, intent).setup().get())).lastLoadedUrl
        assertEquals("file:////android_asset/web/agreement.html", loaded)
        println("App created from the manifest: ${App.application}; WebActivity loaded $loaded")
    }
}

/**
 * Takes child 0 of the content frame, where setContentView put the WebView; the cast throws if the
 * content view changes.
 */
fun webViewOf(activity: WebActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView

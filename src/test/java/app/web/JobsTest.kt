/*
 * Exercises app helpers under Robolectric: each test sets shared state (GlobalInstance,
 * Common.headers, ShadowBuild), calls a helper, and reads the outcome through shadows of
 * activities, fragment managers, WebViews or the file system. webActivity() builds a WebActivity
 * with no extras through setup().
 */
package app.web

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import cache.DiskCacheCleaner
import com.dreamlin.data_core.interceptor.Common
import com.hnly.cyhk.application.App
import com.hnly.cyhk.business.invite.InviteMoneyFragment
import com.hnly.cyhk.common.component.WebActivity
import com.hnly.cyhk.common.glide.GlideConfiguration
import com.hnly.cyhk.global.GlobalInstance
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val app = App.application

    /**
     * Common.headers is a process-wide map, so without this, headers put by one test would land in
     * URLs another test expects exactly.
     */
    @After
    fun clearHeaders() = Common.headers.clear()

    private fun webActivity() = Robolectric.buildActivity(WebActivity::class.java).setup().get()

    @Test
    fun agreementFlagIsStored() {
        assertFalse(AppUtils.isAgreed())
        AppUtils.markAgreed()
        assertTrue(AppUtils.isAgreed())
    }

    @Test
    fun memoryInfoInMegabytesOrLabelsAlone() {
        val manager = app.getSystemService(ActivityManager::class.java)
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // shl 20 multiplies by 1,048,576, so the expected used figure is 4096 - 1024 = 3072
            // MB.
            totalMem = 4096L shl 20
            availMem = 1024L shl 20
        })
        assertEquals("总内存:4096MB\n已使用内存:3072MB\n可用内存:1024MB", AppUtils.memoryInfo(app))
        // Returning null for the activity service alone drives memoryInfo down its path with no
        // manager.
        val noService = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? =
                if (name == Context.ACTIVITY_SERVICE) null else super.getSystemService(name)
        }
        assertEquals("总内存：\n已使用内存\n可用内存:", AppUtils.memoryInfo(noService))
    }

    @Test
    fun customerServiceOpensChatWithUserAndHeaders() {
        GlobalInstance.signedInUserId = "u42"
        Common.headers["token"] = "t"
        // Common.headers keeps insertion order, so the link must end with token=t and then v=2,
        // after userId and appVersion.
        Common.headers["v"] = "2"
        val activity = webActivity()
        AppUtils.openCustomerService(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("在线客服", intent.getStringExtra("title"))
        val link = intent.getStringExtra("linkUrl")!!
        assertTrue(link, link.endsWith("&userId=u42&appVersion=1.1.0&token=t&v=2"))
        // Opening the captured intent checks that both extras reach the title and the WebView.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        assertEquals(link, shadowOf(webViewOf(web)).lastLoadedUrl)
    }

    @Test
    fun compareVersionOrdersPartsAndRejectsNonNumeric() {
        // The test expects parts to compare as numbers, not text: 10 > 9 gives 1. A missing part
        // counts as 0, so 1.2 equals 1.2.0 and is less than 1.2.1. A non-numeric part gives -1 on
        // either side.
        assertEquals(1, AppUtils.compareVersion("1.10", "1.9"))
        assertEquals(-1, AppUtils.compareVersion("1.2", "1.2.1"))
        assertEquals(0, AppUtils.compareVersion("1.2", "1.2.0"))
        assertEquals(-1, AppUtils.compareVersion("1.x", "1.0"))
        assertEquals(-1, AppUtils.compareVersion("1.0", "1.x"))
    }

    @Test
    fun inviteShowsFragmentOnlyInLiveActivity() {
        val tag = InviteMoneyFragment::class.java.name
        val activity = webActivity()
        InviteNavigator.openInvite(activity)
        // A fragment transaction commits asynchronously, so the main looper must run before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.fragmentManager.findFragmentByTag(tag) is InviteMoneyFragment)
        val finishing = webActivity()
        finishing.finish()
        // A finishing activity and a null one must both be ignored without throwing, leaving no
        // fragment.
        InviteNavigator.openInvite(finishing)
        InviteNavigator.openInvite(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(finishing.fragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun legalLinksFollowMakerAndCarryHeaders() {
        // Each maker maps to a page prefix; Google matches none and gets the plain page, for
        // example /cyhk-privacy.html.
        val makers = listOf("HUAWEI" to "huawei-", "Xiaomi" to "xiaomi-", "vivo" to "vivo-", "OPPO" to "oppo-", "HONOR" to "honor-", "Google" to "")
        for ((maker, page) in makers) {
            ShadowBuild.setManufacturer(maker)
            assertTrue(LegalUrls.vendorPrivacyUrl().endsWith("/cyhk-${page}privacy.html"))
            assertTrue(LegalUrls.vendorAgreementUrl().endsWith("/cyhk-${page}agreement.html"))
        }
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        assertEquals("https://pages.example/thirdPage.html?a=1&b=2", LegalUrls.thirdPartyUrl)
        for (page in listOf("agreement", "privacy", "third")) {
            assertTrue(app.assets.open("web/$page.html").reader().readText().contains("<h1>"))
        }
    }

    @Test
    fun apiServicesAreMadeOnce() {
        assertSame(ApiHolder.service, ApiHolder.service)
        assertSame(ApiHolder.retrofit, ApiHolder.retrofit)
    }

    @Test
    fun diskCacheIsClearedOnWorkerOrAtOnce() {
        val dir = File(app.externalCacheDir, GlideConfiguration.diskCacheDirName)
        val fill = { dir.mkdirs(); File(dir, "a.0").writeText("x") }
        fill()
        val worker = Thread { DiskCacheCleaner.getInstance().clearDiskCache() }
        worker.start()
        worker.join()
        // list() is null once the folder is gone, so the cleaner must empty the folder, not delete
        // it.
        assertEquals(0, dir.list()!!.size)
        fill()
        DiskCacheCleaner.getInstance().clearDiskCache()
        // Called from the test thread, which Robolectric runs as main, the clearing may finish
        // later, so this polls every 20 ms for up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (dir.list()!!.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(0, dir.list()!!.size)
    }
}

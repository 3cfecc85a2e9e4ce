/*
 * Robolectric tests of the first screen's start flow under AppTestRunner. On a first run the
 * agreement dialog shows two links that each open a web page. Accepting it records the sp_is_first
 * flag and opens login, while cancelling closes the app and leaves the flag unset. A later start
 * with a stored account goes straight to the main screen. Each test starts the screen from the
 * manifest's launcher intent, reads started activities in order with nextStarted, and reads the
 * shown dialog through ShadowDialog.
 */
package com.mh.adblock

import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.api.common.util.CacheUtils
import com.api.common.util.SPUtils
import com.mh.adblock.ui.activity.login.LaunchActivity
import com.mh.adblock.ui.activity.login.LoginActivity
import com.mh.adblock.ui.activity.setting.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class StartTest {

    private fun startFromLauncher(): LaunchActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This fails if the manifest's launcher is some screen other than LaunchActivity.
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        return launch(intent)
    }

    /**
     * The latest dialog must exist and still be showing; the !! fails the test when no dialog was
     * shown.
     */
    private fun agreementDialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    @Test
    fun firstRunShowsAgreementAndAcceptingOpensLogin() {
        startFromLauncher()
        val dialog = agreementDialog()
        val content = dialog.findViewById<TextView>(R.id.dialog_content)
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The agreement text must carry exactly two clickable spans.
        assertEquals(2, links.size)

        // The first span opens the user agreement and the second the privacy policy. Both must use
        // WebActivity, which is started here so its title and loaded URL can be read.
        links[0].onClick(content)
        val page = launch<WebActivity>(nextStarted(WebActivity::class.java))
        assertEquals("用户协议", page.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("file:///android_asset/disclaimer.html",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        links[1].onClick(content)
        assertEquals("隐私政策", launch<WebActivity>(nextStarted(WebActivity::class.java))
            .findViewById<TextView>(R.id.toolbarTitle).text.toString())

        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        nextStarted(LoginActivity::class.java)
        // getParam returns the default true when the key is missing, so false here proves that
        // accepting wrote the flag.
        assertFalse(SPUtils.getParam("sp_is_first", true) as Boolean)

        // This clears the dialog of the first start, so a null below means the second start showed
        // none.
        ShadowDialog.reset()
        startFromLauncher()
        assertNull(ShadowDialog.getLatestDialog())
        nextStarted(LoginActivity::class.java)
    }

    @Test
    fun laterStartWithStoredAccountOpensMain() {
        // A stored account plus the flag set to false stands for a later start with a saved login.
        SPUtils.setParam("sp_is_first", false)
        CacheUtils.setUserNamePassword("13800000001", "secret")
        val launch = startFromLauncher()
        nextStarted(MainActivity::class.java)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun cancellingTheAgreementCloses() {
        val launch = startFromLauncher()
        // tv_cancle is the cancel button's id as the layout names it.
        agreementDialog().findViewById<TextView>(R.id.tv_cancle).performClick()
        assertTrue(launch.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Cancelling writes nothing, so the default true comes back and the agreement would show
        // again.
        assertTrue(SPUtils.getParam("sp_is_first", true) as Boolean)
    }
}

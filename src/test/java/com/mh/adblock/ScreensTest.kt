/*
 * Robolectric tests of the settings screens, run under AppTestRunner. They check the help screen's
 * two tabs and their pages, the about screen's texts, the profile screen's user name, links and
 * logout, and the feedback form. Screens are opened with the launch helpers from TestSupport. The
 * activities they start are taken back in order from the application shadow with nextStarted. Work
 * that finishes later is awaited with idleUntil or waitForToast, which pump the main looper until
 * a condition holds.
 */
package com.mh.adblock

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.api.common.util.CacheUtils
import com.api.common.util.UserPassword
import com.google.android.material.tabs.TabLayout
import com.mh.adblock.ui.activity.login.LoginActivity
import com.mh.adblock.ui.activity.setting.AboutActivity
import com.mh.adblock.ui.activity.setting.FeedbackActivity
import com.mh.adblock.ui.activity.setting.MineActivity
import com.mh.adblock.ui.activity.setting.UseHelpActivity
import com.mh.adblock.ui.activity.setting.WebActivity
import com.mh.adblock.ui.fragment.CommonProblemFragment
import com.mh.adblock.ui.fragment.HowUseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class ScreensTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The text the about and profile screens must show, e.g. a versionName of "1.0" gives "V1.0".
     */
    private val version get() = "V" + app.packageManager.getPackageInfo(app.packageName, 0).versionName

    /**
     * The user name is stored first, because the profile screen reads it from CacheUtils when it
     * starts; mineShowsUserOpensLinksAndLogsOut checks that it is shown.
     */
    private fun openMine(): MineActivity {
        CacheUtils.setUserNamePassword("13900063101", "pw")
        return launch(MineActivity::class.java)
    }

    @Test
    fun helpShowsTwoTabsEachWithItsPage() {
        val help = launch(UseHelpActivity::class.java)
        val tabs = help.findViewById<TabLayout>(R.id.tablayout)
        // The labels are read in tab order, so swapped tabs fail the test as well as wrong texts.
        assertEquals(listOf("常见问题", "使用教程"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each triple holds a tab index, the fragment class that page must show, and the string
        // resource its first view must display.
        for ((index, page, text) in listOf(Triple(0, CommonProblemFragment::class.java, R.string.help_common_problem),
            Triple(1, HowUseFragment::class.java, R.string.help_how_use))) {
            tabs.getTabAt(index)!!.view.performClick()
            // The page change may run as posted work, so the looper is pumped until the pager
            // reports the clicked index before the fragments are read.
            idleUntil("page $index") { help.findViewById<ViewPager>(R.id.viewpager).currentItem == index }
            // single throws unless exactly one fragment is resumed, so this also fails if the
            // other page is still resumed.
            val shown = help.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(page, shown.javaClass)
            assertEquals(help.getString(text), ((shown.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString())
        }
    }

    @Test
    fun aboutShowsVersionAndAppName() {
        val about = launch(AboutActivity::class.java)
        assertEquals("关于我们", about.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(version, about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("广告拦截是一个非常牛逼的去广告应用", about.findViewById<TextView>(R.id.tv_prompt).text.toString())
    }

    @Test
    fun mineShowsUserOpensLinksAndLogsOut() {
        val mine = openMine()
        assertEquals("13900063101", mine.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(version, mine.findViewById<TextView>(R.id.tvVersion).text.toString())
        // nextStarted takes started activities one at a time in order, so each click must start
        // exactly the expected screen before the next click.
        mine.findViewById<View>(R.id.about).performClick()
        nextStarted(AboutActivity::class.java)
        mine.findViewById<View>(R.id.feedback).performClick()
        nextStarted(FeedbackActivity::class.java)
        // Both links open WebActivity on the same asset page and differ only in the title extra.
        for ((id, title) in listOf(R.id.yinsi to "隐私政策", R.id.xieyi to "用户协议")) {
            mine.findViewById<View>(id).performClick()
            val web = nextStarted(WebActivity::class.java)
            assertEquals(title, web.getStringExtra("title"))
            assertEquals("file:///android_asset/disclaimer.html", web.getStringExtra("url"))
        }

        mine.findViewById<View>(R.id.tvLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("log out") { mine.isFinishing }
        // Logging out leaves the stored credentials as empty strings.
        assertEquals(UserPassword("", ""), CacheUtils.getUserPassword())
        val login = nextStarted(LoginActivity::class.java)
        // Exactly these two flags, so the login screen starts in a new task that replaces the
        // cleared back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }

    @Test
    fun feedbackFromMineRefusesEmptyTextAndSharesText() {
        openMine().findViewById<View>(R.id.feedback).performClick()
        // The intent the profile screen fired is started, so the feedback screen gets whatever
        // extras it carries.
        val feedback = launch<FeedbackActivity>(nextStarted(FeedbackActivity::class.java))
        assertEquals("意见反馈", feedback.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val text = feedback.findViewById<EditText>(R.id.et_content)
        val send = feedback.findViewById<View>(R.id.btn_send)
        // Text of spaces only must count as empty and raise the toast instead of sharing.
        text.setText("   ")
        send.performClick()
        waitForToast("请输入反馈内容")
        // A refused send must start nothing, not even the chooser.
        assertNull(shadowOf(app).nextStartedActivity)

        text.setText(" 广告没有拦住 ")
        send.performClick()
        // A valid send goes through a system chooser that wraps the real share intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The spaces around the typed text are trimmed before it is shared.
        assertEquals("广告没有拦住", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}

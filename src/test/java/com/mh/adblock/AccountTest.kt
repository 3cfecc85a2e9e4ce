/*
 * Drives the real login and register screens under Robolectric, against the test runner's server
 * object. submit fills the phone, password and agreement fields and taps a button. register opens
 * the login screen, follows its register link and submits there. serverUsers reads the server's
 * users map, so each test can tell whether a request reached the server. The tests cover refused
 * input, a duplicate registration, and a login that stores the user name and a token without the
 * plain password.
 */
package com.mh.adblock

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.api.common.util.CacheUtils
import com.api.common.util.UserPassword
import com.mh.adblock.ui.activity.login.LoginActivity
import com.mh.adblock.ui.activity.login.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class AccountTest {

    /** Types into the screen's real fields and taps its button [button]. */
    private fun submit(screen: Activity, button: Int, phone: String, password: String, agreed: Boolean = true) {
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<EditText>(R.id.et_password).setText(password)
        screen.findViewById<CheckBox>(R.id.cb_protocol).isChecked = agreed
        screen.findViewById<View>(button).performClick()
    }

    /**
     * The users field is read by reflection with access forced, and only its size is returned.
     */
    private fun serverUsers(): Int = AppTestRunner.server.javaClass.getDeclaredField("users")
        .apply { isAccessible = true }.get(AppTestRunner.server).let { (it as Map<*, *>).size }

    private fun register(phone: String, password: String): RegisterActivity {
        // The register screen is reached through the login screen's link and then launched from
        // the intent that the link started.
        val login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_register).performClick()
        val screen = launch<RegisterActivity>(nextStarted(RegisterActivity::class.java))
        submit(screen, R.id.tv_register, phone, password)
        return screen
    }

    @Test
    fun registerAndLoginRefuseBadInputInOrderAndSendNothing() {
        val users = serverUsers()
        // Both screens are checked with the same inputs and the same expected toasts.
        for ((type, button) in listOf(RegisterActivity::class.java to R.id.tv_register, LoginActivity::class.java to R.id.tv_login)) {
            val screen = launch(type)
            // The cases run in order: agreement unticked, empty name, empty password, a number
            // starting with 14, and a ten-digit number. Each toast must appear before the next
            // case starts.
            for ((input, toast) in listOf(
                Triple("13900063009", "pw", false) to "请先同意并勾选《用户协议》《隐私政策》",
                Triple("", "pw", true) to "请输入登录名",
                Triple("13900063009", "", true) to "请输入密码",
                Triple("14900063009", "pw", true) to "请输入正确的手机号码",
                Triple("1390006300", "pw", true) to "请输入正确的手机号码",
            )) {
                submit(screen, button, input.first, input.second, input.third)
                waitForToast(toast)
                // Clearing the recorded toasts stops the next wait from matching an earlier toast.
                ShadowToast.reset()
            }
            assertFalse(screen.isFinishing)
            // None of the bad inputs started another screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
        // The server's user count is unchanged, which shows that no input was sent.
        assertEquals(users, serverUsers())
    }

    @Test
    fun registerNewPhoneThenSamePhoneAgain() {
        val users = serverUsers()
        val first = register("13900063001", "secret1")
        waitForToast("注册成功")
        assertTrue(first.isFinishing)
        assertEquals(users + 1, serverUsers())

        // The same phone with another password is refused, and the count stays at users + 1.
        val again = register("13900063001", "other")
        waitForToast("用户已存在")
        assertFalse(again.isFinishing)
        assertEquals(users + 1, serverUsers())
    }

    @Test
    fun loginWrongThenRightPassword() {
        register("13900063002", "secret2")
        waitForToast("注册成功")
        val login = launch(LoginActivity::class.java)
        submit(login, R.id.tv_login, "13900063002", "wrong")
        waitForToast("用户名或密码错误")
        assertFalse(login.isFinishing)
        // A failed login leaves the stored credentials empty.
        assertEquals(UserPassword("", ""), CacheUtils.getUserPassword())

        submit(login, R.id.tv_login, "13900063002", "secret2")
        // A successful login finishes the login screen and starts MainActivity.
        idleUntil("main screen") { login.isFinishing }
        nextStarted(MainActivity::class.java)
        assertEquals("13900063002", CacheUtils.getUserPassword().userName)
        assertTrue(CacheUtils.getUserPassword().password.isNotEmpty())
        // Every value in the com.api.common preferences file is scanned. A non-empty password is
        // stored, but the plain text secret2 appears in none of the values.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("com.api.common", 0).all.values
        assertTrue(stored.none { "secret2" in it.toString() })
        assertEquals("13900063002", CacheUtils.getLoginData().userName)
        assertTrue(CacheUtils.getLoginData().token.isNotEmpty())
    }
}

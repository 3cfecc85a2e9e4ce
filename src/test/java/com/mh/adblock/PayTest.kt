/*
 * Buys the ADBLOCK membership through the real pay screen, against the test runner's server. Each
 * test registers and logs in a new phone without membership, loads the product list, picks a pay
 * type and taps pay. PayTask.answer decides what Alipay reports, and it is reset to unpaid after
 * every test. A paid answer alone grants nothing: membership appears only after test code marks
 * the server order PAID while the screen polls the order status.
 */
package com.mh.adblock

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.api.common.DataResult
import com.api.common.constants.FeatureEnum
import com.api.common.constants.PayTypeEnum
import com.api.common.util.CacheUtils
import com.mh.adblock.ui.activity.login.LoginActivity
import com.mh.adblock.ui.activity.setting.PayActivity
import java.util.function.Function
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class PayTest {
    /**
     * The runner's server object. The tests read and change its orders map.
     */
    private val server = AppTestRunner.server

    @After
    fun unpaidAgain() {
        // Restores the unpaid answer, so a paid answer set by one test does not carry into the
        // next.
        PayTask.answer = Function(PayTask::unpaid)
    }

    private fun logIn(phone: String) {
        // Registers and logs in through the login screen's view model. The new account has no
        // feature yet.
        val login = launch(LoginActivity::class.java).loginViewModel
        runBlocking {
            assertTrue(login.register(phone, "secret15")!!.success())
            assertTrue(login.login(phone, "secret15") is DataResult.Success)
        }
        assertFalse(CacheUtils.canUse(FeatureEnum.ADBLOCK))
    }

    /** Taps pay with no contact phone (refused, no order made), then with [phone]; gives the orders made before. */
    private fun payWithoutThenWithPhone(pay: PayActivity, phone: String): Set<String> {
        // A copy of the order numbers taken before paying. The order made by the tap is the one
        // missing from this copy.
        val before = server.orders.keys.toSet()
        pay.findViewById<View>(R.id.tv_pay).performClick()
        waitForToast("请填写手机号")
        // The refused tap creates no order.
        assertEquals(before, server.orders.keys)
        pay.findViewById<EditText>(R.id.et_contact_phone).setText(phone)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        return before
    }

    @Test
    fun buyMembership() {
        val phone = "13900001501"
        logIn(phone)

        val pay = launch(PayActivity::class.java)
        // Three SKUs are listed, and the first is checked by default and drawn with the checked
        // background.
        idleUntil("product list") { pay.list!!.isNotEmpty() }
        assertEquals(listOf("adblock_month", "adblock_quarter", "adblock_year"), pay.list!!.map { it.data.sku })
        assertEquals(listOf(true, false, false), pay.list!!.map { it.isChecked })
        val rows = pay.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil("rows laid out") { rows.findViewHolderForAdapterPosition(1) != null }
        fun background(i: Int) = shadowOf(rows.findViewHolderForAdapterPosition(i)!!.itemView.background).createdFromResId
        assertEquals(R.drawable.bg_common_product_item_checked, background(0))
        assertEquals(R.drawable.bg_common_product_item, background(1))

        // Reads the drawable each pay option's checkbox was created from. Alipay starts checked,
        // and tapping WeChat swaps the two.
        fun icons() = listOf(R.id.iv_alipay_checkbox, R.id.iv_wx_pay_checkbox)
            .map { shadowOf(pay.findViewById<ImageView>(it).drawable).createdFromResId }
        val checked = R.drawable.ic_checked
        val unchecked = R.drawable.ic_checkbox_unchecked
        assertEquals(listOf(checked, unchecked), icons())
        pay.findViewById<View>(R.id.vbtn_wx_pay).performClick()
        assertEquals(listOf(unchecked, checked), icons())
        // Tapping WeChat also sets payType to WXPAY_APP.
        assertEquals(PayTypeEnum.WXPAY_APP, pay.payType)
        pay.findViewById<View>(R.id.vbtn_ali_pay).performClick()
        assertEquals(listOf(checked, unchecked), icons())

        // The billing stand-in answers unpaid: the order exists at the server, no membership.
        val before = payWithoutThenWithPhone(pay, phone)
        waitForToast("用户取消")
        // There is exactly one new order, from this phone for the first SKU, and it is still
        // PENDING. The feature is not granted and the screen stays open.
        val unpaid = server.orders.values.single { it.orderNo !in before }
        assertEquals(listOf(phone, "adblock_month", "PENDING"), listOf(unpaid.userName, unpaid.sku, unpaid.payStatus))
        assertFalse(CacheUtils.canUse(FeatureEnum.ADBLOCK))
        assertFalse(pay.isFinishing)

        // Test code alone: Alipay answers paid and the server marks the order paid while it is polled.
        PayTask.answer = Function { hashMapOf("resultStatus" to "9000") }
        pay.findViewById<View>(R.id.tv_pay).performClick()
        // Waits for at least one status poll before marking the order paid, so the screen sees the
        // pending state first and keeps polling.
        idleUntil("a pending poll") { pay.quertyOrderStatesTimes.get() >= 1 }
        // The new order from this second tap is told apart from the unpaid one by identity.
        server.orders.values.single { it.orderNo !in before && it !== unpaid }.payStatus = "PAID"
        waitForToast("会员开启成功")
        // The paid order finishes the screen and stores ADBLOCK as the only feature.
        assertTrue(pay.isFinishing)
        assertTrue(CacheUtils.canUse(FeatureEnum.ADBLOCK))
        assertEquals(FeatureEnum.ADBLOCK, CacheUtils.getLoginData().userFeatures.single().feature)
    }

    /** The device has WeChat (signed as the SDK checks) and no Alipay: the WeChat row shows. */
    private fun installWeChat() {
        // Reads the SDK's expected signature by reflection, so the installed package carries the
        // same signature.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The package's application info also carries pay-entry metadata.
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
            }
        })
    }

    @Test
    fun buyMembershipWithWeChat() {
        val phone = "13900001502"
        logIn(phone)
        installWeChat()
        val pay = launch(PayActivity::class.java)
        // With this package installed, the WeChat option is visible.
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.fl_wx_pay).visibility)
        idleUntil("product list") { pay.list!!.isNotEmpty() }
        pay.findViewById<View>(R.id.vbtn_wx_pay).performClick()

        val before = payWithoutThenWithPhone(pay, phone)
        idleUntil("a pending poll") { pay.quertyOrderStatesTimes.get() >= 1 }
        val order = server.orders.values.single { it.orderNo !in before }
        assertEquals(listOf(phone, "adblock_month"), listOf(order.userName, order.sku))
        // The SDK hands the pay request to WeChat: it carries the order's paymentData.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started activity targets com.tencent.mm, and its prepay id, sign and app id extras
        // equal the values in the order's paymentData JSON.
        assertEquals("com.tencent.mm", sent.component?.packageName)
        val data = JSONObject(order.paymentData)
        assertEquals(listOf(data.getString("prepayid"), data.getString("sign"), data.getString("appid")),
            listOf("_wxapi_payreq_prepayid", "_wxapi_payreq_sign", "_wxapi_payreq_appid").map { sent.getStringExtra(it) })
        // Sending the request grants nothing until the order is paid.
        assertFalse(CacheUtils.canUse(FeatureEnum.ADBLOCK))

        // Test code alone marks the order paid while it is polled.
        order.payStatus = "PAID"
        waitForToast("会员开启成功")
        assertTrue(CacheUtils.canUse(FeatureEnum.ADBLOCK))
    }
}

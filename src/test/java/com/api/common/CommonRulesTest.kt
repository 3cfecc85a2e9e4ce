/*
 * Checks shared rules of the common layer against real objects: which stored user features allow
 * ADBLOCK, how string configs fall back to a default, how failed network calls turn into one error
 * result, how a WeChat token error leaves the user logged out, and how the binding class is found
 * from an activity's generic superclass. The network tests reach only local sockets, set either
 * through the adblock.server.url system property or through an OkHttp interceptor.
 */
package com.api.common

import android.app.Activity
import com.api.common.cache.CommonCacheImpl
import com.api.common.constants.FeatureEnum
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.dto.ProductListDto
import com.api.common.net.common.vo.LoginVO
import com.api.common.net.common.vo.UserFeatureVO
import com.api.common.network.CommonNetworkModule
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLoginModule
import com.api.common.util.CacheUtils
import com.api.common.util.GenericSuperclassUtil
import com.mh.adblock.MainActivity
import com.mh.adblock.databinding.ActivityMainBinding
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.AppTestRunner

@RunWith(AppTestRunner::class)
class CommonRulesTest {

    @Test
    fun canUseNeedsTheFeatureWithTimeAndAmountLeft() {
        // By default, ad builds an ADBLOCK feature that is valid for one more minute. canUse
        // stores a login that holds only the given features and then asks CacheUtils, so each
        // assert replaces the whole stored login.
        val now = System.currentTimeMillis()
        fun ad(limitTime: Boolean = true, expire: Long = now + 60_000, limitAmount: Boolean = false, amount: Long = 0) =
            UserFeatureVO(FeatureEnum.ADBLOCK, limitTime, expire, limitAmount, amount)
        fun canUse(vararg features: UserFeatureVO): Boolean {
            CacheUtils.setLoginData(LoginVO(token = "t", userFeatures = features.toList()))
            return CacheUtils.canUse(FeatureEnum.ADBLOCK)
        }
        assertFalse(CacheUtils.canUse(FeatureEnum.ADBLOCK)) // nothing stored
        assertFalse(canUse())
        // A feature with no type never counts, even when neither time nor amount is limited.
        assertFalse(canUse(UserFeatureVO(null, false, 0, false, 0)))
        // The expiry is one second in the past, and limitTime is true, so the feature must be
        // refused.
        assertFalse(canUse(ad(expire = now - 1_000)))
        assertTrue(canUse(ad()))
        // When limitTime is false, an expiry of 0 is ignored.
        assertTrue(canUse(ad(limitTime = false, expire = 0)))
        // An amount limit with 0 left blocks use even though the time is still valid, while 3 left
        // allows it.
        assertFalse(canUse(ad(limitAmount = true, amount = 0)))
        assertTrue(canUse(ad(limitAmount = true, amount = 3)))
        // One usable entry among several is enough, and the expired one does not block it.
        assertTrue(canUse(ad(expire = now - 1_000), ad()))
    }

    @Test
    fun configsFallBackToTheDefault() {
        // The "bad" key holds neither "true" nor "false", so the boolean fallback is exercised.
        val vo = LoginVO(configs = mapOf("wxappId" to "wx1", "on" to "true", "off" to "false", "bad" to "yes"))
        assertEquals("wx1", vo.getConfig("wxappId", ""))
        assertEquals("d", vo.getConfig("missing", "d"))
        assertTrue(vo.getConfigBoolean("on", false))
        assertFalse(vo.getConfigBoolean("off", true))
        // Both defaults are tried, so the fallback cannot pass by matching one fixed value.
        for (default in listOf(true, false)) {
            assertEquals(default, vo.getConfigBoolean("missing", default))
            assertEquals(default, vo.getConfigBoolean("bad", default))
        }
    }

    /** A refused connection, an HTTP 500 and an unreadable body all become the "服务器错误" failure. */
    @Test
    fun failedCallsBecomeServerError() {
        val app = RuntimeEnvironment.getApplication()
        // Binding port 0 takes a free port, and the socket closes at once, so a later connection
        // to that port is refused.
        val refused = ServerSocket(0).use { it.localPort }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One handler serves every path. A path ending in order_status gets status 200 with a body
        // that is not JSON. Every other path gets status 500 with valid JSON. This covers both a
        // bad status and a body that cannot be parsed.
        http.createContext("/") { ex ->
            val unreadable = ex.requestURI.path.endsWith("order_status")
            val body = (if (unreadable) "<html>oops</html>" else """{"code":200,"message":"ok","data":{}}""").toByteArray()
            ex.sendResponseHeaders(if (unreadable) 200 else 500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        http.start()
        // The server base URL is taken from this system property. The earlier value is saved here
        // and put back in finally.
        val saved = System.getProperty("adblock.server.url")
        try {
            for (url in listOf("http://127.0.0.1:$refused", "http://127.0.0.1:${http.address.port}")) {
                System.setProperty("adblock.server.url", url)
                // A new module and call chain are built for each URL, after the property has been
                // set.
                val module = CommonNetworkModule()
                val call = module.commonNetworkCall(module.releaseRetrofit(module.okHttpClient()))
                // For both failures, productList on the raw call returns null instead of throwing.
                assertNull(call.productList(ProductListDto(FeatureEnum.ADBLOCK)))
                val network = module.commonNetwork(call, CommonCacheImpl(app), app)
                // login and orderStatus map the failure to the same message with an empty code.
                assertEquals(DataResult.Error("", "服务器错误"), network.login("13900001502", "x"))
                assertEquals(DataResult.Error("", "服务器错误"), network.orderStatus(OrderStatusDto("AD1")))
                val registered = network.register("13900001502", "x")
                // register returns an object with success() and message rather than a DataResult,
                // so the two are compared as a pair.
                assertEquals(false to "服务器错误", registered.success() to registered.message)
            }
        } finally {
            System.setProperty("adblock.server.url", saved)
            http.stop(0)
        }
    }

    /** A token reply with WeChat's error body, as for a used code, is a failure and keeps the user logged out. */
    @Test
    fun weixinTokenErrorIsNoLogin() {
        val app = RuntimeEnvironment.getApplication()
        val cache = CommonCacheImpl(app)
        // The cache is preloaded with the app id, the secret and a stored code, under the keys
        // that the third-party login reads.
        mapOf("weixinAppId" to "wx1", "weixinSecret" to "s", "com.api.commmon.weixin.code" to "used").forEach { (k, v) -> cache.set(k, v) }
        // Every request gets HTTP 200 with a WeChat error body, so the failure can only be found
        // in the body, not in the status.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"errcode":40163,"errmsg":"code been used"}""".toResponseBody()).build()
        }.build()
        val module = CommonNetworkModule()
        val network = module.commonNetwork(module.commonNetworkCall(module.releaseRetrofit(client)), cache, app)
        // Robolectric builds the activity without running its lifecycle.
        val login = ThirdLoginModule().thirdLogin(Robolectric.buildActivity(Activity::class.java).get(), cache, network, client)
        // The open id lookup fails, and needOpen still reports true afterwards.
        assertTrue(login.getOpenId(ThirdApp.WeixinApp()) is DataResult.Error)
        assertTrue(login.needOpen(ThirdApp.WeixinApp()))
    }

    @Test
    fun bindingClassIsFoundThroughTheHiltBase() {
        // Type argument 0 of MainActivity's generic superclass resolves to ActivityMainBinding.
        assertEquals(ActivityMainBinding::class.java, GenericSuperclassUtil.getActualTypeArgument(MainActivity::class.java, 0))
    }
}

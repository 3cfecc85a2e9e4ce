/*
 * Implements third-party sign-in with CommonCache holding all shared state. For Weixin, openWeixin
 * stores a random state and sends an auth request through the Weixin SDK. The SDK callback reaches
 * onResp, which checks that state and stores the returned code, or an empty code on failure.
 * getWeixinOpenId then trades that code for an openid and tokens over HTTP, caches them and
 * records Weixin as the last login. needOpen and getOpenId read only the cached openid, so once it
 * is cached no further request is made.
 */
package com.api.common.thirdlogin

import android.app.Activity

import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import java.security.SecureRandom

class ThirdLoginImpl(
    val context: Activity,
    val cache: CommonCache,
    val network: CommonNetwork,
    val okHttpClient: OkHttpClient
) : ThirdLogin {

    /**
     * Holds the last signed-in ThirdApp; logout overwrites it with NoLogin instead of removing it.
     */
    private val key_last_login = "com.api.common.last.login"

    /**
     * Nothing in this class writes these two keys, so the app id and secret must already be in the
     * cache before Weixin support or login can succeed.
     */
    private val key_weixin_appid = "weixinAppId"
    private val key_weixin_secret = "weixinSecret"

    /**
     * Per-login Weixin values: the code comes from onResp, the state from openWeixin, and the
     * openid and token set from getWeixinOpenId.
     */
    private val key_weixin_code = "com.api.commmon.weixin.code"
    private val key_weixin_openid = "com.api.commmon.weixin.openid"
    private val key_weixin_accessToken = "com.api.commmon.weixin.accessToken"
    private val key_weixin_refreshToken = "com.api.commmon.weixin.refreshToken"
    private val key_weixin_scope = "com.api.commmon.weixin.scope"
    private val key_weixin_state = "com.api.commmon.weixin.state"

    private val key_alipay_code = "com.api.commmon.alipay.code"
    private val key_alipay_auth_info = "com.api.commmon.alipay.auth.info"
    private val key_alipay_openid = "com.api.commmon.alipay.openid"

    override fun logout() {
        cache.set(key_last_login, ThirdApp.NoLogin())
    }

    /**
     * Weixin needs a non-empty id and secret and an installed Weixin app; an empty value returns
     * false before any SDK call. Alipay is always reported as supported, and every other app is
     * not.
     */
    override fun isSupport(thirdApp: ThirdApp): Boolean { return when (thirdApp) {
        is ThirdApp.WeixinApp -> {
        val appId = cache.get<String>(key_weixin_appid)
        if (appId == "") return false
        val secret = cache.get<String>(key_weixin_secret)
        if (secret == "") return false
        val wxApi = WXAPIFactory.createWXAPI(context, appId)
        wxApi.isWXAppInstalled
    }
    is ThirdApp.AlipayApp -> true
    else -> false
}}


    /**
     * Falls back to NoLogin when nothing was stored, so callers never receive null.
     */
    override fun lastThirdApp()= cache.get<ThirdApp>(key_last_login) ?: ThirdApp.NoLogin()

    /**
     * True while no openid is cached, meaning the user still has to go through the external app;
     * NoLogin and QQ always return true.
     */
    override fun needOpen(thirdApp: ThirdApp): Boolean = when(thirdApp){
        is ThirdApp.WeixinApp ->{
            cache.get<String>(key_weixin_openid) == null
        }
        is ThirdApp.AlipayApp -> {
            cache.get<String>(key_alipay_openid) == null
        }
        else ->{
            true
        }
    }

    override fun openThirdApp(thirdApp: ThirdApp): DataResult<String> = when (thirdApp) {
        is ThirdApp.WeixinApp -> {
            openWeixin()
        }
        is ThirdApp.AlipayApp -> {
            openAlipay()
        }
        else -> DataResult.Error("", "不支持")
    }

    private fun openAlipay(): DataResult<String> {
        TODO("支付宝登录需要 添加服务器接口 支持")
    }

    /**
     * Success only means the request was handed to the SDK; the code arrives later through onResp.
     */
    private fun openWeixin(): DataResult<String> {
        val appId = cache.get<String>(key_weixin_appid)
        val wxApi = WXAPIFactory.createWXAPI(context, appId)
        wxApi.registerApp(appId)
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        val state = newWeixinState()
        // The state is stored before sendReq so it is already in place when onResp compares the
        // callback against it.
        cache.set(key_weixin_state, state)
        request.state = state
        wxApi.sendReq(request)
        return DataResult.Success("ok")
    }

    /**
     * Turns 16 random bytes into 32 lowercase hex characters; for example, bytes 0x0a and 0xff
     * become "0aff".
     */
    private fun newWeixinState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { String.format("%02x", it) }
    }

    override fun getOpenId(thirdApp: ThirdApp): DataResult<String> {
        return when (thirdApp) {
            is ThirdApp.WeixinApp -> getWeixinOpenId()
            is ThirdApp.AlipayApp -> {
                val openId = cache.get<String>(key_alipay_openid)
                if (openId != null) DataResult.Success(openId)
                else DataResult.Error("", "用户未授权")
            }
            else -> DataResult.Error("", "不支持")
        }
    }

    @Throws(Exception::class)
    fun getWeixinOpenId(): DataResult<String> {
        val openId = cache.get<String>(key_weixin_openid)
        if (openId != null) return DataResult.Success(openId)
        // an empty code is stored when authorization failed or was cancelled
        val code =
            cache.get<String>(key_weixin_code)?.takeIf { it.isNotEmpty() } ?: return DataResult.Error(
                "",
                "未获取微信授权码，请重新登陆。"
            )
        val appId = cache.get<String>(key_weixin_appid)
        val secret = cache.get<String>(key_weixin_secret)
        val url = StringBuffer()
        url.append("https://api.weixin.qq.com/sns/oauth2/access_token")
        url.append("?appid=")
        url.append(appId)
        url.append("&secret=")
        url.append(secret)
        url.append("&code=")
        url.append(code)
        url.append("&grant_type=authorization_code")
        val body =
            Request.Builder().url(url.toString()).get().build()
        val call = okHttpClient.newCall(body)
        // execute blocks the calling thread until the response arrives. Any IOException it throws
        // propagates to the caller, as the @Throws declaration allows.
        val resp = call.execute()
        if (resp.isSuccessful) {
            val string = resp.body?.string()
            if (string != null) {
                val json = JSONObject(string)
                val openId = json.optString("openid")
                // an error body (a used or expired code) comes with a successful status
                if (openId.isEmpty()) return DataResult.Error("", json.optString("errmsg", "登陆失败"))
                val accessToken = json.optString("access_token")
                val refreshToken = json.optString("refresh_token")
                val scope = json.optString("scope")
                // Once the openid is cached, needOpen turns false and later calls return it
                // directly.
                cache.set(key_weixin_openid, openId)
                cache.set(key_weixin_accessToken, accessToken)
                cache.set(key_weixin_refreshToken, refreshToken)
                cache.set(key_weixin_scope, scope)
                cache.set(key_last_login, ThirdApp.WeixinApp())
                return DataResult.Success(openId)
            } else {
                //  没有数据
                return DataResult.Error("", "没有数据")
            }
        } else {
            //  网络错误
            resp.close()
            return DataResult.Error("", "网络错误")
        }
    }

    override fun onReq(req: BaseReq): DataResult<Boolean> {
        return DataResult.Success(true)
    }

    override fun onResp(resp: SendAuth.Resp): DataResult<Boolean> {
        // The stored state is read and then cleared before the result is checked, so each state
        // can be matched by only one callback.
        val expectedState = cache.get<String>(key_weixin_state)
        cache.set(key_weixin_state, "")
        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The code is kept only when a state was stored and matches; for example, a stored
                // "ab12" accepts only a response whose state is "ab12".
                if (expectedState.isNullOrEmpty() || resp.state != expectedState) {
                    // Each failure branch stores an empty code, which getWeixinOpenId rejects.
                    cache.set(key_weixin_code, "")
                    DataResult.Error("", "登陆失败")
                } else {
// 用户同意
                    cache.set(key_weixin_code, resp.code)
                    DataResult.Success(true)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
//用户取消
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户取消")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
//用户拒绝授权
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户拒绝")
            }
            else -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "登陆失败")
            }
        }
    }
}

/*
 * Sealed, serializable set of third-party login targets, each with a default app name; NoLogin
 * marks that no app is signed in.
 */
package com.api.common.thirdlogin

import java.io.Serializable

sealed class ThirdApp(val appName: String) : Serializable {

    data class NoLogin(val name: String = "") : ThirdApp(name)
    data class WeixinApp(val name: String = "weixin") : ThirdApp(name)
    data class AlipayApp(val name: String = "alipay") : ThirdApp(name)
    data class QQApp(val name: String = "qq") : ThirdApp(name)

}

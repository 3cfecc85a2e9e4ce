/*
 * Contract for third-party sign-in: check support, launch the external app, take its auth
 * callbacks through onReq/onResp, then resolve an open id; logout forgets the last app.
 */
package com.api.common.thirdlogin

import com.api.common.DataResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth

interface ThirdLogin {

    fun logout()

    fun isSupport(thirdApp: ThirdApp): Boolean

    fun lastThirdApp():ThirdApp


    fun needOpen(thirdApp: ThirdApp):Boolean
    fun openThirdApp(thirdApp: ThirdApp): DataResult<String>

    fun getOpenId(thirdApp: ThirdApp): DataResult<String>

    fun onReq(req: BaseReq): DataResult<Boolean>

    fun onResp(resp: SendAuth.Resp): DataResult<Boolean>
}

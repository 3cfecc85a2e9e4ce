package com.api.common.net

import com.api.common.util.CacheUtils
import com.api.common.util.IdUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the channel values, the device id and, once logged in, the token to every request.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("agencyChannel", agencyChannel)
            .header("appMarket", appMarket)
            .header("softName", softName)
            .header("deviceId", IdUtils.getUniqueId())
        val token = CacheUtils.getLoginData().token
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private var agencyChannel = "1"
        private var appMarket = "1"
        private var softName = "1"

        /**
         * Called from CommonNetwork.initCommonNetwork with the values it stores.
         */
        fun init(agencyChannel: String, appMarket: String, softName: String) {
            this.agencyChannel = agencyChannel
            this.appMarket = appMarket
            this.softName = softName
        }
    }
}

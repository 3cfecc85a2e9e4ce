/*
 * Dagger module that builds ThirdLoginImpl from injected dependencies. The injected Context is
 * cast to Activity, so it must be bound to an Activity, or the cast throws ClassCastException.
 */
package com.api.common.thirdlogin

import android.app.Activity
import android.content.Context

import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class ThirdLoginModule {
    @Provides
    fun thirdLogin(
        context: Context,
        commonCache: CommonCache,
        commonNetwork: CommonNetwork,
        okHttpClient: OkHttpClient
    ): ThirdLogin {
        return ThirdLoginImpl(context as Activity, commonCache, commonNetwork, okHttpClient)
    }

}

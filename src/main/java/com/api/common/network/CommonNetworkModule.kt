/*
 * Dagger module that provides the network stack as singletons. It supplies a default OkHttpClient
 * with ten-second timeouts and a second client, qualified as "file", with ten-minute timeouts. It
 * also supplies a Retrofit instance, the CommonNetworkCall proxy that Retrofit generates, and
 * CommonNetworkImpl bound as CommonNetwork. Dependencies flow from the default client to Retrofit,
 * then to CommonNetworkCall, then to CommonNetwork, and each is built once. Only a consumer that
 * asks for @Named("file") receives the long-timeout client, and no provider in this module does.
 */
package com.api.common.network

import android.content.Context

import com.api.common.cache.CommonCache
import com.api.common.net.CommonCallAdapterFactory
import com.api.common.net.CommonInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CommonNetworkModule {

    /**
     * 通用请求客户端
     */
    @Provides
    @Singleton
    fun okHttpClient(): OkHttpClient {
        // callTimeout limits the whole call, retries and redirects included, to ten seconds,
        // separately from the read and write limits. Each client gets its own CommonInterceptor
        // instance.
        return OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(CommonInterceptor()).build()
    }

    /**
     * 文件传输客户端，读写超时较长
     */
    @Provides
    @Singleton
    @Named("file")
    fun okHttpFileClient(): OkHttpClient {
        // The longer read and write timeouts are for file transfers, while callTimeout still
        // bounds the whole call, at the same ten minutes.
        return OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .addInterceptor(CommonInterceptor()).build()
    }
    /**
     * 获得Retrofit实例
     */
    @Provides
    @Singleton
    fun releaseRetrofit(client: OkHttpClient): Retrofit {
        // The unqualified client parameter resolves to the ten-second client. The base URL comes
        // from the JVM system property adblock.server.url when it is set, and from the fallback
        // otherwise.
        return Retrofit.Builder().client(client)
            .baseUrl(System.getProperty("adblock.server.url", "https://api.service.example"))
            .addCallAdapterFactory(CommonCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 创建Common接口
     */
    @Provides
    @Singleton
    fun commonNetworkCall(retrofit: Retrofit): CommonNetworkCall {
        // The proxy sends requests through the client and converters configured above. Its
        // nullable non-Call return types rely on CommonCallAdapterFactory.
        return retrofit.create(CommonNetworkCall::class.java)
    }

    /**
     * 提供Common网络
     */
    @Provides
    @Singleton
    fun commonNetwork(
        commonNetworkCall: CommonNetworkCall,
        commonCache: CommonCache,
        @ApplicationContext context: Context
    ): CommonNetwork {
        // The ApplicationContext qualifier means this singleton holds the application context
        // rather than an Activity.
        return CommonNetworkImpl(commonNetworkCall, commonCache, context)
    }
}

/*
 * Logs the URL of each intercepted HTTP request once, and passes request and response data through
 * unchanged.
 */
package com.mh.adblock.service

import android.util.Log

import com.github.valrelia.netbare.http.HttpIndexedInterceptor
import com.github.valrelia.netbare.http.HttpInterceptorFactory
import com.github.valrelia.netbare.http.HttpRequestChain
import com.github.valrelia.netbare.http.HttpResponseChain

import java.nio.ByteBuffer

/**
 * Log the http request.
 */
class HttpUrlPrintInterceptor : HttpIndexedInterceptor() {

    companion object {

        const val TAG = "URL"

        /**
         * Each call of the factory lambda builds a new interceptor instance.
         */
        fun createFactory(): HttpInterceptorFactory {
            return HttpInterceptorFactory { HttpUrlPrintInterceptor() }
        }
    }

    override fun intercept(
        chain: HttpRequestChain,
        buffer: ByteBuffer,
        index: Int
    ) {
        // The index counts the buffers of one request. Logging only at index 0 writes the URL once
        // instead of once per chunk.
        if (index == 0) {
            Log.i(TAG, "Request: " + chain.request().url())
        }
        // Forwarding is needed for the request data to continue down the chain.
        chain.process(buffer)
    }

    override fun intercept(
        chain: HttpResponseChain,
        buffer: ByteBuffer,
        index: Int
    ) {
        // Responses are forwarded untouched.
        chain.process(buffer)
    }
}

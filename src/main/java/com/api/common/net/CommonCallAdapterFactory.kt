package com.api.common.net

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets service methods return the body itself: the call runs synchronously and yields the body of
 * a 2xx response, or null on a network error, a non-2xx status or an unreadable body.
 */
class CommonCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) == Call::class.java) return null
        return object : CallAdapter<Any, Any?> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<Any>): Any? = try {
                val response = call.execute()
                if (response.isSuccessful) response.body() else null
            } catch (e: Exception) {
                null
            }
        }
    }
}

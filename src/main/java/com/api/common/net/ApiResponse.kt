/*
 * Base of server reply bodies; ok and fail build local replies carrying code 200 or 400.
 */
package com.api.common.net

/**
 * Response body {"code":200,"message":"..."}; code 200 is success.
 */
open class ApiResponse(var code: Int = 200, var message: String = "") {
    fun success() = code == 200

    companion object {
        fun ok() = ApiResponse(200, "成功")

        fun fail(message: String) = ApiResponse(400, message)
    }
}

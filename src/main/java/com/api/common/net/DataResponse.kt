/*
 * ApiResponse plus a typed payload that getData returns, null when unset.
 */
package com.api.common.net

/**
 * Response body {"code":200,"message":"...","data":...}.
 */
class DataResponse<T> : ApiResponse() {
    private var data: T? = null

    fun getData(): T? = data
}

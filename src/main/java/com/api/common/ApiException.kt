package com.api.common

/**
 * 异常
 */
data class ApiException(val code: String, val msg: String) :
    Exception("{\"code\":\"$code\",\"message\":\"$msg\"}")

/*
 * Tags loaded view data as either a success value or an error.
 */
package com.api.common

/**
 * View 加载数据结果
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val code: String, val msg: String) : DataResult<Nothing>()
}

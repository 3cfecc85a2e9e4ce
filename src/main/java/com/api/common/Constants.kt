/*
 * Runs blocking work on the IO dispatcher and UI work on the main dispatcher for coroutine
 * callers.
 */
package com.api.common

import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 异步执行一个耗时操作，并[await]结果。
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.IO) {
    try {
        block()
    } catch (e: Exception) {
        // Any failure is logged, then rethrown wrapped in a new Exception, so callers see the
        // original only as its cause.
        Logger.e(e, "" + e.message)
        throw Exception(e)

    }
}

/**
 * 主ui线程执行
 */
fun ui(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(context = Dispatchers.Main, block = block)

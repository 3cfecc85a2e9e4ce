/*
 * Static error logging for Java callers, forwarding to Orhanobut Logger.e.
 */
package com.api.common.util

import com.orhanobut.logger.Logger

object ViLogUtils {
    @JvmStatic
    fun e(message: String) {
        Logger.e(message)
    }
}

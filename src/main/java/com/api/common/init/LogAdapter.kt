/*
 * A Logger adapter whose construction-time flag answers every isLoggable call, whatever the
 * priority or tag; log forwards unchanged to the format strategy.
 */
package com.api.common.init

import com.orhanobut.logger.FormatStrategy

/**
 * Logs through formatStrategy only when enable is true.
 */
class LogAdapter(private val enable: Boolean, private val formatStrategy: FormatStrategy) :
    com.orhanobut.logger.LogAdapter {
    override fun isLoggable(priority: Int, tag: String?) = enable

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }
}

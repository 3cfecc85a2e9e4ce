/*
 * Reads the cached login config's "ischarge" flag; a missing value counts as true.
 */
package com.mh.adblock

import com.api.common.util.CacheUtils

object AppConfig {

    fun isToll(): Boolean {
        return CacheUtils.getLoginData().getConfigBoolean("ischarge", true)
    }
}

package com.api.common.net.common.vo

import java.io.Serializable

/**
 * The logged-in user; configs holds the server's string settings.
 */
class LoginVO(
    var userId: Long = 0,
    var userName: String = "",
    var token: String = "",
    var configs: Map<String, String> = HashMap(),
    var userFeatures: List<UserFeatureVO> = ArrayList()
) : Serializable {
    fun getConfig(key: String, defaultValue: String): String = configs[key] ?: defaultValue

    /**
     * "true" or "false"; defaultValue when the key is missing or holds anything else.
     */
    fun getConfigBoolean(key: String, defaultValue: Boolean): Boolean =
        configs[key]?.toBooleanStrictOrNull() ?: defaultValue
}

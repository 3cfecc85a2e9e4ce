package com.api.common.net.common.vo

import com.api.common.constants.FeatureEnum
import java.io.Serializable

/**
 * A feature the user holds; expireTime is in epoch milliseconds.
 */
class UserFeatureVO(
    var feature: FeatureEnum? = null,
    var isLimitExpireTime: Boolean = false,
    var expireTime: Long = 0,
    var isLimitAmount: Boolean = false,
    var amount: Long = 0
) : Serializable

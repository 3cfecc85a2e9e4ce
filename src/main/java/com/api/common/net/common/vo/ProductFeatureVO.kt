package com.api.common.net.common.vo

import com.api.common.constants.ExpireUnitEnum
import com.api.common.constants.FeatureEnum

/**
 * A feature a product grants, for expireLength units of expireUnit when isLimitExpireTime.
 */
class ProductFeatureVO(
    var feature: FeatureEnum? = null,
    var isLimitAmount: Boolean = false,
    var amount: Long = 0,
    var amountDesc: String = "",
    var isLimitExpireTime: Boolean = false,
    var expireLength: Int = 0,
    var expireUnit: ExpireUnitEnum? = null
)

package com.api.common.net.common.dto

import com.api.common.constants.PayTypeEnum
import com.api.common.net.BaseDto
import java.math.BigDecimal

/**
 * 生成订单
 */
class ConfirmOrderDto(
    var sku: String,
    var paymentMethod: PayTypeEnum,
    var contactPhone: String,
    var remark: String,
    var couponBalance: BigDecimal
) : BaseDto()

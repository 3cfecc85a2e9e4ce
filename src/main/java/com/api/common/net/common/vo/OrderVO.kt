/*
 * An order's number and payment status; payStatus stays null until set.
 */
package com.api.common.net.common.vo

import com.api.common.constants.PayStatusEnum

class OrderVO(var orderNo: String = "", var payStatus: PayStatusEnum? = null)

package com.api.common.net.common.vo

/**
 * paymentData is the server-signed order string handed to the payment SDK.
 */
class ConfirmOrderVO(var orderNo: String = "", var paymentData: String = "")

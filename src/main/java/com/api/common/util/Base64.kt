package com.api.common.util

/**
 * java.util.Base64 (RFC 4648, no line breaks).
 */
object Base64 {
    @JvmStatic
    fun getDecoder(): java.util.Base64.Decoder = java.util.Base64.getDecoder()

    @JvmStatic
    fun getEncoder(): java.util.Base64.Encoder = java.util.Base64.getEncoder()
}

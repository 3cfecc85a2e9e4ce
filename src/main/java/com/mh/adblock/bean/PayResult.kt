package com.mh.adblock.bean

/**
 * Reads the fields of the map that PayTask.payV2 returns.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]
}

/*
 * A product identified by sku, with its old and current price as BigDecimal and the features it
 * grants.
 */
package com.api.common.net.common.vo

import java.math.BigDecimal

class ProductVO(
    var sku: String = "",
    var name: String = "",
    var description: String = "",
    var oldPrice: BigDecimal = BigDecimal.ZERO,
    var price: BigDecimal = BigDecimal.ZERO,
    var productFeatures: List<ProductFeatureVO> = ArrayList()
)

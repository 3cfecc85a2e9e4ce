/*
 * Defines the app-facing network operations: channel configuration, login, registration, product
 * listing, order creation and status, and user feature checks. Each operation returns a wrapped
 * result rather than a raw HTTP response. In the implementation shown, the channel values start as
 * "1" until initCommonNetwork replaces them.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.common.net.ApiResponse
import com.api.common.net.BaseDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.dto.ProductListDto
import com.api.common.net.common.vo.ConfirmOrderVO
import com.api.common.net.common.vo.LoginVO
import com.api.common.net.common.vo.OrderVO
import com.api.common.net.common.vo.ProductVO
import com.api.common.net.common.vo.UserFeatureVO

/**
 * register returns only an ApiResponse status. Every other data call wraps its payload in
 * DataResult, so failures come back as values instead of exceptions.
 */
interface CommonNetwork {
    /**
     * 初始化外部配置
     */
    fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String)

    /**
     * 呼叫登录功能
     */
    fun login(userName: String, password: String): DataResult<LoginVO>

    /**
     * 注册信息
     */
    fun register(userName: String, password: String): ApiResponse

    /**
     * 产品列表功能
     */
    fun productList(dto: ProductListDto): DataResult<List<ProductVO>>

    /**
     * 创建订单
     */
    fun confirmOrder(dto: ConfirmOrderDto): DataResult<ConfirmOrderVO>

    /**
     * 检查订单
     */
    fun orderStatus(dto: OrderStatusDto): DataResult<OrderVO>

    /**
     * 检查用户特权
     */
    fun userFeatures(dto: BaseDto): DataResult<List<UserFeatureVO>>
}

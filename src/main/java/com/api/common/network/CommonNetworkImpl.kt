/*
 * Turns raw CommonNetworkCall responses into DataResult or ApiResponse values. Each data method
 * follows one pattern. If the response is present and success() holds, the method returns Success
 * with its data. If the response is present but not successful, it returns Error with code "400"
 * and the server message. If the response is null, it returns Error with an empty code and a fixed
 * server-error message. initCommonNetwork stores the three channel values and also passes them to
 * CommonInterceptor.init.
 */
package com.api.common.network

import android.content.Context

import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.net.ApiResponse
import com.api.common.net.BaseDto
import com.api.common.net.CommonInterceptor
import com.api.common.net.common.dto.ApplicationDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.dto.ProductListDto
import com.api.common.net.common.dto.RegisterUserDto
import com.api.common.net.common.vo.ConfirmOrderVO
import com.api.common.net.common.vo.LoginVO
import com.api.common.net.common.vo.OrderVO
import com.api.common.net.common.vo.ProductVO
import com.api.common.net.common.vo.UserFeatureVO

/**
 * Built by CommonNetworkModule as a singleton, so the channel fields below are shared by every
 * caller.
 */
class CommonNetworkImpl(
    private val networkCall: CommonNetworkCall,
    private val cache: CommonCache,
    private val context: Context,
) : CommonNetwork {

    /**
     * These "1" defaults stay in effect until initCommonNetwork runs, which CommonInitImpl.initAll
     * does.
     */
    private var agencyChannel = "1"
    private var appMarket = "1"
    private var softName = "1"

    override fun initCommonNetwork(
        agencyChannel: String,
        appMarket: String,
        softName: String
    ) {
        this.agencyChannel = agencyChannel
        this.appMarket = appMarket
        this.softName = softName
        // Passes the same three values to CommonInterceptor, which both OkHttpClients in the
        // module add.
        CommonInterceptor.init(agencyChannel, appMarket, softName)
    }

    override fun login(userName: String, password: String): DataResult<LoginVO> {
        val reg = RegisterUserDto(userName, password)
        // Creates the device user before each login attempt. Its response is discarded, so its
        // outcome does not affect the login result.
        networkCall.newDeviceUser(ApplicationDto())
        // Take a null response as an example: login returns Error("", "服务器错误"). A response whose
        // success() is false returns Error("400", message).
        return networkCall.login(reg)?.let { result ->
            if (result.success()) {
                DataResult.Success(result.getData()!!)
            } else {
                // "400" marks a failure the server reported. The empty code in the null branch
                // marks a missing response.
                DataResult.Error("400",result.message)
            }
        } ?: run { DataResult.Error("", "服务器错误") }
    }

    /**
     * Follows the same three-way pattern, but carries no payload: it returns ok, fail with the
     * server message, or fail with the fixed message.
     */
    override fun register(userName: String, password: String): ApiResponse {
        val reg = RegisterUserDto(userName, password)
        return networkCall.register(reg)?.let { result ->
            if (result.success())
                ApiResponse.ok()
            else
                ApiResponse.fail(result.message)
        } ?: run { ApiResponse.fail("服务器错误") }
    }

    /**
     * The dto is passed through unchanged. Filtering and paging depend only on what the caller
     * puts into it.
     */
    override fun productList(dto: ProductListDto): DataResult<List<ProductVO>> {
        return networkCall.productList(dto)?.let { result ->
            if (result.success()) {
                DataResult.Success(result.getData()!!)
            } else {
                DataResult.Error("400",result.message)
            }
        } ?: run { DataResult.Error("", "服务器错误") }
    }

    /**
     * Success carries the ConfirmOrderVO the server returns for the new order.
     */
    override fun confirmOrder(dto: ConfirmOrderDto): DataResult<ConfirmOrderVO> {
        return networkCall.confirmOrder(dto)?.let { result ->
            if (result.success()) {
                DataResult.Success(result.getData()!!)
            } else {
                DataResult.Error("400",result.message)
            }
        } ?: run { DataResult.Error("", "服务器错误") }
    }

    /**
     * Each call is a single status query with no polling. Callers must repeat the call to follow
     * an order.
     */
    override fun orderStatus(dto: OrderStatusDto): DataResult<OrderVO> {
        return networkCall.orderStatus(dto)?.let { result ->
            if (result.success()) {
                DataResult.Success(result.getData()!!)
            } else {
                DataResult.Error("400",result.message)
            }
        } ?: run { DataResult.Error("", "服务器错误") }
    }

    /**
     * The BaseDto is sent as-is, and the feature list comes back inside Success.
     */
    override fun userFeatures(dto: BaseDto): DataResult<List<UserFeatureVO>> {
        return networkCall.userFeatures(dto)?.let { result ->
            if (result.success()) {
                DataResult.Success(result.getData()!!)
            } else {
                DataResult.Error("400",result.message)
            }
        } ?: run { DataResult.Error("", "服务器错误") }
    }
}

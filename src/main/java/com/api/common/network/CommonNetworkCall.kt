/*
 * Declares the server endpoints as a Retrofit service, each as a POST whose JSON body is a dto.
 * The methods return the parsed response object, nullable, instead of a Call. That depends on the
 * CommonCallAdapterFactory registered on the Retrofit instance in CommonNetworkModule.
 * CommonNetworkImpl treats a null return as a server error. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL carries.
 * Retrofit generates the implementation from these annotations, so changing a signature changes
 * the request that is sent.
 */
package com.api.common.network

import com.api.common.net.ApiResponse
import com.api.common.net.BaseDto
import com.api.common.net.DataResponse
import com.api.common.net.common.dto.ApplicationDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.dto.ProductListDto
import com.api.common.net.common.dto.RegisterUserDto
import com.api.common.net.common.vo.ConfirmOrderVO
import com.api.common.net.common.vo.LoginVO
import com.api.common.net.common.vo.OrderVO
import com.api.common.net.common.vo.ProductVO
import com.api.common.net.common.vo.TokenInfoVO
import com.api.common.net.common.vo.UserFeatureVO

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Request bodies and responses are converted with the Gson converter set on the Retrofit builder.
 * Field names in the dto and vo classes therefore decide the JSON keys.
 */
interface CommonNetworkCall {
    /**
     * 创建设备用户
     */
    @POST("/webplatform/api/deviceuser/newuser")
    fun newDeviceUser(@Body dto: ApplicationDto): ApiResponse?

    /**
     * 注册并登录
     */
    @POST("/webplatform/api/user/register_login")
    fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>?

    /**
     * 注册用户功能
     */
    @POST("/webplatform/api/user/register")
    fun register(@Body dto: RegisterUserDto): ApiResponse?

    /**
     * 呼叫登录功能
     */
    @POST("/webplatform/api/user/login")
    fun login(@Body dto: RegisterUserDto): DataResponse<LoginVO>?

    /**
     * 检查用户特权
     */
    @POST("/webplatform/api/user/user_features")
    fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>?

    /**
     * 获得阿里云OSS令牌信息
     */
    @POST("/webplatform/api/alioss/token_info")
    fun aliOssTokenInfo(@Body dto: BaseDto): DataResponse<TokenInfoVO>?

    /**
     * 获得配置参数
     */
    @POST("/webplatform/api/config/configs")
    fun configs(@Body dto: BaseDto): DataResponse<Map<String, String>>?

    /**
     * 查询产品列表
     */
    @POST("/webplatform/api/product/list")
    fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>?

    /**
     * 生成订单
     */
    @POST("/webplatform/api/order/confirm_order")
    fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>?

    /**
     * 获得订单状态
     */
    @POST("/webplatform/api/order/order_status")
    fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>?
}

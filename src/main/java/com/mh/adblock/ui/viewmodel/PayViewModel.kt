/*
 * Wraps the network calls of the payment screen: listing products, confirming an order, checking
 * an order's status and fetching the user's features. Each method forwards its argument to
 * CommonNetwork inside await and returns the DataResult unchanged. No state is held here, so the
 * order of calls is up to the caller.
 */
package com.mh.adblock.ui.viewmodel

import android.content.Context

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.api.common.DataResult
import com.api.common.await
import com.api.common.constants.FeatureEnum
import com.api.common.net.BaseDto
import com.api.common.net.common.dto.ConfirmOrderDto
import com.api.common.net.common.dto.OrderStatusDto
import com.api.common.net.common.dto.ProductListDto
import com.api.common.net.common.vo.ConfirmOrderVO
import com.api.common.net.common.vo.OrderVO
import com.api.common.net.common.vo.ProductVO
import com.api.common.net.common.vo.UserFeatureVO
import com.api.common.network.CommonNetwork
import com.api.common.viewmodel.BaseViewModel

import dagger.hilt.android.qualifiers.ApplicationContext

class PayViewModel @ViewModelInject constructor(
    private val commonNetwork: CommonNetwork,
    @ApplicationContext context: Context,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {
    suspend fun productList(): DataResult<List<ProductVO>> = await {
        // The product list is always requested for FeatureEnum.ADBLOCK, so callers cannot ask for
        // another feature through this method.
        commonNetwork.productList(ProductListDto(FeatureEnum.ADBLOCK))
    }

    suspend fun confirmOrder(dto: ConfirmOrderDto): DataResult<ConfirmOrderVO> = await {
        commonNetwork.confirmOrder(dto)
    }

    suspend fun orderStatus(dto: OrderStatusDto): DataResult<OrderVO> = await {
        commonNetwork.orderStatus(dto)
    }

    suspend fun userFeatures(dto: BaseDto): DataResult<List<UserFeatureVO>> = await {
        // This accepts any BaseDto, so the caller decides which request fields are sent.
        commonNetwork.userFeatures(dto)
    }
}

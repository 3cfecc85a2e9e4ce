/*
 * Exposes sign-in and sign-up as suspend calls for the UI, each running its network request inside
 * the shared await block. Only a successful login writes to CacheUtils, storing the credentials
 * and the returned login data. Any other result leaves the cache as it was.
 */
package com.mh.adblock.ui.viewmodel

import android.content.Context

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.api.common.ApiException
import com.api.common.DataResult
import com.api.common.await
import com.api.common.net.ApiResponse
import com.api.common.net.common.vo.LoginVO
import com.api.common.network.CommonNetwork
import com.api.common.util.CacheUtils
import com.api.common.viewmodel.BaseViewModel
import com.mh.adblock.database.DatabaseRepository

import dagger.hilt.android.qualifiers.ApplicationContext

class LoginViewModel @ViewModelInject constructor(
    private val databaseRepository: DatabaseRepository,
    private val commonNetwork: CommonNetwork,
    @ApplicationContext context: Context,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {
    suspend fun login(userName: String, password: String): DataResult<LoginVO> = await {
        val result = commonNetwork.login(userName, password)
        if (result is DataResult.Success) {
            // This runs only on DataResult.Success, with credentials saved before the login data.
            // Every result, failed or not, is still returned to the caller unchanged.
            CacheUtils.setUserNamePassword(userName, password)
            CacheUtils.setLoginData(result.data)
        }
        result
    }

    suspend fun register(userName: String, password: String): ApiResponse? = await {
        commonNetwork.register(userName, password)
    }

    suspend fun loadError(): DataResult<String> = await {
        // The block never produces a value. It raises the ApiException with code 1000 inside
        // await.
        throw ApiException("1000", "抛出错误消息")
    }
}

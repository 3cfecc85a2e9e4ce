/*
 * Serves the main screen with three calls. One sends a login request with empty credentials, and
 * one always raises an ApiException. The third, filterCount, copies two counters from Constants as
 * strings into LiveData held by BaseViewModel under fixed keys.
 */
package com.mh.adblock.ui.viewmodel

import android.content.Context

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.api.common.ApiException
import com.api.common.DataResult
import com.api.common.await
import com.api.common.net.common.vo.LoginVO
import com.api.common.network.CommonNetwork
import com.api.common.viewmodel.BaseViewModel
import com.mh.adblock.Constants
import com.mh.adblock.database.DatabaseRepository
import com.mh.adblock.database.entity.TUser

import dagger.hilt.android.qualifiers.ApplicationContext

class MainViewModel @ViewModelInject constructor(
    private val databaseRepository: DatabaseRepository,
    private val commonNetwork: CommonNetwork,
    @ApplicationContext context: Context,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(context, savedStateHandle) {

    suspend fun load(): DataResult<LoginVO> = await {
        val user = TUser()
        user.userName = "testuser"
        user.age = 32
        // Empty user name and password are sent as they are. This call's DataResult is what load
        // returns.
        commonNetwork.login("","")
    }

    suspend fun loadError(): DataResult<String> = await {
        throw ApiException("1000", "抛出错误消息")
    }


    fun filterCount() {
        // postValue lets filterCount run off the main thread. Each counter is read once with get()
        // and converted via toString, so observers receive text rather than a number.
        getLiveData<String>("interceptAmout").postValue(Constants.interceptAmout.get().toString())
        getLiveData<String>("filterSettingAmout").postValue(Constants.filterSettingAmout.get().toString())
    }
}

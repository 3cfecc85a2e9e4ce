/*
 * Dagger module that gives the application one CommonInitImpl, built from the application context
 * and the graph's CommonNetwork, kept single by @Singleton.
 */
package com.api.common.init

import android.content.Context

import com.api.common.network.CommonNetwork

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class CommonInitModule {

    @Provides
    @Singleton
    fun commonInit(@ApplicationContext context: Context, commonNetwork: CommonNetwork): CommonInit {
        return CommonInitImpl(context, commonNetwork)
    }
}

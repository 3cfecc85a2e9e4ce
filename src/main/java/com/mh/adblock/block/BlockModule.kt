/*
 * Hilt module that supplies one app-wide Block, a BlockImpl built with the application context.
 */
package com.mh.adblock.block

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class BlockModule {

    @Provides
    @Singleton
    fun block(@ApplicationContext context: Context): Block {
        return BlockImpl(context)
    }

}

/*
 * Application entry point. Hilt injects the worker factory, common setup and ad-block engine, and
 * WorkManager is configured to build workers through the injected factory. attachBaseContext
 * prepares MultiDex, hidden-API access and NetBare before onCreate. onCreate then publishes the
 * singleton, builds the JKS keystore labelled with the app name, and starts logging, common setup
 * and the block engine.
 */
package com.mh.adblock

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.work.Configuration

import com.api.common.categories.appName
import com.api.common.init.CommonInit
import com.github.valrelia.netbare.NetBare
import com.github.valrelia.netbare.ssl.JKS
import com.mh.adblock.block.Block

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import org.lsposed.hiddenapibypass.HiddenApiBypass

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    companion object {
        private lateinit var sInstance: App
        /**
         * Throws until onCreate has stored the instance, so callers must run after application
         * creation.
         */
        fun getInstance(): App {
            return sInstance
        }

        /**
         * Recomputed on every access from appName, which needs the stored instance.
         */
        val JSK_ALIAS: String
            get() = getInstance().appName + " HTTPS证书"
    }

    private lateinit var mJKS: JKS

    val JSK: JKS
        get() = mJKS

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var commonInit: CommonInit

    @Inject
    lateinit var block: Block

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Hidden platform APIs are restricted from API 28, so "L" is passed as the exemption
            // prefix there.
            HiddenApiBypass.setHiddenApiExemptions("L")
        }
        NetBare.get().attachApplication(this, false)
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        // The same label fills every string slot, and its characters fill the char array argument.
        mJKS = JKS(
            this,
            JSK_ALIAS,
            JSK_ALIAS.toCharArray(),
            JSK_ALIAS,
            JSK_ALIAS,
            JSK_ALIAS,
            JSK_ALIAS,
            JSK_ALIAS
        )
        commonInit.enableLogger(BuildConfig.DEBUG)
        commonInit.initAll()
        // The engine gets the app-private files directory as its working path.
        block.initBlock(applicationContext.filesDir.absolutePath)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

}

/*
 * Runs one-time app startup in a fixed order. It registers the icon fonts, sets up the shared
 * utility singletons and the analytics SDK, and hands manifest channel values to the network
 * layer. It then sets up logging and MMKV storage, and runs each registered Init last. add, addAll
 * and enableLogger only record state and return this for chaining. They must all be called before
 * initAll, because the logger flag and the Init list are read only inside initAll.
 */
package com.api.common.init

import android.content.Context

import com.api.common.icon.AntDesign
import com.api.common.icon.Phosphor
import com.api.common.network.CommonNetwork
import com.api.common.util.CacheUtils
import com.api.common.util.IdUtils
import com.api.common.util.PublicUtils
import com.api.common.util.SPUtils
import com.api.common.util.ToastUtils
import com.mikepenz.iconics.Iconics
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

/**
 * Registered Init objects get the same context and run after every built-in step, so they can rely
 * on the utilities and the logger being ready.
 */
class CommonInitImpl(val context: Context, val commonNetwork: CommonNetwork) : CommonInit {

    /**
     * Filled by add and addAll in call order. Duplicates are kept, so an Init added twice runs
     * twice.
     */
    private val initArrays: ArrayList<Init> = arrayListOf()
    /**
     * Defaults to true. It is read once, when the log adapter is built in initAll.
     */
    private var enableLogger: Boolean = true

    override fun add(init: Init): CommonInit {
        initArrays.add(init)
        return this
    }
    override fun addAll(inits: Array<Init>): CommonInit {
        initArrays.addAll(inits)
        return this
    }

    override fun enableLogger(enable: Boolean): CommonInit {
        enableLogger = enable
        return this
    }

    /**
     * PublicUtils.init runs before any metadata lookup, since the manifest values below are read
     * through PublicUtils.
     */
    override fun initAll() {
        Iconics.registerFont(AntDesign)
        Iconics.registerFont(Phosphor)
        PublicUtils.init(context)
        CacheUtils.init(context)
        SPUtils.init(context)
        ToastUtils.init(context)
        //初始化友盟接口
        val channel = PublicUtils.metadata("APP_MARKET")
        // The channel comes from the APP_MARKET metadata and the key from UMENG_KEY. The last
        // argument is passed as an empty string.
        UMConfigure.init(
            context,
            PublicUtils.metadata("UMENG_KEY"),
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "",
        )
        // 初始化网络渠道配置
        val agencyChannel = PublicUtils.metadata("AGENCY_CHANNEL")
        // This UMENG_CHANNEL value is passed as the appMarket argument of initCommonNetwork. The
        // third argument, the soft name, is fixed to "adblock".
        val umengChannel = PublicUtils.metadata("UMENG_CHANNEL")

        commonNetwork.initCommonNetwork(
            agencyChannel,umengChannel,"adblock"
        )
        //初始化id工具
        IdUtils.initContext(context)

        // Logs go to Logcat under the tag "adblock", the same name given to the network layer.
        val strategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .logStrategy(LogcatLogStrategy())
            .tag("adblock")
            .build()

        // The adapter gets the flag's value at this moment, so calling enableLogger after initAll
        // does not change it.
        Logger.addLogAdapter(LogAdapter(enableLogger, strategy))
        // MMKV.initialize returns the storage root directory. It is logged here because the logger
        // adapter was added just above.
        val rootDir = MMKV.initialize(context)
        Logger.i("mmkv root: $rootDir")

        // Runs in the order the Inits were added.
        for (init in initArrays) {
            init.initContext(context)
        }
    }
}

package com.api.common.init

import android.content.Context

/**
 * An extra initialization step run by CommonInit.initAll.
 */
interface Init {
    fun initContext(context: Context)
}

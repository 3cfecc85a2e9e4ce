/*
 * Holds a context set by init and answers the app name, version name and manifest meta-data
 * through Context extensions. Every getter needs init first, or the lateinit read throws.
 */
package com.api.common.util

import android.content.Context
import com.api.common.categories.appName
import com.api.common.categories.metaData
import com.api.common.categories.versionName

object PublicUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /**
     * A string meta-data value of the manifest's application, "" when absent.
     */
    fun metadata(key: String): String = context.metaData(key)

    fun getAppName(): String = context.appName

    fun getAppVersionName(): String = context.versionName
}

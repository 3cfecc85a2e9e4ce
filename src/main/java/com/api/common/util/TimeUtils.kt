package com.api.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    fun getStrTimeForLong(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}

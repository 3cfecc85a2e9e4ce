/*
 * Converts dp to whole pixels using the display density and drops the fraction, so 3 dp at density
 * 1.5 gives 4.5, returned as 4.
 */
package com.api.common.categories

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun convertDpToPx(res: Resources, dp: Number): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics).toInt()
}

fun Number.dp(context: Context): Int = convertDpToPx(context.resources, this)

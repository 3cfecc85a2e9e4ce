// Stand-in for com.mikepenz:iconics-core 5.x com.mikepenz.iconics.utils extensions (not served): the ones the
// app calls on IconicsDrawable (actionBar size, colour as int or resource, size in dp).
package com.mikepenz.iconics.utils

import androidx.core.content.ContextCompat
import com.mikepenz.iconics.IconicsDrawable

/** Action-bar icon: 24dp with 1dp padding. */
fun IconicsDrawable.actionBar(): IconicsDrawable = apply {
    sizePx = dpToPx(24)
    paddingPx = dpToPx(1)
}

var IconicsDrawable.colorInt: Int
    get() = color
    set(value) { color = value }

var IconicsDrawable.colorRes: Int
    get() = throw UnsupportedOperationException("colorRes is write-only")
    set(value) { color = ContextCompat.getColor(context, value) }

var IconicsDrawable.sizeDp: Int
    get() = (sizePx / context.resources.displayMetrics.density).toInt()
    set(value) { sizePx = dpToPx(value) }

/*
 * Tints the search, submit and close icons of an AppCompat SearchView with one color resource,
 * using SRC_IN so each icon keeps its shape but takes the new color.
 */
package com.api.common.categories

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.api.common.R

fun SearchView.applyColor(@ColorRes color: Int) {
    val searchIcon = findViewById<ImageView>(R.id.search_button)
    val arrowIcon = findViewById<ImageView>(R.id.search_go_btn)
    val closeIcon = findViewById<ImageView>(R.id.search_close_btn)
    // The ?. calls skip any icon that findViewById does not find, and the color is resolved
    // against the view's own context.
    searchIcon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    arrowIcon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    closeIcon?.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

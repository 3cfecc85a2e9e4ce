/*
 * Extension functions that give a BaseActivity a pair of tinted Iconics drawables through
 * showBackDrawable: a 24dp left arrow and a 20dp close icon. showBack and showWhiteBack build
 * identical white pairs, and showBlackBack builds the same pair in black.
 */
package com.api.common.categories

import com.api.common.R
import com.api.common.icon.Phosphor
import com.api.common.ui.BaseActivity
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.actionBar
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * Each icon gets actionBar() sizing first, and the sizeDp set inside apply then takes effect.
 */
fun BaseActivity<*>.showBack() {
    showBackDrawable(
        IconicsDrawable(this, Phosphor.Icon.pho_arrow_left).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 24
        },
        IconicsDrawable(this, CommunityMaterial.Icon.cmd_close).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 20
        }
    )
}

/**
 * Same arrow and close pair as showBack, tinted black instead of white.
 */
fun BaseActivity<*>.showBlackBack() {
    showBackDrawable(
        IconicsDrawable(this, Phosphor.Icon.pho_arrow_left).actionBar().apply {
            colorRes = R.color.black
            sizeDp = 24
        },
        IconicsDrawable(this, CommunityMaterial.Icon.cmd_close).actionBar().apply {
            colorRes = R.color.black
            sizeDp = 20
        }
    )
}

fun BaseActivity<*>.showWhiteBack() {
    showBackDrawable(
        IconicsDrawable(this, Phosphor.Icon.pho_arrow_left).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 24
        },
        IconicsDrawable(this, CommunityMaterial.Icon.cmd_close).actionBar().apply {
            colorRes = R.color.white
            sizeDp = 20
        }
    )
}

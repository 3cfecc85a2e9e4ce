/*
 * Inflates a ViewBinding for a fragment by reflection, calling the binding class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) with the fragment's layoutInflater.
 */
package com.api.common.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> Fragment.viewBindingInflate(
    group: ViewGroup?,
    attach: Boolean,
    idx: Int = 0
): VB = viewBindingClazz<VB>(idx).getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
).invoke(null, layoutInflater, group, attach) as VB

/*
 * Gives item_filter rows typed access to their ItemFilterBinding through ViewBindingHolder.
 */
package com.mh.adblock.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.adblock.databinding.ItemFilterBinding

class DevFilterHolder(view: View) : ViewBindingHolder<ItemFilterBinding>(view)

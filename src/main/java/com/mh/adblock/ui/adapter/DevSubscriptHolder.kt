/*
 * Gives item_subscript rows typed access to their ItemSubscriptBinding through ViewBindingHolder.
 */
package com.mh.adblock.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.adblock.databinding.ItemSubscriptBinding

class DevSubscriptHolder(view: View): ViewBindingHolder<ItemSubscriptBinding>(view)

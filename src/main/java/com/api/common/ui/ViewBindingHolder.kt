package com.api.common.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingBind
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds the row view with the subclass's VB, e.g. class Holder(view: View) :
 * ViewBindingHolder<ItemBinding>(view).
 */
open class ViewBindingHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
    val binding: VB = viewBindingBind(view)
}

/*
 * Binds Filter entities to item_filter rows, showing the filter text and an enable checkbox. Each
 * checkbox toggle is reported with its row position to one optional listener.
 */
package com.mh.adblock.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.adblock.R
import com.mh.adblock.database.entity.Filter

class FilterAdapter: BaseQuickAdapter<Filter, DevFilterHolder>(R.layout.item_filter) {
    /**
     * There is a single listener for the whole adapter. While it is null, toggles are ignored.
     */
    private var onItemCheckLitener: OnItemCheckkLitener? = null
    fun setOnItemCheckLitener(mOnItemClickLitener: OnItemCheckkLitener?) {
        onItemCheckLitener = mOnItemClickLitener
    }

    interface OnItemCheckkLitener{
        fun onCheckClick(position: Int, check: Boolean)
    }
    override fun convert(holder: DevFilterHolder, item: Filter) {
        holder.binding.content.text = item.filter

        holder.binding.check.isChecked = item.enable
        // layoutPosition is read when the toggle happens, not at bind time, so it gives the row's
        // current position.
        holder.binding.check.setOnCheckedChangeListener { _, check -> onItemCheckLitener?.onCheckClick(holder.layoutPosition, check) }
    }
}

/*
 * Binds Subscript entities to item_subscript rows, showing the subscription URL, its last update
 * time and an enable checkbox. Each checkbox toggle is reported with its row position to one
 * optional listener set through setOnItemCheckLitener.
 */
package com.mh.adblock.ui.adapter

import com.api.common.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.adblock.R
import com.mh.adblock.database.entity.Subscript

class SubscriptAdapter: BaseQuickAdapter<Subscript, DevSubscriptHolder>(R.layout.item_subscript) {
    private var onItemCheckLitener: OnItemCheckkLitener? = null
    fun setOnItemCheckLitener(mOnItemClickLitener: OnItemCheckkLitener?) {
        onItemCheckLitener = mOnItemClickLitener
    }

    interface OnItemCheckkLitener{
        fun onCheckClick(position: Int, check: Boolean)
    }
    override fun convert(holder: DevSubscriptHolder, item: Subscript) {
        holder.binding.content.text = item.url
        // TimeUtils turns the lastUpdateTime long into display text, which is shown after the
        // label 最后更新时间 (last update time).
        holder.binding.time.text = "最后更新时间：${TimeUtils.getStrTimeForLong(item.lastUpdateTime)}"

        holder.binding.check.isChecked = item.enable
        // The row position is read at toggle time. The callback is skipped while no listener is
        // set.
        holder.binding.check.setOnCheckedChangeListener { _, check -> onItemCheckLitener?.onCheckClick(holder.layoutPosition, check) }
    }
}

/*
 * Shows every stored filter rule with a check control and applies the checked ones on save.
 * initView wires the adapter, then loads all filters from the repository into list and hands list
 * to the adapter. Toggling a row sets enable on the Filter at that position in list, so list must
 * keep the adapter's order. Saving writes the whole list back, passes the enabled rules to block
 * and stores their count in Constants.filterSettingAmout.
 */
package com.mh.adblock.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.dialog.ProgressDialogImpl
import com.api.common.util.ToastUtils
import com.mh.adblock.Constants
import com.mh.adblock.block.Block
import com.mh.adblock.database.DatabaseRepository
import com.mh.adblock.database.entity.Filter
import com.mh.adblock.databinding.FragmentFilterBinding
import com.mh.adblock.ui.adapter.FilterAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @nickname: 规则Fragment
 */
@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment() {
    @Inject
    lateinit var block: Block

    @Inject
    lateinit var databaseRepository: DatabaseRepository
    /**
     * Created in initView; the save handler's !! calls need initView to have run first.
     */
    var progressDialog: ProgressDialogImpl? = null
    val adapter = FilterAdapter()
    /**
     * Kept in the order loaded from the database; the check listener indexes into it by adapter
     * position.
     */
    var list = ArrayList<Filter>()
    override fun initView(binding: FragmentFilterBinding, savedInstanceState: Bundle?) {
        progressDialog = ProgressDialogImpl(activity as AppCompatActivity)
        launch {
            binding.recyclerview.adapter = adapter
            binding.recyclerview.layoutManager = LinearLayoutManager(context)
            adapter.setOnItemCheckLitener(object : FilterAdapter.OnItemCheckkLitener {
                override fun onCheckClick(position: Int, check: Boolean) {
                    // Changes only the in-memory Filter; nothing reaches the database until Save
                    // runs saveDB.
                    list[position].enable = check
                }
            })
            loadDBFilter()
        }
        binding.btnSave.setOnClickListener {
            launch {
                progressDialog!!.show("正在保存")
                saveDB()
                progressDialog!!.dismiss()
            }
        }
    }

    override fun loadData() {
    }

    suspend fun saveDB() {
        await {
            //将所有对象保存到数据库
            databaseRepository.updateAllFilter(list)
            //所有启动的列表
            val listActive = list.filter {
                // With three filters where only the second is enabled, listActive holds that one
                // filter value and the counter becomes 1.
                it.enable
            }.map { it.filter }
            //设置规则
            block.addFilters(listActive)
            Constants.filterSettingAmout.set(listActive.size)
        }
    }

    suspend fun loadDBFilter() {
        //加载所有规则 (only the query runs off the main thread; the list is set on it)
        when (val result = await { databaseRepository.findAllFilter() }) {
            is DataResult.Success -> {
                //判定集合不为空
                if (result.data.isNotEmpty()) {
                    // Clearing first stops a reload from duplicating rows; an empty result skips
                    // this and leaves the earlier rows in place.
                    list.clear()
                    list.addAll(result.data)
                    //装载规则
                    adapter?.setList(list)
                }
            }
            is DataResult.Error -> ToastUtils.showToast("还没有数据")
        }
    }
}

/*
 * Shows the stored filter subscriptions in a list and lets the user switch each one on or off or
 * refresh them. `initView` wires the adapter, loads rows from `DatabaseRepository` into `list`,
 * and hands that same list to the adapter. A checkbox toggle updates the entry, stores it and
 * tells `Block` to enable or disable its URL. The refresh button asks `Block` to update every
 * enabled entry. A blocking progress dialog wraps each toggle and each refresh.
 */
package com.mh.adblock.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.DataResult
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.dialog.ProgressDialog
import com.api.common.util.ToastUtils
import com.mh.adblock.block.Block
import com.mh.adblock.database.DatabaseRepository
import com.mh.adblock.database.entity.Subscript
import com.mh.adblock.databinding.FragmentSubscriptBinding
import com.mh.adblock.ui.adapter.SubscriptAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptFragment : Hilt_SubscriptFragment() {


    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var block: Block

    @Inject
    lateinit var progressDialog: ProgressDialog


    val adapter: SubscriptAdapter = SubscriptAdapter()
    /**
     * Adapter positions index straight into this list, because `loadDBFilter` passes this same
     * instance to `setList`.
     */
    var list: ArrayList<Subscript> = ArrayList()

    override fun initView(binding: FragmentSubscriptBinding, savedInstanceState: Bundle?) {

        // Keeps an outside tap from dismissing the dialog while a save or refresh is still
        // running.
        progressDialog.cancelOnTouchOutside(false)

        launch {
            binding.recyclerview.adapter = adapter
            binding.recyclerview.layoutManager = LinearLayoutManager(context)
            adapter?.setOnItemCheckLitener(object : SubscriptAdapter.OnItemCheckkLitener {
                override fun onCheckClick(position: Int, check: Boolean) {
                    launch {
                        progressDialog.show("正在保存")
                        // The flag is set on the shared entry before `saveDB`, which reads it back
                        // to pick the `Block` call.
                        list[position].enable = check
                        saveDB(position)
                        progressDialog.dismiss()
                    }
                }
            })
            loadDBFilter()
        }

        binding.btnRefresh.setOnClickListener {
            launch {
                progressDialog.show("正在刷新")
                refreshUrl()
                progressDialog.dismiss()
            }
        }


    }

    /**
     * 刷新网络过滤表
     */
    private suspend fun refreshUrl() = await {
        // Only enabled entries are fetched; with three subscriptions and one disabled,
        // `updateSubscript` runs twice.
        list.forEach {
            if (it.enable) block.updateSubscript(it.url)
        }
    }

    /**
     * 保存到数据库中
     */
    private suspend fun saveDB(position: Int) = await {
        val subscript = list[position]
        // The timestamp is stamped on every toggle and set before the write, so the stored row
        // carries it.
        subscript.lastUpdateTime = System.currentTimeMillis()
        databaseRepository.updateSubscript(subscript)

        if (subscript.enable) {
            block.enableSubscript(subscript.url)
        } else {
            block.disableSubscript(subscript.url)
        }

    }

    /**
     * 从数据库加载订阅列表
     */
    private suspend fun loadDBFilter() {
        // Only the query runs off the main thread; the list is set on it.
        val result = await { databaseRepository.findAllSubscript() }
        if (result is DataResult.Success) {
            // An empty result leaves the previous list and adapter contents in place and shows no
            // toast.
            if (!result.data.isEmpty()) {
                list.clear()
                list.addAll(result.data)
                adapter?.setList(list)
            }
        } else if (result is DataResult.Error) {
            ToastUtils.showToast("没有数据")
        }
    }

    /**
     * Left empty; loading happens in `initView`.
     */
    override fun loadData() {

    }

}

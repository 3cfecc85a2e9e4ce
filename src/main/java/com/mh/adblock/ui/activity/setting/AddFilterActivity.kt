/*
 * Hosts a two-page ViewPager linked to a tab strip and opens on the page chosen by the caller's
 * "type" extra. startActivity puts that extra into the intent. initView reads it into type, builds
 * the pager and tabs, labels the tabs and finally selects the page.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.adblock.databinding.ActivityAddFilterBinding
import com.mh.adblock.ui.adapter.FilterPageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddFilterActivity : Hilt_AddFilterActivity() {
    /**
     * Requested start page index. It stays 0 until initView reads the intent.
     */
    var type = 0
    companion object {
        fun startActivity(context: Context, type:Int) {
            val intent = Intent(context, AddFilterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }
    override fun initView(binding: ActivityAddFilterBinding, savedInstanceState: Bundle?) {
        title = "添加过滤"
        showBack()
        // A missing extra falls back to 0, the first page; 1 opens the second.
        type = intent.getIntExtra("type",0)
        val adapter = FilterPageAdapter(supportFragmentManager, 2)
        binding.viewpager.adapter = adapter
        binding.tablayout.addTab(binding.tablayout.newTab())
        binding.tablayout.addTab(binding.tablayout.newTab())
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the two tabs added
        // above, so the labels have to be set after this call.
        binding.tablayout.setupWithViewPager(binding.viewpager, false)
        binding.tablayout.getTabAt(0)?.text = "添加订阅"
        binding.tablayout.getTabAt(1)?.text = "添加拦截"
        binding.viewpager.currentItem =type

    }

    override fun loadData() {
    }
}

/*
 * Shows a tutorial screen: a ViewPager filled by TopicPageAdapter and a TabLayout linked to it,
 * whose first two tabs get fixed labels.
 */
package com.mh.adblock.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.mh.adblock.databinding.ActivityUseHelpBinding
import com.mh.adblock.ui.adapter.TopicPageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UseHelpActivity: Hilt_UseHelpActivity() {

    companion object {
        // 简洁启动Activity
        fun startActivity(context: Context) {
            val intent = Intent(context, UseHelpActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityUseHelpBinding, savedInstanceState: Bundle?) {
        title = "新手教程"
        showBack()

        val adapter = TopicPageAdapter(supportFragmentManager, 2)
        binding.viewpager.adapter = adapter

        binding.tablayout.addTab(binding.tablayout.newTab())
        binding.tablayout.addTab(binding.tablayout.newTab())
        // setupWithViewPager refills the tabs from the adapter, so the labels must be set after
        // this call or they would be overwritten. Passing false means the tabs are not rebuilt
        // when the adapter's data changes.
        binding.tablayout.setupWithViewPager(binding.viewpager, false)

        // getTabAt returns null when that tab does not exist, so the safe call skips the label
        // instead of crashing.
        binding.tablayout.getTabAt(0)?.text = "常见问题"
        binding.tablayout.getTabAt(1)?.text = "使用教程"
    }

    override fun loadData() {

    }
}

/*
 * Declares a Hilt-injected fragment bound to FragmentHowUseBinding, whose initView and loadData
 * overrides are empty and add no behavior.
 */
package com.mh.adblock.ui.fragment

import android.os.Bundle
import com.mh.adblock.databinding.FragmentHowUseBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @nickname:使用方法fragment
 */
@AndroidEntryPoint
class HowUseFragment : Hilt_HowUseFragment() {
    override fun initView(binding: FragmentHowUseBinding, savedInstanceState: Bundle?) {

    }

    override fun loadData() {

    }
}

/*
 * Declares a Hilt-injected fragment bound to FragmentCommonProblemBinding, whose initView and
 * loadData overrides are empty and add no behavior.
 */
package com.mh.adblock.ui.fragment

import android.os.Bundle
import com.mh.adblock.databinding.FragmentCommonProblemBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @nickname:常见问题fragment
 */
@AndroidEntryPoint
class CommonProblemFragment : Hilt_CommonProblemFragment() {
    override fun initView(binding: FragmentCommonProblemBinding, savedInstanceState: Bundle?) {

    }

    override fun loadData() {

    }
}

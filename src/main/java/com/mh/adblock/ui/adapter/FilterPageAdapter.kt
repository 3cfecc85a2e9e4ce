/*
 * Pager adapter whose page 0 is a SubscriptFragment and every other position a FilterFragment,
 * with matching tab titles; the caller supplies the page count.
 */
package com.mh.adblock.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mh.adblock.ui.fragment.FilterFragment
import com.mh.adblock.ui.fragment.SubscriptFragment

/**
 * Pages of AddFilterActivity: 0 the subscriptions, 1 the blocking rules.
 */
class FilterPageAdapter(fm: FragmentManager, private val count: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = count

    /**
     * A new fragment is built on each call. FragmentPagerAdapter calls this only when the
     * FragmentManager holds no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) SubscriptFragment() else FilterFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) "添加订阅" else "添加拦截"
}

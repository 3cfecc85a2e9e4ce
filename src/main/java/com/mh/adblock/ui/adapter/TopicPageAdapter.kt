/*
 * Pager adapter whose page 0 is a CommonProblemFragment and every other position a HowUseFragment,
 * with matching tab titles; the caller supplies the page count.
 */
package com.mh.adblock.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mh.adblock.ui.fragment.CommonProblemFragment
import com.mh.adblock.ui.fragment.HowUseFragment

/**
 * Pages of UseHelpActivity: 0 the common problems, 1 how to use.
 */
class TopicPageAdapter(fm: FragmentManager, private val count: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = count

    /**
     * A new fragment is built on each call. FragmentPagerAdapter calls this only when the
     * FragmentManager holds no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) CommonProblemFragment() else HowUseFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) "常见问题" else "使用教程"
}

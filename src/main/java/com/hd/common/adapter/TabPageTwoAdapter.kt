/*
 * ViewPager2 adapter serving pages from a fixed fragment list, with the page count equal to the
 * list size.
 */
package com.hd.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *  ViewPager2 的 Fragment 适配器
 */
class TabPageTwoAdapter(
    activity: FragmentActivity,
    private val fragments: MutableList<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the held instance itself rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

/*
 * Serves a preset list of Fragment instances to a ViewPager2; the page count and each page come
 * straight from that list.
 */
package com.draberel.phonefinder.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 + FragmentAdapter 适配器
 */
class FragmentsAdapter constructor(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * This list must be assigned before the adapter is attached, or the first getItemCount throws.
     */
    lateinit var fragments: ArrayList<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}

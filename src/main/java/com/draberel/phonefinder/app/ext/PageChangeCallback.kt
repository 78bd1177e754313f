/*
 * Forwards every ViewPager2 page callback to a MagicIndicator so the indicator follows swipes and
 * selections. On selection it also calls pageSelectedListener, after the indicator has been
 * updated. Both lateinit fields must be set before the callback is registered, or the first page
 * event throws.
 */
package com.draberel.phonefinder.app.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

    lateinit var magicIndicator: MagicIndicator
    lateinit var pageSelectedListener: (position: Int) -> Unit

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        magicIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        magicIndicator.onPageSelected(position)
        pageSelectedListener.invoke(position)
    }

}

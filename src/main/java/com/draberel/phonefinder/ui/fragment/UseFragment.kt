/*
 * Shows a how-to help screen: a toolbar with back navigation, a swipeable pager of five
 * HelpFragment pages under a sliding tab strip, and a heading text above them. The int argument
 * "type", read in initView, picks which tab opens first. A page-change listener keeps the heading
 * in step with the visible page. Once the base class reports ads ready, a remote setting decides
 * whether a native or a banner ad is attached. initView must set tabType before initPager runs,
 * because the starting tab is chosen from it.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.databinding.FragmentUseBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class UseFragment : BaseAdFragment1<BaseViewModel, FragmentUseBinding>() {

    /**
     * Holds the "type" argument; it is 0 when absent, which leaves the pager on its first tab.
     */
    private var tabType: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Read before initPager, which uses it to choose the starting tab.
        tabType = arguments?.getInt("type") ?: 0
        initToolbar()
        initPager()
    }

    override fun onAdsInitialized() {
        // Any value other than "native" or "banner" attaches no ad.
        when (RemoteConfigHelper.useAdType) {
            "native" -> {
                initNativeAd(RemoteConfigHelper.nativeAdConfig.use, binding.nativeAdView)
                initNativeAd(RemoteConfigHelper.nativeAdConfig.use, binding.nativeAdView)
            }

            "banner" -> {
                initBannerAd(RemoteConfigHelper.bannerAdConfig.use, binding.bannerAdView)
            }
        }
    }

    private fun initToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            getString(R.string.how_to_use),
            R.drawable.ic_back,
            onNavigationClick = { toolbar ->
                navigateUpOnToolbarClick(this, toolbar)
            }
        )
    }

    private fun navigateUpOnToolbarClick(fragment: UseFragment, toolbar: Toolbar) {
        // Pops this screen off the navigation back stack; the toolbar argument is not used.
        fragment.nav().navigateUp()
    }

    private fun initPager() {
        // The order here fixes page indexes 0 to 4, and both the tab mapping and onPageSelected
        // below rely on those indexes.
        val titles = arrayOf(
            requireContext().getString(R.string.clap_to_find),
            requireContext().getString(R.string.battery_notifier),
            requireContext().getString(R.string.voice_passcode),
            requireContext().getString(R.string.dont_touch),
            requireContext().getString(R.string.anti_theft)
        )
        val fragmentList = arrayListOf<Fragment>().apply {
            for (i in titles.indices) {
                // Each page gets its own index i, so page i matches titles[i].
                add(HelpFragment().newInstance(i))
            }
        }
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = TabPagerAdapter(childFragmentManager, fragmentList, titles)
        binding.viewPager.adapter = adapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        // the requested type selects the matching help tab
        when (tabType) {
            // For example, type 4 (sent from the voice screen) opens tab 2, the voice passcode
            // page; type 0 or any value above 5 keeps the default first tab.
            1 -> binding.slidingTabLayout.currentTab = 4
            2 -> binding.slidingTabLayout.currentTab = 3
            3 -> binding.slidingTabLayout.currentTab = 0
            4 -> binding.slidingTabLayout.currentTab = 2
            5 -> {
                binding.slidingTabLayout.currentTab = 1
                // Type 5 sets its empty heading directly, which is why it is left out of the 1..4
                // range at the end.
                binding.tvTitle.text = ""
            }
        }
        val headingListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions outside 0..4 leave the heading unchanged, and position 1 deliberately
                // has an empty heading.
                when (position) {
                    0 -> {
                        binding.tvTitle.text = getString(R.string.clap_to_find_title)
                    }
                    1 -> {
                        binding.tvTitle.text = ""
                    }
                    2 -> {
                        binding.tvTitle.text = getString(R.string.voice_passcode_title)
                    }
                    3 -> {
                        binding.tvTitle.text = getString(R.string.dont_touch_title)
                    }
                    4 -> {
                        binding.tvTitle.text = getString(R.string.anti_theft_title)
                    }
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(headingListener)
        // The tab picked above was selected before the listener existed, so its heading is set here.
        if (tabType in 1..4) headingListener.onPageSelected(binding.viewPager.currentItem)
    }

    override fun createPageTag(): String {
        return "UseFragment"
    }

    /**
     * Assigned in initPager.
     */
    private var adapter: TabPagerAdapter? = null

    /**
     * Serves a list of pages built up front, so getItem hands back those same instances instead of
     * creating new ones; the count comes from fragments, so titles must be at least as long.
     */
    private class TabPagerAdapter(
        fm: FragmentManager,
        private val fragments: ArrayList<Fragment>, // Fragment 集合
        private val titles: Array<String> // 标题集合
    ) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}

/*
 * Shows every PermissionEnum value as a list and checks whether all of them are granted before the
 * user moves on to the home screen. The list is rebuilt and rebound in onResume, so it is set up
 * again each time the fragment comes back to the front. Tapping any item runs one check over the
 * adapter's items and shakes a warning if any is not granted. The continue button navigates home
 * whether or not that check passed.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.databinding.FragmentPermissionBinding
import com.draberel.phonefinder.ui.adapter.PermissionAdapter
import com.draberel.phonefinder.ui.enums.PermissionEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PermissionFragment : BaseAdFragment1<BaseViewModel, FragmentPermissionBinding>() {

    override fun createPageTag(): String = "PermissionFragment"

    /**
     * The ad format comes from a remote config string: "native" or "banner" fills the matching
     * view, and any other value shows no ad on this screen.
     */
    override fun onAdsInitialized() {
        when (RemoteConfigHelper.permissionAdType) {
            "native" -> initNativeAd(RemoteConfigHelper.nativeAdConfig.permission, binding.nativeAdView)
            "banner" -> initBannerAd(RemoteConfigHelper.bannerAdConfig.permission, binding.bannerAdView)
        }
    }

    /**
     * Created on first use and then reused, so each setupList call from onResume submits to and
     * attaches the same adapter instead of a new one.
     */
    private val adapterLazy by lazy { createAdapter() }
    private val adapter: PermissionAdapter
        get() = adapterLazy

    override fun onResume() {
        super.onResume()
        setupList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.continueButton.setThrottledClick(pageTag) {
            onContinueClick(it)
        }
    }

    private fun setupList() {
        val list = PermissionEnum.values().toList()
        adapter.run {
            submitList(list)
            // The tapped position is not used, so a tap on any item re-checks all of the items.
            setInputAction { position->
                // 点击
                onItemClick(position)
            }
        }
        binding.permissionRv.setupRecyclerView(
            layoutManager = LinearLayoutManager(context),
            adapter = adapter,
            false
        )
    }

    /**
     * 权限条目点击
     */
    private fun onItemClick(position: Int) {
        // 检查权限
        checkPermissions()
    }

    private fun checkPermissions() {
        // Returns early when the fragment is not visible, so no warning is shown or animated while
        // it is off screen.
        if (!isVisible) return
        val list = adapter.items
        // Stops at the first item that is not granted: the warning is shown, shaken and the method
        // returns. The warning is hidden only when every item passes, and an empty list also hides
        // it.
        list.forEach {
            if (!it.isGranted(requireContext())) {
                // 有权限未授予
                val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake_rotate_slight)
                binding.permissionWarnTv.run {
                    visibility = View.VISIBLE
                    startAnimation(shakeAnim)
                }
                return
            }
        }

        // 权限都有了
        binding.permissionWarnTv.visibility = View.INVISIBLE
    }

    /**
     * 继续
     */
    private fun onContinueClick(view: View) {
        // 首页
        navigateFromFragment(R.id.homeFragment)
    }

    private fun createAdapter() = PermissionAdapter(pageTag)
}

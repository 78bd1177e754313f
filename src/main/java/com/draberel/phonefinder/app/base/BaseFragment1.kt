/*
 * Base fragment that inflates its ViewBinding from the VB type argument, holds a page tag created
 * in onCreate and, on every resume, uses that tag to check ad preloading and report a page view.
 * The binding exists only between onCreateView and onDestroyView; isBindingNull lets callers test
 * for it without the exception the binding getter throws.
 */
package com.draberel.phonefinder.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager
import com.draberel.phonefinder.app.ext.dismissLoadingForFragment
import com.draberel.phonefinder.app.ext.hideKeyboard
import com.draberel.phonefinder.app.ext.showLoadingExt
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.inflateBindingWithGeneric

abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment1<VM>() {

    private var mBinding: VB? = null

    /** Throws if used before onCreateView or after onDestroyView. */
    val binding: VB
        get() = mBinding!!
    /**
     * Set in onCreate from createPageTag, so it holds "unknown" only before that.
     */
    var pageTag: String = "unknown"
        private set

    override fun lazyLoadData() {}

    fun isBindingNull() = mBinding == null

    override fun getDelayMillis(): Long = 300

    override fun initData() {}

    override fun lazyLoad() {}

    /**
     * No layout id is given because the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId(): Int = 0

    override fun hideLoading() {
        dismissLoadingForFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageTag = createPageTag()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the root to
        // the container.
        mBinding = inflateBindingWithGeneric(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onPause() {
        super.onPause()
        activity.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        AdMediationManager.checkPreloadAdOnPageStart(requireContext(), pageTag)
        // Analytics
        if (pageTag.contains("UninstallPage")) {
            AnalyticsHelper.reportUninstallPage(requireContext(), pageTag)
        } else {
            // 记录页面浏览埋点
            AnalyticsManager.trackScreenView(pageTag)
        }
    }

    abstract fun createPageTag(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showError(message: String) {
        showLoadingExt(message)
    }

}

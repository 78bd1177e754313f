/*
 * Base fragment that inflates getLayoutId(), creates its ViewModel and runs the subclass hooks in
 * a fixed order. onViewCreated resets firstLoad, builds mViewModel, then calls initView and
 * initData, wires the loading events and calls lazyLoad. On the first onResume after that,
 * runLazyLoad is posted with a getDelayMillis() delay. It calls lazyLoadData, starts watching
 * network state and clears firstLoad, which from then on lets network changes reach
 * onNetStateChanged. onDestroy drops any post that is still pending.
 */
package com.draberel.phonefinder.app.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * 说明：封装VM Fragment基类
 */
abstract class BaseVmFragment1<VM : BaseViewModel> : Fragment() {
    lateinit var mViewModel: VM

    //是否第一次加载
    private var firstLoad: Boolean = true
    /**
     * Bound to the looper of the thread that constructs the fragment; pending lazy-load posts are
     * removed in onDestroy.
     */
    private val handler = Handler()

    lateinit var mActivity: AppCompatActivity

    /**
     * 在视图创建完毕后将调用此方法
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 在initView之后调用
     */
    abstract fun initData()

    /**
     * 当前Fragment绑定的布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 懒加载时调用
     */
    abstract fun lazyLoadData()

    /**
     * 收到显示加载框事件时触发
     */
    abstract fun showError(error: String)

    /**
     * 收到关闭加载框事件时触发
     */
    abstract fun hideLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        postLazyLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initData()
        observeViewModel()
        // lazyLoad runs at once. lazyLoadData runs later from onResume after the delay.
        lazyLoad()
    }

    private fun createViewModel(): VM =
        ViewModelProvider(this)[getVmClazz(this)]

    private fun postLazyLoad() {
        // Inside onResume the fragment's own lifecycle still reports STARTED, so this check passes
        // there. Once firstLoad is cleared, later resumes post nothing.
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstLoad) {
            handler.postDelayed({
                runLazyLoad()
            }, getDelayMillis())
        }
    }

    private fun runLazyLoad() {
        // Skipped if the view is gone by the time the delay ends, but firstLoad is still cleared
        // below.
        if (view != null) {
            lazyLoadData()
            // 监听网络状态变化
            NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(
                this@BaseVmFragment1,
                Observer<NetState> { onNetStateCallback(it) })
        }

        firstLoad = false
    }

    open fun lazyLoad() {}

    open fun getDelayMillis(): Long = 300

    /**
     * 创建LiveData观察者
     */
    private fun observeViewModel() {
        // 加载框显示/关闭事件监听
        mViewModel.loadingChange.showDialog
            .observeInFragment(this@BaseVmFragment1, Observer<String> { showError(it!!) })
        // The Boolean is ignored; any dismiss event just calls hideLoading.
        mViewModel.loadingChange.dismissDialog
            .observeInFragment(this@BaseVmFragment1, Observer<Boolean> { loading ->
                hideLoading()
            })
    }

    /**
     * 网络状态改变回调
     */
    open fun onNetStateChanged(netState: NetState) {}

    private fun onNetStateCallback(netState: NetState?) {
        // Network changes that arrive before the first lazy load has run are dropped; a null state
        // would throw.
        if (!firstLoad) {
            onNetStateChanged(netState!!)
        }
    }
}

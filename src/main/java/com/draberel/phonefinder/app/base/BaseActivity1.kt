/*
 * Base activity that sends loading show and dismiss calls to extension helpers. In onCreate it
 * takes the subclass's screen name and passes it, with the activity, to the ad mediation manager.
 */
package com.draberel.phonefinder.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ad.mediation.AdMediationManager
import com.draberel.phonefinder.app.ext.dismissLoadingForActivity
import com.draberel.phonefinder.app.ext.showLoadingExt
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmVbActivity<VM, VB>() {

    /**
     * Holds "unknown" until onCreate runs, so getScreenName called earlier returns that
     * placeholder.
     */
    private var screenName: String = "unknown"

    override fun createObserver() {
    }

    override fun dismissLoading() {
        dismissLoadingForActivity()
    }

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    fun getScreenName(): String = screenName

    abstract fun provideScreenName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the subclass name is already in place during base creation
        // and for the preload check below.
        screenName = provideScreenName()
        super.onCreate(savedInstanceState)

        AdMediationManager.checkPreloadAdOnPageStart(this, screenName)
    }

}

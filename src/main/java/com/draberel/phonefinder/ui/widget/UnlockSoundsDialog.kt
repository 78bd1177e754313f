/*
 * Shows a centered popup with one retry button, which runs the callback given to the secondary
 * constructor and then dismisses the popup. Without a callback, the button only dismisses.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogUnlockSoundBinding

class UnlockSoundsDialog(context: Context) : BaseAdCenterPopup<DialogUnlockSoundBinding>(context) {

    private var onWatchListener: () -> Unit = { defaultWatchAction() }

    constructor(context: Context, onWatchListener: () -> Unit) : this(context) {
        this.onWatchListener = onWatchListener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_unlock_sound

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            retryButton.setThrottledClick(getPopupTag(), onClickListener = ::onRetryClick)
        }
    }

    private fun onRetryClick(v: View) {
        // The callback runs while the popup is still showing, before dismiss.
        onWatchListener()

        dismiss()
    }

    private fun defaultWatchAction() {}

    override fun getPopupTagName(): String = "UnlockSoundsDialog"

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding after the base teardown leaves the popup with no view references
        // once it is destroyed.
        binding = null
    }
}

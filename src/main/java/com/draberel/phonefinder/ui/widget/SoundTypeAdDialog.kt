/*
 * Shows a centered popup with the icon of a chosen sound type and two buttons: cancel only
 * dismisses it, and watch runs the supplied callback and then dismisses it. The secondary
 * constructor supplies both the sound type and the callback, and onCreate reads soundType, so it
 * must be set before the popup is created.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseCenterPopupView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogSoundTypeAdBinding
import com.draberel.phonefinder.ui.enums.SoundTypeEnum

class SoundTypeAdDialog(context: Context) : BaseCenterPopupView<DialogSoundTypeAdBinding>(context) {

    private lateinit var soundType: SoundTypeEnum
    /**
     * Defaults to a no-op, so watch only dismisses when no callback is given.
     */
    private var onWatchListener: () -> Unit = { defaultWatchAction() }

    constructor(context: Context, soundType: SoundTypeEnum, onWatchListener: () -> Unit) : this(context) {
        this.soundType = soundType
        this.onWatchListener = onWatchListener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sound_type_ad

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            soundTypeView.setImage(soundType.iconRes)

            cancelButton.setThrottledClick(getPopupTag(), onClickListener = ::onCancelClick)
            watchButton.setThrottledClick(getPopupTag(), onClickListener = ::onWatchClick)
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onWatchClick(v: View) {
        // The callback runs before dismiss, while the popup is still showing.
        onWatchListener()
        dismiss()
    }

    private fun defaultWatchAction() {}

    override fun getPopupTagName(): String = "SoundTypeAdDialog"

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding after the base teardown leaves the dialog with no view references
        // once it is destroyed.
        binding = null
    }
}

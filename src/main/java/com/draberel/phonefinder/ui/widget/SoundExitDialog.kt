/*
 * Shows a centered two-button prompt that dismisses itself and then reports the choice through
 * onDismissListener: 1 for the no button and 2 for the yes button. Both clicks go through
 * setThrottledClick with the popup's tag.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseCenterPopupView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogSoundExitBinding

class SoundExitDialog(
    context: Context,
    var onDismissListener: (Int) -> Unit
) : BaseCenterPopupView<DialogSoundExitBinding>(context) {

    override fun onCreate() {
        super.onCreate()
        binding?.run {
            noButton.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener.invoke(1)
            }

            yesButton.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener.invoke(2)
            }
        }
    }

    override fun getPopupTagName(): String = "SoundExitDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_sound_exit

}

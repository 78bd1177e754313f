package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogSoundSaveBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

class SoundSaveDialog(
    context: Context,
    var onDismissListener: (Int) -> Unit
) : BaseAdCenterPopup<DialogSoundSaveBinding>(context) {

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

    override fun getPopupTagName(): String = "SoundSaveDialog"

    /**
     * The native ad is bound first. The view check is posted so it runs after a layout pass,
     * when frameLayout has a measured height.
     */
    override fun onPopupReady() {
        binding?.apply {
            val adConfig = RemoteConfigHelper.nativeAdConfig.soundSavePopup
            initNativeAd(adConfig, frameLayout)
            frameLayout.post {
                updateContentVisibility(this)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sound_save

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * A zero ad height means nothing was shown, so the view is hidden. Any positive height
     * shows it.
     */
    private fun updateContentVisibility(binding: DialogSoundSaveBinding) {
        binding.apply {
            val hasContent = frameLayout.height > 0
            if (hasContent) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

}

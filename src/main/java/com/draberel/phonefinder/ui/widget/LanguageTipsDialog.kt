/*
 * Shows a centered popup with a native ad and two buttons, dismissing itself and then reporting
 * the choice to onDismissListener as 1 for continue or 2 for switch language.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.DialogLanguageTipsBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

// 语言提示弹窗
class LanguageTipsDialog(
    context: Context,
    var onDismissListener: (type: Int) -> Unit
) : BaseAdCenterPopup<DialogLanguageTipsBinding>(context) {

    /**
     * The ad uses the languageTipsPopup slot of the remote native-ad config.
     */
    override fun onPopupReady() {
        binding?.run {
            val languageConfig = RemoteConfigHelper.nativeAdConfig.languageTipsPopup
            initNativeAd(languageConfig, nativeAdView)

            // Posting waits until after layout, so nativeAdView has a measured height when the
            // divider is checked.
            nativeAdView.post {
                updateFooterVisibility(this)
            }
        }
    }

    override fun getPopupTagName(): String {
        return "LanguageTipsDialog"
    }

    /**
     * 更新分隔线的显示
     * 当广告容器可见且有内容时，显示分隔线
     */
    private fun updateFooterVisibility(binding: DialogLanguageTipsBinding) {
        // A height of zero or less means no ad was laid out, so the divider is hidden.
        if (binding.nativeAdView.height <= 0) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_language_tips
    }


    override fun onCreate() {
        super.onCreate()


        binding?.run {
            tvContinue.setThrottledClick(popupTag) { onContinueClick(it) }
            tvSwitchLanguage.setThrottledClick(popupTag) { onSwitchLanguageClick(it) }
        }
    }

    /**
     * dismiss runs before the callback, so the listener sees the popup already closing.
     */
    private fun onContinueClick(view: View) {
        dismiss()
        onDismissListener.invoke(1)
    }

    private fun onSwitchLanguageClick(view: View) {
        dismiss()
        onDismissListener.invoke(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

}

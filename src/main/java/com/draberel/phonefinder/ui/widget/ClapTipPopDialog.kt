/*
 * Shows a one-button centered tip popup, built on the plain center popup base rather than the ad
 * base. Pressing OK records in AppSettingsStore.isClapTipPopDialog that the tip was seen,
 * dismisses the popup and calls onDismissListener. The binding is cleared on destroy.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseCenterPopupView
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.DialogClaptipBinding

class ClapTipPopDialog(
    context: Context,
    var onDismissListener: () -> Unit
) : BaseCenterPopupView<DialogClaptipBinding>(context) {
    override fun getPopupTagName(): String = "ClapTipPopDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_claptip

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            tvOk.setThrottledClick(getPopupTag()) {
                // The flag is stored before dismissing, so the tip counts as seen even if the
                // listener fails.
                AppSettingsStore.isClapTipPopDialog = true
                dismiss()
                onDismissListener()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is nulled so no view references survive destruction.
        binding = null
    }
}

/*
 * Shows a centered popup that reports the user's choice as a code through onDismissListener: 1 for
 * try now, 2 for close. Closing also raises AppSettingsStore.aiModeDialogNum. Once that count
 * reaches 2, the checkbox appears, and if it is checked on close, showAiModeDialogAgain is set to
 * true.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdCenterPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.DialogAiModeBinding

class AiModeDialog(
    context: Context,
    var onDismissListener: (Int) -> Unit
) : BaseAdCenterPopup<DialogAiModeBinding>(context) {
    override fun getPopupTagName(): String = "AiModeDialog"

    override fun getImplLayoutId(): Int = R.layout.dialog_ai_mode

    override fun onCreate() {
        super.onCreate()
        binding?.apply {
            // Only closes raise the count, so the checkbox first shows on the third showing after
            // two closes. INVISIBLE keeps its space in the layout.
            if (AppSettingsStore.aiModeDialogNum >= 2) {
                checkbox.visibility = View.VISIBLE
            } else {
                checkbox.visibility = View.INVISIBLE
            }
            tvTryNow.setThrottledClick(getPopupTag()) {
                dismiss()
                onDismissListener(1)
            }
            imageClose.setThrottledClick(getPopupTag()) {
                if (checkbox.isChecked){
                    // This flag is only ever set to true here. An unchecked box leaves its stored
                    // value as it was.
                    AppSettingsStore.showAiModeDialogAgain = true
                }
                dismiss()
                onDismissListener(2)
                // The count rises after the listener runs, so the listener still reads the old
                // value.
                AppSettingsStore.aiModeDialogNum += 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

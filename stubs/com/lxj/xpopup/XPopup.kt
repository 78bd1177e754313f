// Stand-in for XPopup's XPopup.Builder: collects the popup options and hands them to a custom popup.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

class XPopup {
    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.dismissOnBackPressed = dismiss }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.dismissOnTouchOutside = dismiss }
        fun maxWidth(maxWidth: Int) = apply { popupInfo.maxWidth = maxWidth }
        fun navigationBarColor(color: Int) = apply { popupInfo.navigationBarColor = color }
        /**
         * Stored, but no popup in these stubs reads it, so nothing can be dragged away, unlike
         * XPopup's bottom popups.
         */
        fun enableDrag(enable: Boolean) = apply { popupInfo.enableDrag = enable }
        fun popupAnimation(animation: PopupAnimation) = apply { popupInfo.popupAnimation = animation }

        fun asCustom(popupView: BasePopupView?): BasePopupView = popupView!!.also { it.popupInfo = popupInfo }
    }
}

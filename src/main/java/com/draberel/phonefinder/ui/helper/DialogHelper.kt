/*
 * Shows the app's popups through XPopup, each a custom view wrapped in a fresh builder, with the
 * colorBlue900 navigation bar on all but the settings dialog and a 330 dp width cap on several.
 * Callers' callbacks go straight into the dialog constructors, so result handling lives in the
 * dialogs themselves. Most popups are shown and forgotten. The network error popup is kept in
 * currentPopup for dismissPopup, and the clap tip dialog is kept so it is not stacked twice. Some
 * popups turn off back-press or outside-touch dismissal so they close only through their own
 * controls.
 */
package com.draberel.phonefinder.ui.helper

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.dpToPx
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.widget.AddTimeDialog
import com.draberel.phonefinder.ui.widget.AiDialog
import com.draberel.phonefinder.ui.widget.AiModeDialog
import com.draberel.phonefinder.ui.widget.ClapTipPopDialog
import com.draberel.phonefinder.ui.widget.CommuteDialog
import com.draberel.phonefinder.ui.widget.CommuteModeDialog
import com.draberel.phonefinder.ui.widget.ExitDialog
import com.draberel.phonefinder.ui.widget.GooglePayDialog
import com.draberel.phonefinder.ui.widget.LanguageTipsDialog
import com.draberel.phonefinder.ui.widget.NetworkErrorDialog
import com.draberel.phonefinder.ui.widget.NotificationPermissionDialog
import com.draberel.phonefinder.ui.widget.RatingDialog
import com.draberel.phonefinder.ui.widget.RemoveDialog
import com.draberel.phonefinder.ui.widget.SensitivityDialog
import com.draberel.phonefinder.ui.widget.SettingDialog
import com.draberel.phonefinder.ui.widget.ShareOrAdDialog
import com.draberel.phonefinder.ui.widget.SoundExitDialog
import com.draberel.phonefinder.ui.widget.SoundSaveDialog
import com.draberel.phonefinder.ui.widget.SoundTypeAdDialog
import com.draberel.phonefinder.ui.widget.UnlockSoundsDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup

/**
 * 弹窗辅助类
 */
object DialogHelper {
    /**
     * Set only by showNetworkErrorDialog; every other popup is shown without a kept reference, so
     * dismissPopup cannot close them.
     */
    private var currentPopup: BasePopupView? = null //当前的弹窗视图

    /**
     * 拍手提示弹窗
     */
    private var clapTipDialog: ClapTipPopDialog? = null

    /**
     * 移除弹窗
     */
    fun showRemoveDialog(context: Context, onDismissListener: () -> Unit) {
        // maxWidth takes pixels, so 330 dp is converted for the device density; the dialog can be
        // narrower but not wider.
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(RemoveDialog(context, onDismissListener))
            .show()
    }

    /**
     * 灵敏度弹窗
     */
    fun showSensitivityDialog(context: Context, onDismissListener: () -> Unit) {
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SensitivityDialog(context, onDismissListener))
            .show()
    }

    /**
     * 设置弹窗
     */
    fun showSettingDialog(context: Context, type: Int, onDismissListener: () -> Unit) {
        // Unlike the others, drag is off, the bar uses the 800 shade and no width cap is set; type
        // is passed through to SettingDialog.
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue800))
            .enableDrag(false)
            .asCustom(SettingDialog(context, type, onDismissListener))
            .show()
    }

    /**
     * 分享或广告弹窗
     */
    fun showShareOrAdDialog(context: Context, type: Int, onDismissListener: (Int) -> Unit) {
        // Outside taps are ignored while back press keeps the builder default; the Int result
        // comes from ShareOrAdDialog.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(ShareOrAdDialog(context, type, onDismissListener))
            .show()
    }

    /**
     * 提示音退出弹窗
     */
    fun showSoundExitDialog(context: Context, onDismissListener: (Int) -> Unit) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundExitDialog(context, onDismissListener))
            .show()
    }

    /**
     * 提示音保存弹窗
     */
    fun showSoundSaveDialog(context: Context, onDismissListener: (Int) -> Unit) {
        // Back and outside taps are both disabled, so the popup leaves only through
        // SoundSaveDialog's own controls and its Int callback.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundSaveDialog(context, onDismissListener))
            .show()
    }

    /**
     * 提示音广告弹窗
     */
    fun showSoundTypeAdDialog(context: Context, soundType: SoundTypeEnum, onWatchListener: () -> Unit) {
        // soundType is handed to SoundTypeAdDialog unchanged; onWatchListener is its only
        // callback.
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundTypeAdDialog(context, soundType, onWatchListener))
            .show()
    }

    /**
     * 解锁提示音弹窗
     */
    fun showUnlockSoundsDialog(context: Context, onWatchListener: () -> Unit) {
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(UnlockSoundsDialog(context, onWatchListener))
            .show()
    }

    /**
     * 销毁弹窗
     */
    fun dismissPopup(context: Context) {
        // Closes only the popup stored by showNetworkErrorDialog and does nothing when none is
        // stored; clearing the field stops a second call from dismissing it again.
        currentPopup?.dismiss()
        currentPopup = null
    }
    //展示加时弹窗
    fun showAddTimeDialog(context: Context, onDismissListener: () -> Unit) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AddTimeDialog(context, onDismissListener))
            .show()
    }

    /**
     * The default listener is a no-op, so callers that need no result can leave it out.
     */
    fun showAiDialog(context: Context, onDismissListener:()->Unit = {}) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AiDialog(context, onDismissListener))
            .show()
    }

    //展示AI模式
    fun showAiModeDialog(context: Context, onDismissListener: (Int) -> Unit) {
        // Outside taps are off but back press keeps the default, unlike the commute mode dialog,
        // which turns off both.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AiModeDialog(context, onDismissListener))
            .show()
    }

    //展示拍手提示弹窗
    fun showClapTipDialog(context: Context,onDismissListener:()->Unit){
        // A ClapTipPopDialog that is still showing is reused. Otherwise a new one is built with the
        // context and onDismissListener of this call.
        if (clapTipDialog?.isShow == true){
            // isShow is true here, so the existing dialog and its first listener are kept; the
            // listener passed to this call is not used.
            clapTipDialog?.show()
        }else{
            // The new dialog replaces the stored one, which was no longer showing.
            clapTipDialog = ClapTipPopDialog(context,onDismissListener)
            XPopup.Builder(context)
                .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
                .asCustom(clapTipDialog)
                .show()
        }
    }

    //展示通勤弹窗
    fun showCommuteDialog(context: Context, onDismissListener: () -> Unit = {}) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(CommuteDialog(context, onDismissListener))
            .show()
    }

    //展示通勤模式弹窗
    fun showCommuteModeDialog(context: Context, onDismissListener: (Int) -> Unit) {
        // Both dismissals are off, so only CommuteModeDialog can close itself.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(CommuteModeDialog(context, onDismissListener))
            .show()
    }

    //展示退出弹窗
    fun showExitDialog(context: Context, onDismissListener: (Int) -> Unit) {
        // ExitDialog reports its choice as an Int.
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(ExitDialog(context, onDismissListener))
            .show()
    }

    fun showGooglePayDialog(
        context: Context,
        type: Int = 1,
        onDismissListener: () -> Unit = {}
    ) {
        // Back is disabled while outside taps keep the builder default; it scales and fades in
        // from the center, and type defaults to 1.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(GooglePayDialog(context, type, onDismissListener))
            .show()
    }

    /**
     * 语言提示弹窗
     */
    fun showLanguageTipsDialog(context: Context, onDismissListener: (Int) -> Unit) {
        // Both dismissals are off, so the user must answer through LanguageTipsDialog.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(LanguageTipsDialog(context, onDismissListener))
            .show()
    }

    /**
     * 网络错误弹窗
     */
    fun showNetworkErrorDialog(context: Context) {
        // Kept in currentPopup so dismissPopup can close it from elsewhere; each call overwrites
        // the reference with the newest popup.
        currentPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(NetworkErrorDialog(context))
            .show()
    }

    /**
     * 通知权限弹窗
     */
    fun showNotificationPermissionDialog(context: Context, onAllowListener: () -> Unit) {
        // onAllowListener is handed to NotificationPermissionDialog unchanged.
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(NotificationPermissionDialog(context, onAllowListener))
            .show()
    }

    /**
     * 评分弹窗
     */
    fun showRatingDialog(
        context: Context,
        type: Int = 0,
        onDismissListener: (Boolean) -> Unit = {},
        onRatingScoreListener: (Int) -> Unit = {}
    ) {
        // type defaults to 0 and both listeners default to no-ops; RatingDialog receives both the
        // Boolean dismiss callback and the Int score callback.
        XPopup.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(RatingDialog(context, type, onDismissListener, onRatingScoreListener))
            .show()
    }
}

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
import popup.PopupBuilder

/**
 * 弹窗辅助类
 */
object DialogHelper {
    /**
     * Only showNetworkErrorDialog assigns this, so dismissPopup can close that popup alone. Other
     * dialogs shown here are not tracked.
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
        // Width is capped at 330dp, converted to pixels for the current screen density.
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(RemoveDialog(context, onDismissListener))
            .G()
    }

    /**
     * 灵敏度弹窗
     */
    fun showSensitivityDialog(context: Context, onDismissListener: () -> Unit) {
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SensitivityDialog(context, onDismissListener))
            .G()
    }

    /**
     * 设置弹窗
     */
    fun showSettingDialog(context: Context, type: Int, onDismissListener: () -> Unit) {
        // Dragging is disabled and no width cap is set, unlike the 330dp dialogs. Its navigation
        // bar is Blue800, where the others use Blue900.
        PopupBuilder.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue800))
            .enableDrag(false)
            .asCustom(SettingDialog(context, type, onDismissListener))
            .G()
    }

    /**
     * 分享或广告弹窗
     */
    fun showShareOrAdDialog(context: Context, type: Int, onDismissListener: (Boolean) -> Unit) {
        // Outside touch is disabled, but the back key still closes it.
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(ShareOrAdDialog(context, type, onDismissListener))
            .G()
    }

    /**
     * 提示音退出弹窗
     */
    fun showSoundExitDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        PopupBuilder.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundExitDialog(context, onDismissListener))
            .G()
    }

    /**
     * 提示音保存弹窗
     */
    fun showSoundSaveDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        // Back press and outside touch are both disabled, so closing relies on the dialog's own
        // controls.
        PopupBuilder.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundSaveDialog(context, onDismissListener))
            .G()
    }

    /**
     * 提示音广告弹窗
     */
    fun showSoundTypeAdDialog(context: Context, soundType: SoundTypeEnum, onWatchListener: () -> Unit) {
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(SoundTypeAdDialog(context, soundType, onWatchListener))
            .G()
    }

    /**
     * 解锁提示音弹窗
     */
    fun showUnlockSoundsDialog(context: Context, onWatchListener: () -> Unit) {
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(UnlockSoundsDialog(context, onWatchListener))
            .G()
    }

    /**
     * 销毁弹窗
     */
    fun dismissPopup(context: Context) {
        // Null-safe when nothing is stored. Clearing the reference afterwards makes a repeated
        // call do nothing.
        currentPopup?.m()
        currentPopup = null
    }
    //展示加时弹窗
    fun showAddTimeDialog(context: Context, onDismissListener: () -> Unit) {
        PopupBuilder.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AddTimeDialog(context, onDismissListener))
            .G()
    }

    /**
     * The listener defaults to a no-op, so callers may omit it.
     */
    fun showAiDialog(context: Context, onDismissListener:()->Unit = {}) {
        PopupBuilder.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AiDialog(context, onDismissListener))
            .G()
    }

    //展示AI模式
    fun showAiModeDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        // Outside touch is disabled, but the back key still closes it.
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(AiModeDialog(context, onDismissListener))
            .G()
    }

    //展示拍手提示弹窗
    fun showClapTipDialog(context: Context,onDismissListener:()->Unit){
        // The first ClapTipPopDialog is kept and reused on every later call, so the context and
        // onDismissListener passed on later calls are not used.
        if (clapTipDialog!=null){
            clapTipDialog?.G()
        }else{
            clapTipDialog = ClapTipPopDialog(context,onDismissListener)
            PopupBuilder.Builder(context)
                .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
                .asCustom(clapTipDialog)
                .G()
        }
    }

    //展示通勤弹窗
    fun showCommuteDialog(context: Context, onDismissListener: () -> Unit = {}) {
        PopupBuilder.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(CommuteDialog(context, onDismissListener))
            .G()
    }

    //展示通勤模式弹窗
    fun showCommuteModeDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        // Back press and outside touch are both disabled, so closing relies on the dialog's own
        // controls.
        PopupBuilder.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(CommuteModeDialog(context, onDismissListener))
            .G()
    }

    //展示退出弹窗
    fun showExitDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(ExitDialog(context, onDismissListener))
            .G()
    }

    fun showGooglePayDialog(
        context: Context,
        type: Int = 1,
        onDismissListener: () -> Unit = {}
    ) {
        // The back key is disabled, but outside touch still closes it. It uses a centred
        // scale-and-fade animation instead of the default.
        PopupBuilder.Builder(context)
            .dismissOnBackPressed(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(GooglePayDialog(context, type, onDismissListener))
            .G()
    }

    /**
     * 语言提示弹窗
     */
    fun showLanguageTipsDialog(context: Context, onDismissListener: (Boolean) -> Unit) {
        // Back press and outside touch are both disabled, so closing relies on the dialog's own
        // controls.
        PopupBuilder.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(LanguageTipsDialog(context, onDismissListener))
            .G()
    }

    /**
     * 网络错误弹窗
     */
    fun showNetworkErrorDialog(context: Context) {
        // The result is kept for dismissPopup. A second call overwrites the reference, so only the
        // latest network error popup can be closed through dismissPopup.
        currentPopup = PopupBuilder.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(NetworkErrorDialog(context))
            .G()
    }

    /**
     * 通知权限弹窗
     */
    fun showNotificationPermissionDialog(context: Context, onAllowListener: () -> Unit) {
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(NotificationPermissionDialog(context, onAllowListener))
            .G()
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
        PopupBuilder.Builder(context)
            .maxWidth(330.dpToPx())
            .navigationBarColor(ColorUtils.getColor(R.color.colorBlue900))
            .asCustom(RatingDialog(context, type, onDismissListener, onRatingScoreListener))
            .G()
    }
}

/*
 * Shows a bottom sheet for one of four settings picked by type: sound sensitivity, sound, flash
 * light or vibration. onCreate fills the shared layout for that type and wires either a switch or
 * a slider that writes each change straight into AppSettingsStore. It also prints a summary line
 * built from the stored values. Once the popup is ready, a native or banner ad is loaded according
 * to remote config, with the ad slot chosen by the same type. The close icon only dismisses, while
 * the setting link dismisses and then calls onDismissListener.
 */
package com.draberel.phonefinder.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdBottomPopup
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.DialogSettingBinding
import com.draberel.phonefinder.ui.enums.LightModeEnum
import com.draberel.phonefinder.ui.enums.VibrationModeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import kotlin.math.roundToLong

/**
 * Type 0, or any value outside 1..4, leaves the layout as inflated. It also gets no ad config and
 * an empty click tag.
 */
class SettingDialog(
    context: Context,
    var type: Int,//0:无灵敏度、闪光和音效；1:灵敏度；2:音效；3:闪光灯；4:震动
    var onDismissListener: () -> Unit
) : BaseAdBottomPopup<DialogSettingBinding>(context) {

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        binding?.run {
            when (type) {
                4 -> {
                    // Branches 2 to 4 share switchButton and iconIv, and each branch wires them to
                    // its own AppSettingsStore flag.
                    setupVibrationSwitch()
                    titleTv.text = context.getString(R.string.vibration_setting)
                    lineSoundSensitivity.visibility = View.GONE

                    constraintType.visibility = View.VISIBLE
                    tvSetting.visibility = View.VISIBLE
                    contentTv.visibility = View.VISIBLE
                    nameTv.text = context.getString(R.string.vibration)
                    tvSetting.text = context.getString(R.string.home_setting_dialog_vibration)
                    val modes = VibrationModeEnum.entries
                    // A stored mode of 0 falls back to the first enum entry. Otherwise the entry
                    // whose type equals the stored mode supplies the name, and if no entry
                    // matches, the mode text stays empty.
                    val mode = if (AppSettingsStore.vibrationMode != 0) {
                        var res = ""
                        modes.forEach {
                            if (it.type == AppSettingsStore.vibrationMode) {
                                res = context.getString(it.nameRes)
                            }
                        }
                        res
                    } else
                        context.getString(modes[0].nameRes)

                    contentTv.text = context.getString(R.string.home_setting_dialog_mode, mode)
                }

                3 -> {
                    setupFlashSwitch()
                    titleTv.text = context.getString(R.string.flash_setting)
                    lineSoundSensitivity.visibility = View.GONE

                    constraintType.visibility = View.VISIBLE
                    tvSetting.visibility = View.VISIBLE
                    contentTv.visibility = View.VISIBLE
                    nameTv.text = context.getString(R.string.flash_light)
                    tvSetting.text = context.getString(R.string.home_setting_dialog_flash)
                    val modes = LightModeEnum.entries
                    // Same lookup as the vibration branch, run against LightModeEnum and
                    // lightMode.
                    val mode = if (AppSettingsStore.lightMode != 0) {
                        var res = ""
                        modes.forEach {
                            if (it.type == AppSettingsStore.lightMode) {
                                res = context.getString(it.nameRes)
                            }
                        }
                        res
                    } else
                        context.getString(modes[0].nameRes)

                    contentTv.text = context.getString(R.string.home_setting_dialog_mode, mode)
                }

                2 -> {
                    setupSoundSwitch()
                    titleTv.text = context.getString(R.string.setting_sound)
                    lineSoundSensitivity.visibility = View.GONE

                    constraintType.visibility = View.VISIBLE
                    tvSetting.visibility = View.VISIBLE
                    contentTv.visibility = View.VISIBLE

                    nameTv.text = context.getString(R.string.sound)
                    tvSetting.text = context.getString(R.string.home_setting_dialog_sound)

                    val isSound = AppSettingsStore.isSound
                    // valueMillis is cut to whole seconds, so 30000 ms gives 30 and 1500 ms gives
                    // 1. A result of 0 is shown as the infinite-duration text.
                    val soundDuration = AppSettingsStore.soundTime.valueMillis / 1000
                    val soundVolume = AppSettingsStore.soundVolume
                    val settingValue = context.getString(
                        R.string.home_setting_dialog_sound_value,
                        soundVolume.toString()
                    )
                    val settingSound = if (soundDuration == 0L) {
                        context.getString(R.string.home_setting_dialog_sound_duration_infinite)
                    } else {
                        context.getString(
                            R.string.home_setting_dialog_sound_duration,
                            soundDuration.toString()
                        )
                    }

                    // With sound on, the summary joins the duration and volume parts; with sound
                    // off, only the volume part appears. The summary is built once here and is not
                    // rebuilt when the switch is toggled.
                    val value = if (isSound) settingSound + settingValue else settingValue
                    contentTv.text = context.getString(R.string.home_setting_dialog_mode, value)
                }

                1 -> {
                    setupSensitivitySlider()
                    titleTv.text = context.getString(R.string.setting_sound_sensitivity)
                    // The sensitivity type swaps the switch row for the slider row and hides
                    // contentTv, showing the value in tvSensitivity instead.
                    // setupSensitivitySlider runs first, so the value read below is already
                    // clamped and snapped.
                    lineSoundSensitivity.visibility = View.VISIBLE

                    constraintType.visibility = View.GONE
                    tvSetting.visibility = View.VISIBLE
                    contentTv.visibility = View.GONE

                    tvSensitivity.visibility = View.VISIBLE
                    tvSensitivity.text = context.getString(
                        R.string.home_setting_dialog_sensitivity,
                        AppSettingsStore.soundSensitivityValue.toString()
                    )
                }

                else -> {

                }
            }

            // The close icon dismisses without any callback, while tvSetting uses dismissWith so
            // onDismissListener runs only after the popup has finished dismissing.
            imageClose.setThrottledClick(getSettingTag()) {
                dismiss()
            }

            tvSetting.setThrottledClick(getSettingTag()) {
                dismissWith {
                    onDismissListener.invoke()
                }
            }
        }
    }

    override fun getPopupTagName(): String = "SettingDialog"

    /**
     * Only the values "native" and "banner" load an ad. Any other remote value, or a null slot
     * config as for type 0, leaves both ad views empty.
     */
    override fun onPopupReady() {
        binding?.apply {
            val adType = RemoteConfigHelper.settingDialogAdType
            if (adType == "native") {
                val ad = getNativeAdConfig()
                ad?.let { initNativeAd(it, nativeAdView) }
            } else if (adType == "banner") {
                val ad = getBannerAdConfig()
                ad?.let { initBannerAd(it, bannerAdView) }
            }
        }
    }

    /**
     * Maps type to its banner slot in remote config, and types outside 1..4 yield null so no
     * banner is requested.
     */
    private fun getBannerAdConfig(): IaaAdConfig? =
        when (type) {
            1 -> RemoteConfigHelper.bannerAdConfig.sensitivePopup
            2 -> RemoteConfigHelper.bannerAdConfig.soundPopup
            3 -> RemoteConfigHelper.bannerAdConfig.flashPopup
            4 -> RemoteConfigHelper.bannerAdConfig.vibrationPopup
            else -> null
        }

    /**
     * Same mapping as the banner lookup, but over the native ad slots.
     */
    private fun getNativeAdConfig(): IaaNativeAdConfig? =
        when (type) {
            1 -> RemoteConfigHelper.nativeAdConfig.sensitivitySettingPopup
            2 -> RemoteConfigHelper.nativeAdConfig.soundSettingPopup
            3 -> RemoteConfigHelper.nativeAdConfig.flashLightSettingPopup
            4 -> RemoteConfigHelper.nativeAdConfig.vibrationSettingPopup
            else -> null
        }

    /**
     * Label handed to every throttled click in this dialog; it is empty for types outside 1..4.
     */
    private fun getSettingTag(): String =
        when (type) {
            1 -> "Sound_Sensitivity"
            2 -> "Sound_Setting"
            3 -> "Flash_Setting"
            4 -> "Vibration_Setting"
            else -> ""
        }

    override fun getImplLayoutId(): Int = R.layout.dialog_setting

    /**
     * binding is cleared after super.onDestroy, so any later binding?. access in this class does
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Clamps and snaps the stored sensitivity before configuring the slider, because Material's
     * Slider rejects a value outside valueFrom..valueTo or off the stepSize grid. Any correction
     * is written back to AppSettingsStore so the summary and later reads agree with the slider.
     */
    private fun setupSensitivitySlider() {
        var currentValue = AppSettingsStore.soundSensitivityValue
        val step = RemoteConfigHelper.soundSensitivityStep 
        val min = RemoteConfigHelper.soundSensitivityMin
        val max = RemoteConfigHelper.soundSensitivityMax

        // Out-of-range values are pulled to the nearest bound: with min 10 and max 100, a stored
        // 150 becomes 100 and a stored 3 becomes 10.
        if (currentValue !in min..max) {
            currentValue = currentValue.coerceAtMost(max).coerceAtLeast(min)
            AppSettingsStore.soundSensitivityValue = currentValue
        }

        // Snap the stored value down onto the slider's step grid
        val diff = currentValue - min
        // A step of zero or below falls back to 10, which also keeps the modulo and division from
        // hitting zero. Example: min 10, step 10 and a stored 37 give a diff of 27 and a remainder
        // of 7, so the value becomes 10 + 2 * 10 = 30.
        val stepLong = if (step <= 0) 10L else step
        if (diff % stepLong != 0L) {
            currentValue = min + (diff / stepLong) * stepLong
            AppSettingsStore.soundSensitivityValue = currentValue
        }

        binding?.run {
            sensitivityTv.text = context.getString(
                R.string.multiple_format,
                currentValue.toString()
            )
            
            slider.run {
                valueFrom = min.toFloat()
                valueTo = max.toFloat()
                stepSize = stepLong.toFloat()
                value = currentValue.toFloat()

                setLabelFormatter { value ->
                    "${String.format("%.1f", value)}s"
                }

                // The listener is registered after the initial value is assigned, so only later
                // changes reach it. fromUser is ignored, so programmatic changes are saved as
                // well. Each value is rounded to a Long, stored, and mirrored in both text views.
                addOnChangeListener { slider, value, fromUser ->
                    val newValue = value.roundToLong()
                    sensitivityTv.text = context.getString(
                        R.string.multiple_format,
                        newValue.toString()
                    )

                    AppSettingsStore.soundSensitivityValue = newValue

                    tvSensitivity.text = context.getString(
                        R.string.home_setting_dialog_sensitivity,
                        AppSettingsStore.soundSensitivityValue.toString()
                    )

                    // Landing exactly on the minimum shows the low-sensitivity tip and landing on
                    // the maximum shows the high one; values in between show no toast.
                    when (value) {
                        slider.valueFrom -> ToastUtils.showShort(R.string.sound_sensitivity_low_tips)
                        slider.valueTo -> ToastUtils.showShort(R.string.sound_sensitivity_high_tips)
                    }
                }
            }
        }
    }

    /**
     * Syncs the switch and icon to the stored sound flag and then saves every toggle immediately.
     * isChecked is set before the listener is attached, so the initial assignment does not write
     * back to the store.
     */
    private fun setupSoundSwitch() {
        val isSound = AppSettingsStore.isSound
        binding?.let { binding ->
            binding.switchButton.apply {
                isChecked = isSound
                binding.iconIv.setImageResource(
                    if (isSound) R.drawable.ic_setting_sound else R.drawable.ic_setting_sound_off
                )
                setOnCheckedChangeListener { _, isChecked ->
                    binding.iconIv.setImageResource(
                        if (isChecked) R.drawable.ic_setting_sound else R.drawable.ic_setting_sound_off
                    )
                    AppSettingsStore.isSound = isChecked
                }
            }
        }
    }

    /**
     * Same pattern as setupSoundSwitch, applied to the vibration flag and its two icons.
     */
    private fun setupVibrationSwitch() {
        val isVibration = AppSettingsStore.isVibration
        binding?.let { binding ->
            binding.switchButton.apply {
                isChecked = isVibration
                binding.iconIv.setImageResource(
                    if (isVibration) R.drawable.ic_use_step_3 else R.drawable.ic_use_step_33
                )
                setOnCheckedChangeListener { _, isChecked ->
                    binding.iconIv.setImageResource(
                        if (isChecked) R.drawable.ic_use_step_3 else R.drawable.ic_use_step_33
                    )
                    AppSettingsStore.isVibration = isChecked
                }
            }
        }
    }

    /**
     * Same pattern as setupSoundSwitch, applied to the flash light flag and its on/off icons.
     */
    private fun setupFlashSwitch() {
        val isFlash = AppSettingsStore.isFlashLight
        binding?.let { binding ->
            binding.switchButton.apply {
                isChecked = isFlash
                binding.iconIv.setImageResource(
                    if (isFlash) R.drawable.ic_setting_flash_light else R.drawable.ic_setting_flash_light_off
                )
                setOnCheckedChangeListener { _, isChecked ->
                    binding.iconIv.setImageResource(
                        if (isChecked) R.drawable.ic_setting_flash_light else R.drawable.ic_setting_flash_light_off
                    )
                    AppSettingsStore.isFlashLight = isChecked
                }
            }
        }
    }

}

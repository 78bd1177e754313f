/*
 * Shows a preview of one alarm sound, either a built-in or custom sound type or a downloaded meme
 * sound, lets the user play and stop it, and saves the choice into AppSettingsStore. lazyLoad
 * reads the fragment arguments and wires the play button, and initView fills the sensitivity,
 * sound, flash and vibration rows from stored settings. The playing flag is shared by the toggle
 * methods, the audio picker callback and the playback-finished callbacks, and updatePlayIcon turns
 * it into the button image. Saving and leaving both go through handleSave, applySelectedSound and
 * navigateBack, which shows an interstitial before navigating by the incoming tag.
 */
package com.draberel.phonefinder.ui.fragment

import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.FileUtils
import com.draberel.phonefinder.databinding.FragmentSoundPreviewBinding
import com.draberel.phonefinder.ui.bean.MemeSoundBean
import com.draberel.phonefinder.ui.enums.LightModeEnum
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.enums.VibrationModeEnum
import com.draberel.phonefinder.ui.helper.AlertPlayer
import com.draberel.phonefinder.ui.helper.AnalyticsHelper
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.PermissionHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import kotlin.math.roundToLong
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import network.FileDownloader

/**
 * Ads come from BaseAdFragment1: the interstitial loaded in lazyLoad is the one navigateBack later
 * shows.
 */
class SoundTypePreviewFragment : BaseAdFragment1<BaseViewModel, FragmentSoundPreviewBinding>() {
    /**
     * True from the moment playback starts until the user stops it or AlertPlayer reports that it
     * finished.
     */
    private var playing: Boolean = false
    /**
     * Becomes true once a custom file has been copied into app storage, which lets the CUSTOM type
     * play and be saved.
     */
    private var isSuccess: Boolean? = false
    private var tag: String = ""

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A successful copy only marks the custom sound as ready and
     * plays it at once; storing it as the sound type still needs another save.
     */
    private val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            val copied = FileUtils.copyUriToFile(
                requireContext(),
                uri,
                FileUtils.getFilePath(requireContext(), "custom/sound.mp3")
            )
            if (copied) {
                isSuccess = true
                playing = true
                binding.soundTypeView.setImage(R.drawable.ic_music_checked)
                updatePlayIcon()
                AlertPlayer.playSound(requireContext(), path = "custom/sound.mp3") {
                    playing = false
                    updatePlayIcon()
                }
            }
        }

    override fun createPageTag(): String {
        return "SoundTypePreviewFragment"
    }

    /**
     * The remote config value picks the ad format, and any value other than "native" or "banner"
     * shows no ad.
     */
    override fun onAdsInitialized() {
        when (RemoteConfigHelper.soundTypePreviewAdType) {
            "native" -> {
                val config = RemoteConfigHelper.nativeAdConfig.soundTypePreview
                initNativeAd(config, binding.nativeAdView)
            }

            "banner" -> {
                val config = RemoteConfigHelper.bannerAdConfig.soundTypePreview
                initBannerAd(config, binding.bannerAdView)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()


        // Exactly one of "item" and "memeSound" is expected, and each block below sets up the
        // sound view and play button for its own kind.
        val bean: SoundTypeEnum? = arguments?.getParcelable("item")
        val memeSound = arguments?.getParcelable<MemeSoundBean>("memeSound")
        // getBoolean yields false for a missing key and null only when there are no arguments at
        // all.
        isSuccess = arguments?.getBoolean("isSuccess")
        // A missing tag becomes the text "null" through toString, which is why navigateBack also
        // checks for that string.
        tag = arguments?.getString("tag").toString()
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.soundType)
        with(binding) {
            bean?.let { soundTypeItem ->
                val imageRes = if (soundTypeItem == SoundTypeEnum.CUSTOM) {
                    // A CUSTOM entry shows the checked music icon only after a file has been
                    // picked.
                    if (isSuccess == true) R.drawable.ic_music_checked else soundTypeItem.iconRes
                } else soundTypeItem.iconRes
                soundTypeView.setImage(imageRes)
                soundTypeView.setCircleVisible(true)
                soundTypeView.setShadowVisible(true)
                // The crown icon marks sounds that AppSettingsStore reports as listed.
                if (AppSettingsStore.isSoundTypeListed(soundTypeItem)) {
                    imageCrown.visibility = View.VISIBLE
                } else {
                    imageCrown.visibility = View.GONE
                }
                icPlay.setThrottledClick(pageTag) {
                    // Reads the isSuccess field when tapped, not at setup, so a file picked later
                    // is already taken into account.
                    toggleSoundType(soundTypeItem, isSuccess)
                }
            }
            memeSound?.let { bean ->
                soundTypeView.setFillMode(3f)
                soundTypeView.setImage(R.drawable.image_error, bean.icon)
                soundTypeView.setCircleVisible(true)
                soundTypeView.setShadowVisible(true)
                // Meme sounds show the crown when the bean says an ad is needed.
                if (bean.needAd) {
                    imageCrown.visibility = View.VISIBLE
                } else {
                    imageCrown.visibility = View.GONE
                }
                icPlay.setThrottledClick(pageTag) {
                    toggleMemeSound(bean)
                }
            }
        }
        AnalyticsHelper.reportKeyContent(
            "sound_save_pop",
            RemoteConfigHelper.soundSavePopConfig.id
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupSensitivitySetting()
        setupSoundSetting()
        setupLightModeSetting()
        setupVibrationSetting()
        // Tied to viewLifecycleOwner, so the callback goes away with the view, and the system back
        // button also runs through navigateBack and its interstitial.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun setupToolbar() {
        with(binding.layoutToolbar.toolbar) {
            setupToolbar(pageTag, getString(R.string.sound), R.drawable.ic_back, R.menu.menu_save, {
                navigateBack()
            }, {
                // Only the save item is consumed; returning false leaves other menu items to
                // default handling.
                if (it.itemId == R.id.save) {
                    handleSave("save")
                    return@setupToolbar true
                }
                false
            })
        }
    }

    private fun navigateBack() {
        // The interstitial call comes first, so it runs on every exit path, even when no tag
        // branch matches.
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.soundType)
        if (tag == "" || tag == "null") {
            nav().navigateUp()
            return // 提前返回，避免执行后续逻辑
        }
        // Returns to createServiceFragment without removing it and saves the state of the popped
        // entries; any other tag matches no branch here, so only the interstitial call runs.
        if (tag == "CreateServiceFragment") {
            nav().popBackStack(R.id.createServiceFragment, false, true)
        } else if (tag == "UninstallPage_DeleteTipsFragment") {
            navigateFromFragment(R.id.homeFragment)
        }
    }

    private fun setupLightModeSetting() {
        val isFlashlightOn = AppSettingsStore.isFlashLight

        with(binding) {
            switchButtonFlash.isChecked = isFlashlightOn
            switchButtonFlash.setOnCheckedChangeListener { _, isChecked ->
                AppSettingsStore.isFlashLight = (isChecked)
            }
            val allModes = LightModeEnum.entries
            // A stored mode of 0 shows the first enum entry's name; any other value shows the
            // entry with that type, or an empty name if none matches.
            val modeName = if (AppSettingsStore.lightMode != 0) {
                allModes.firstNotNullOfOrNull { mode ->
                    if (mode.type == AppSettingsStore.lightMode) {
                        getString(mode.nameRes)
                    } else null
                } ?: ""
            } else {
                getString(allModes[0].nameRes)

            }
            val setLabel = getString(R.string.home_setting_dialog_mode, modeName)

            contentTvFlash.text = setLabel

            imageFlashSetting.setThrottledClick(pageTag) {
                navigateFromFragment(R.id.flashLightFragment)
            }
        }
    }

    private fun setupSensitivitySetting() {
        var currentSensitivity = AppSettingsStore.soundSensitivityValue
        val step = RemoteConfigHelper.soundSensitivityStep
        val minValue = RemoteConfigHelper.soundSensitivityMin
        val maxValue = RemoteConfigHelper.soundSensitivityMax
        // Clamps a stored value that is outside the remote range and writes it back, for example
        // 150 with max 100 becomes 100.
        if (currentSensitivity !in minValue..maxValue) {
            currentSensitivity = currentSensitivity.coerceAtMost(maxValue).coerceAtLeast(minValue)
            AppSettingsStore.soundSensitivityValue = (currentSensitivity)
        }
        // Fall back to a step of 10 when the configured step is not positive
        val safeStep = if (step <= 0) 10L else step
        // Snaps down to the step grid that starts at minValue. With min 10, step 10 and value 37,
        // diff is 27, alignedSteps is 2 and the remainder is 7, so the value becomes 30 and is
        // saved. The slider needs this because a value off its stepSize grid is not accepted.
        val diff = currentSensitivity - minValue
        val alignedSteps = diff / safeStep
        if (diff % safeStep != 0L) {
            currentSensitivity = minValue + alignedSteps * safeStep
            AppSettingsStore.soundSensitivityValue =(currentSensitivity)
        }
        val sensitivityText = currentSensitivity.toString()
        with(binding) {
            sensitivityTv.text = getString(R.string.multiple_format, sensitivityText)
            tvSensitivity.text = getString(
                R.string.home_setting_dialog_sensitivity,
                AppSettingsStore.soundSensitivityValue.toString()
            )

            // Range and step are set before value, so the value checked against them is already
            // clamped and aligned.
            slider.valueFrom = minValue.toFloat()
            slider.valueTo = maxValue.toFloat()
            slider.stepSize = safeStep.toFloat()
            slider.value = currentSensitivity.toFloat()

            slider.setLabelFormatter { value ->
                "%.1f".format(value) + "s"
            }
            // The listener is added after the first value is set, so setup shows no toast, and
            // every later change is rounded and saved at once. The toasts fire only when the value
            // equals an end of the range exactly.
            slider.addOnChangeListener { slider, value, fromUser ->
                val newSensitivity = value.roundToLong()
                sensitivityTv.text =
                    slider.context.getString(R.string.multiple_format, newSensitivity.toString())
                AppSettingsStore.soundSensitivityValue = (newSensitivity)
                when (value) {
                    slider.valueFrom -> {
                        ToastUtils.showShort(R.string.sound_sensitivity_low_tips)
                    }

                    slider.valueTo -> {
                        ToastUtils.showShort(R.string.sound_sensitivity_high_tips)
                    }
                }
            }
        }
    }

    private fun setupSoundSetting() {
        val isSoundEnabled = AppSettingsStore.isSound
        with(binding) {
            switchButtonSound.isChecked = isSoundEnabled
            switchButtonSound.setOnCheckedChangeListener { _, isChecked ->
                AppSettingsStore.isSound = isChecked
            }
            // Milliseconds become whole seconds, for example 30000 gives 30, and 0 means the sound
            // has no time limit.
            val durationSeconds = AppSettingsStore.soundTime.valueMillis / 1000

            val volume = AppSettingsStore.soundVolume

            val volumeText =
                requireContext().getString(R.string.home_setting_dialog_sound_value, volume.toString())

            val durationText = if (durationSeconds == 0L) {
                requireContext().getString(R.string.home_setting_dialog_sound_duration_infinite)
            } else {
                requireContext().getString(
                    R.string.home_setting_dialog_sound_duration,
                    durationSeconds.toString()
                )
            }
            // With sound turned off only the volume part is shown; the duration is added only when
            // sound is on.
            contentTvSound.text = if (isSoundEnabled) {
                requireContext().getString(
                    R.string.home_setting_dialog_mode,
                    durationText + volumeText
                )
            } else {
                requireContext().getString(R.string.home_setting_dialog_mode, volumeText)
            }

            imageSoundSetting.setThrottledClick(pageTag) {
                navigateFromFragment(R.id.soundFragment)
            }
        }
    }

    private fun setupVibrationSetting() {
        val isVibrationEnabled = AppSettingsStore.isVibration
        with(binding) {
            switchButtonVibration.isChecked = isVibrationEnabled
            switchButtonVibration.setOnCheckedChangeListener { _, isChecked ->
                AppSettingsStore.isVibration = (isChecked)
            }
            val allModes = VibrationModeEnum.entries
            // Same lookup as the light mode row: 0 shows the first entry, otherwise the entry with
            // the matching type or an empty name.
            val modeName = if (AppSettingsStore.vibrationMode != 0) {
                allModes.firstNotNullOfOrNull { mode ->
                    if (mode.type == AppSettingsStore.vibrationMode) {
                        getString(mode.nameRes)
                    } else null
                } ?: ""
            } else {
                getString(allModes[0].nameRes)
            }
            val setLabel = getString(R.string.home_setting_dialog_mode, modeName)
            contentTvVibration.text = setLabel

            imageVibrationSetting.setThrottledClick(pageTag) {
                navigateFromFragment(R.id.vibrationFragment)
            }
        }
    }

    /**
     * Plays the file that FileDownloader names for the bean's sound. The completion callback
     * resets the flag so the icon goes back to play when the clip ends.
     */
    private fun toggleMemeSound(bean: MemeSoundBean) {
        if (playing) {
            playing = false
            AlertPlayer.stopSound()
        } else {
            playing = true
            AlertPlayer.playSound(
                requireContext(), path = FileDownloader.buildFileName(bean.sound)
            ) {
                playing = false
                updatePlayIcon()
            }
        }
        // Called after both branches so the icon follows the flag, whether playback was started or
        // stopped.
        updatePlayIcon()
    }

    /**
     * isSuccess is passed from the field at click time. A CUSTOM type with no copied file only
     * shows a hint and leaves playing false; the other types play their bundled resource.
     */
    private fun toggleSoundType(ste: SoundTypeEnum, isSuccess: Boolean?) {
        if (ste == SoundTypeEnum.CUSTOM) {
            if (playing) {
                playing = false
                AlertPlayer.stopSound()
            } else {
                if (isSuccess == true) {
                    playing = true
                    AlertPlayer.playSound(requireContext(), path = "custom/sound.mp3") {
                        playing = false
                        updatePlayIcon()
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.sound_type_preview_tips))
                }
            }
        } else {
            if (playing) {
                playing = false
                AlertPlayer.stopSound()
            } else {
                playing = true
                AlertPlayer.playSound(requireContext(), ste.soundRes) {
                    playing = false
                    updatePlayIcon()
                }
            }
        }
        updatePlayIcon()
    }

    /**
     * Completion callbacks can arrive after the view is gone, so the binding is only touched while
     * the fragment is added, visible and has a view. soundTypeNum goes up on each call made while
     * playing, which in the shown paths means once for each start of playback.
     */
    fun updatePlayIcon() {
        if (!isAdded || !isVisible || view == null) return

        if (playing) {
            binding.icPlay.setImageResource(R.drawable.ic_stop)
            AppSettingsStore.soundTypeNum += 1
        } else {
            binding.icPlay.setImageResource(R.drawable.ic_preview_play)
        }
    }

    private fun requestAudioPermission() {
        // The picker opens only once READ_MEDIA_AUDIO is granted, filtered to audio MIME types.
        PermissionHelper.requestPermission(
            context = requireContext(),
            permission = Manifest.permission.READ_MEDIA_AUDIO,
            onGrantedListener = {
                pickAudioLauncher.launch("audio/*")
            })
    }

    private fun handleSave(from: String) {
        // With the remote pop-up on, a dialog result of 1 does nothing and keeps the user here;
        // any other result goes on as if there were no dialog.
        if (RemoteConfigHelper.soundSavePopConfig.sound_save_pop) {
            DialogHelper.showSoundSaveDialog(requireContext()) { isPositive ->
                when (isPositive) {
                    1 -> {}
                    else -> {
                        if (from == "back") {
                            navigateBack()
                        } else {
                            applySelectedSound()
                        }
                    }
                }
            }
        } else {
            if (from == "back") {
                navigateBack()
            } else {
                applySelectedSound()
            }
        }
    }

    private fun applySelectedSound() {
        // Re-reads the arguments instead of keeping them from lazyLoad.
        val bean: SoundTypeEnum? = arguments?.getParcelable("item")
        val memeSound = arguments?.getParcelable<MemeSoundBean>("memeSound")
        bean?.let {
            if (it == SoundTypeEnum.CUSTOM) {
                if (isSuccess == true) {
                    AppSettingsStore.soundType = it
                    navigateBack()
                } else {
                    // A CUSTOM type with no file yet cannot be saved. The dialog either leaves on
                    // result 1 or opens the permission and picker flow, and after that the user
                    // has to save again.
                    DialogHelper.showSoundExitDialog(requireContext()) { isPositive ->
                        when (isPositive) {
                            1 -> {
                                navigateBack()
                            }

                            else -> {
                                requestAudioPermission()
                            }
                        }
                    }
                }
            } else {
                AppSettingsStore.soundType = it
                navigateBack()
            }
        }
        memeSound?.let {
            // Meme sounds are stored as the MEME type plus the bean itself, so both settings have
            // to be written together.
            AppSettingsStore.soundType = (SoundTypeEnum.MEME)
            AppSettingsStore.memeSound = (it)
            navigateBack()
            Toast.makeText(
                requireContext(),
                R.string.applied_successfully,
                Toast.LENGTH_LONG
            ).show()


        }
    }

    override fun onDestroyView() {
        // Stops any preview before the view is torn down, so playback does not outlive the page.
        AlertPlayer.stopSound()
        super.onDestroyView()
    }
}

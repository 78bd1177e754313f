/*
 * Lets the user build one battery-notification entry and append it to a JSON list kept in
 * AppSettingsStore. The four trigger handlers set triggerType, and the two sliders write
 * highChargeLevel and lowChargeLevel. onSaveClick reads these fields and the name field, validates
 * them, serializes the list and pops back. The audio button saves the name, asks for
 * READ_MEDIA_AUDIO, opens the system content picker and passes the picked file to the sound
 * preview page. refreshViews writes the fields back into the views, so the fields, not the
 * widgets, hold the page state.
 */
package com.draberel.phonefinder.ui.fragment

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.FileUtils
import com.draberel.phonefinder.databinding.FragmentCreateserviceBinding
import com.draberel.phonefinder.ui.bean.CreateServiceData
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.PermissionHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 创建服务页
 *
 * - 触发器选择：已连接 / 已断开 / 高于某电量 / 低于某电量
 * - 显示/隐藏阈值 Slider + 实时百分比
 * - 服务命名输入
 * - 音频：从系统选择文件后跳到试听页
 * - 创建：以 JSON 列表保存到设置中
 */
class CreateServiceFragment : BaseAdFragment1<BaseViewModel, FragmentCreateserviceBinding>() {

    /** 0=未选, 1=已连接, 2=已断开, 3=高于, 4=低于 */
    private var triggerType = 0
    /**
     * Holds the last entry built by onSaveClick.
     */
    private var createServiceData: CreateServiceData? = null
    private var serviceName = ""
    /**
     * Defaults shown on first open. Both levels are saved with every entry, even for connect or
     * disconnect triggers, so a type-1 entry still stores 80 and 20 unless the sliders were moved.
     */
    private var highChargeLevel = 80  // 高于阈值（默认80%）
    private var lowChargeLevel = 20   // 低于阈值（默认20%）

    /** 系统内容选择器 — 选择本地音频文件 */
    private val audioPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onAudioPicked(uri)
    }

    override fun createPageTag() = "CreateServiceFragment"

    /**
     * Only "native" and "banner" from remote config place an ad; any other value leaves both ad
     * views untouched here.
     */
    override fun onAdsInitialized() {
        val adType = RemoteConfigHelper.createServiceAdType
        when (adType) {
            "native" -> {
                val content = RemoteConfigHelper.nativeAdConfig.createService
                initNativeAd(content, binding.nativeAdView)
            }
            "banner" -> {
                val content = RemoteConfigHelper.bannerAdConfig.createService
                initBannerAd(content, binding.bannerAdView)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Preloads the same interstitial config that navigateBack later shows, both after a save
        // and on toolbar back.
        loadInterstitialAd(RemoteConfigHelper.interstitialAdConfig.createServiceBack)

        // Runs before the change listeners are attached, so setting the slider values here does
        // not fire onHighLevelChanged or onLowLevelChanged; refreshViews writes the percentage
        // texts directly instead.
        refreshViews()

        binding.save.setThrottledClick(pageTag, onClickListener = ::onSaveClick)
        binding.tvConnected.setThrottledClick(pageTag, onClickListener = ::selectConnectedTrigger)
        binding.tvDisconnected.setThrottledClick(pageTag, onClickListener = ::selectDisconnectedTrigger)
        binding.tvAbove.setThrottledClick(pageTag, onClickListener = ::selectAboveTrigger)
        binding.tvBelow.setThrottledClick(pageTag, onClickListener = ::selectBelowTrigger)
        binding.aboveSlider.valueFrom = 0f
        binding.aboveSlider.valueTo = 100f
        // A step of 1 keeps every slider value whole, so value.toInt() in the handlers loses
        // nothing: 80.0f becomes 80.
        binding.aboveSlider.stepSize = 1f
        // The label shows only the integer; the percent text beside the slider comes from the
        // change listener.
        binding.aboveSlider.setLabelFormatter(::formatHighLevelLabel)
        binding.aboveSlider.addOnChangeListener(::onHighLevelChanged)

        binding.belowSlider.valueFrom = 0f
        binding.belowSlider.valueTo = 100f
        binding.belowSlider.stepSize = 1f
        binding.belowSlider.setLabelFormatter(::formatLowLevelLabel)
        binding.belowSlider.addOnChangeListener(::onLowLevelChanged)

        binding.tvAudioFile.setThrottledClick(pageTag, onClickListener = ::onAudioButtonClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            pageTag,
            titleStr = getString(R.string.create_service),
            navIcon = R.drawable.ic_back,
            onNavigationClick = ::onToolbarBack
        )
    }

    /**
     * Toolbar back goes through navigateBack, so it shows the interstitial and pops to
     * batteryNotifierFragment the same way a successful save does.
     */
    private fun onToolbarBack(toolbar: Toolbar) = navigateBack()

    /**
     * Each of the four select handlers sets triggerType, shows at most the one slider row its
     * trigger needs and marks only its own row checked. The same four layouts are repeated in
     * refreshViews, so a change to one must be mirrored there.
     */
    private fun selectConnectedTrigger(view: View) {
        triggerType = 1
        binding.lineAboveSlider.visibility = View.GONE
        binding.lineBelowSlider.visibility = View.GONE
        binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_checked)
        binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
        binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
        binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
    }

    private fun selectDisconnectedTrigger(view: View) {
        triggerType = 2
        binding.lineAboveSlider.visibility = View.GONE
        binding.lineBelowSlider.visibility = View.GONE
        binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
        binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_checked)
        binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
        binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
    }

    /**
     * The above trigger (3) reveals only the high slider row; highChargeLevel keeps whatever value
     * it already had.
     */
    private fun selectAboveTrigger(view: View) {
        triggerType = 3
        binding.lineAboveSlider.visibility = View.VISIBLE
        binding.lineBelowSlider.visibility = View.GONE
        binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
        binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
        binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_checked)
        binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
    }

    private fun selectBelowTrigger(view: View) {
        triggerType = 4
        binding.lineAboveSlider.visibility = View.GONE
        binding.lineBelowSlider.visibility = View.VISIBLE
        binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
        binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
        binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
        binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_checked)
    }

    private fun formatHighLevelLabel(value: Float): String = value.toInt().toString()

    /**
     * fromUser is ignored, so programmatic changes made after registration update the field and
     * text just like drags.
     */
    private fun onHighLevelChanged(slider: Slider, value: Float, fromUser: Boolean) {
        highChargeLevel = value.toInt()
        binding.tvAboveProgress.text = "${highChargeLevel}%"
    }

    private fun onAudioButtonClick(view: View) {
        // 先保存输入的名称，再申请权限
        serviceName = binding.edName.text.toString().trim()
        // The picker is launched only from the granted callback; nothing here handles a refusal,
        // and the name stays in serviceName for refreshViews to put back into edName.
        requestAudioPermission()
    }

    private fun requestAudioPermission() {
        PermissionHelper.requestPermission(
            requireContext(),
            Manifest.permission.READ_MEDIA_AUDIO,
            onGrantedListener = ::launchAudioPicker
        )
    }

    private fun launchAudioPicker() {
        audioPicker.launch("audio/*")
    }

    /** 用户选择音频后：复制到 custom/sound.mp3，跳到试听页 */
    private fun onAudioPicked(uri: Uri?) {
        // GetContent delivers a null uri when the user backs out of the picker, and this method
        // still runs the copy and the navigation with that null. The destination is the same
        // relative path on every pick.
        val dest = FileUtils.getFilePath(requireContext(), "custom/sound.mp3")
        val ok = FileUtils.copyUriToFile(requireContext(), uri, dest)
        // The preview page receives this page's tag, the CUSTOM sound type and the success flag
        // reported by the copy.
        val bundle = Bundle().apply {
            putString("tag", pageTag)
            putParcelable("item", SoundTypeEnum.CUSTOM)
            putBoolean("isSuccess", ok)
        }
        navigateWhenResumed(R.id.soundTypePreviewFragment, bundle)
    }

    /** 切换文本状态drawable */
    private fun AppCompatTextView.setTriggerDrawables(left: Int, right: Int) {
        // Puts the trigger icon on the left and the checked or unchecked mark on the right, with
        // no top or bottom drawable.
        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), left), null,
            ContextCompat.getDrawable(requireContext(), right), null
        )
    }

    private fun formatLowLevelLabel(value: Float): String = value.toInt().toString()

    private fun onLowLevelChanged(slider: Slider, value: Float, fromUser: Boolean) {
        lowChargeLevel = value.toInt()
        binding.tvBelowProgress.text = "${lowChargeLevel}%"
    }

    /**
     * The name is checked before the trigger, so with an empty name and no trigger only the name
     * tip shows. A name of only spaces trims to empty and is rejected.
     */
    private fun onSaveClick(view: View) {
        serviceName = binding.edName.text.toString().trim()
        if (serviceName.isEmpty()) {
            ToastUtils.showShort(getString(R.string.create_service_tips))
            return
        }
        if (triggerType == 0) {
            ToastUtils.showShort(getString(R.string.create_service_tips1))
            return
        }
        val item = CreateServiceData(
            type = triggerType,
            name = serviceName,
            aboveProgress = highChargeLevel,
            belowProgress = lowChargeLevel
        )
        createServiceData = item
        // Both an unset setting and the literal text "null", which Gson writes for a null object,
        // start a fresh list. Any other stored text is parsed as an existing CreateServiceList.
        val createList: CreateServiceList = if (AppSettingsStore.batteryList == null || AppSettingsStore.batteryList == "null") {
            CreateServiceList()
        } else {
            GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
        }
        // Entries are appended without checking names, so saving the same name twice stores two
        // entries. The whole list is then serialized again and written back.
        createList.list.add(item)
        AppSettingsStore.batteryList = Gson().toJson(createList)

        // A save leaves the page by the same path as toolbar back, interstitial included.
        navigateBack()

    }

    /**
     * Copies the stored fields into the widgets. triggerType 0 matches no branch, so the slider
     * rows and drawables keep their layout defaults.
     */
    private fun refreshViews() {

        binding.aboveSlider.value = highChargeLevel.toFloat()
        binding.belowSlider.value = lowChargeLevel.toFloat()
        binding.tvAboveProgress.text = "${highChargeLevel}%"
        binding.tvBelowProgress.text = "${lowChargeLevel}%"
        binding.edName.setText(serviceName)
        when (triggerType) {
            1 -> {
                binding.lineAboveSlider.visibility = View.GONE
                binding.lineBelowSlider.visibility = View.GONE
                binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_checked)
                binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
                binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
                binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
            }
            2 -> {
                binding.lineAboveSlider.visibility = View.GONE
                binding.lineBelowSlider.visibility = View.GONE
                binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
                binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_checked)
                binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
                binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
            }
            3 -> {
                binding.lineAboveSlider.visibility = View.VISIBLE
                binding.lineBelowSlider.visibility = View.GONE
                binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
                binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
                binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_checked)
                binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_unchecked)
            } 4 -> {
                binding.lineAboveSlider.visibility = View.GONE
                binding.lineBelowSlider.visibility = View.VISIBLE
                binding.tvConnected.setTriggerDrawables(R.drawable.ic_battory_connect, R.drawable.ic_battory_unchecked)
                binding.tvDisconnected.setTriggerDrawables(R.drawable.ic_battory_disconnect, R.drawable.ic_battory_unchecked)
                binding.tvAbove.setTriggerDrawables(R.drawable.ic_battory_above, R.drawable.ic_battory_unchecked)
                binding.tvBelow.setTriggerDrawables(R.drawable.ic_battory_below, R.drawable.ic_battory_checked)
            }
        }
    }

    private fun navigateBack() {
        val adConfig = RemoteConfigHelper.interstitialAdConfig.createServiceBack
        showInterstitialAd(adConfig)
        // With inclusive false, everything above batteryNotifierFragment is removed and that page
        // stays on top; the interstitial call comes first.
        this.nav().popBackStack(R.id.batteryNotifierFragment, false)
    }
}

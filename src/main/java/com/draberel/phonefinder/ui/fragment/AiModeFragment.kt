/*
 * Drives the AI mode screen: an on/off switch stored in AppSettingsStore, an optional countdown of
 * remaining time, a three-column grid of mode types, and a WebView that renders HTML taken from
 * remote config. The user can extend the countdown by watching a rewarded ad. The toolbar is built
 * in initView, and everything else is set up in lazyLoad. The grid list is parsed from
 * AppSettingsStore.aiModeList at load and written back in onDestroyView through
 * AiModeTypeEnumTypeAdapter, so the two JSON shapes must stay compatible. CountDownManager drives
 * the countdown, and its callbacks touch views only while the fragment is added and visible.
 */
package com.draberel.phonefinder.ui.fragment

import ad.mediation.AdMediationManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebSettings
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setClickTracked
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.databinding.FragmentAiModeBinding
import com.draberel.phonefinder.ui.adapter.AiModeTypeAdapter
import com.draberel.phonefinder.ui.bean.AiModeData
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.widget.GridSpacingItemDecoration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.analytics.AnalyticsManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import java.io.IOException

class AiModeFragment : BaseAdFragment1<BaseViewModel, FragmentAiModeBinding>() {

    private var countDownTimer: CountDownTimer? = null

    /**
     * The adapter is created on first access, and the same instance is read again in onDestroyView
     * to save its items.
     */
    private val adapter: AiModeTypeAdapter by lazy { createAdapter() }

    private fun createAdapter(): AiModeTypeAdapter = AiModeTypeAdapter(pageTag)

    override fun createPageTag(): String = "AiModeFragment"

    override fun onAdsInitialized() {
        // 按远程配置加载原生或横幅广告
        val adType = RemoteConfigHelper.aiModeAdType
        // Only the exact values "native" and "banner" load an ad; any other remote value leaves
        // both ad views untouched.
        if (adType == "native") {
            initNativeAd(RemoteConfigHelper.nativeAdConfig.aiMode, binding.nativeAdView)
        } else if (adType == "banner") {
            initBannerAd(RemoteConfigHelper.bannerAdConfig.aiMode, binding.bannerAdView)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The add-time rewarded ad is requested up front, using the same config entry that
        // unlockAiAddTime later shows.
        AdMediationManager.preloadRewardedAd(requireContext(), RemoteConfigHelper.rewardAdConfig.aiAddTime)

        // 初始化AI模式开关
        AppSettingsStore.isAiMode = true
        // The listener is attached before the stored state is restored on the next line. If the
        // stored value differs from the switch's current state, the listener fires, writes the
        // same value back and records an analytics click.
        binding.aiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(buttonView, isChecked)
        }
        binding.aiSwitch.isChecked = AppSettingsStore.isAiModeChecked

        // 初始化倒计时显示
        if (ActionHelper.isTimeLimitEnabled() && !AppSettingsStore.isPay) {
            // The card is shown only when time limits are enabled and the user has not paid;
            // otherwise it is hidden and no countdown starts.
            binding.timeCardView.visibility = View.VISIBLE
            startCountdown()
        } else {
            binding.timeCardView.visibility = View.GONE
        }

        // 设置按钮点击事件
        binding.tvUse.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUse.setClickTracked(
            tag = pageTag,
            onClickListener = { onUseClick(it) },
        )
        binding.tvAddTime.setClickTracked(
            tag = pageTag,
            onClickListener = { onAddTimeClick(it) },
        )

        // 初始化RecyclerView
        val aiModes = AppSettingsStore.aiModeList
        // A saved list takes priority; with no saved JSON the grid falls back to every
        // AiModeTypeEnum constant in declaration order.
        val dataList = if (aiModes != null) {
            parseAiModeTypes(aiModes)
        } else {
            AiModeTypeEnum.values().toList()
        }

        adapter.submitList(dataList)
        // Each item's reward request shows the sound-type rewarded ad and passes along the item's
        // own callback; the enum argument is not used.
        adapter.setInputAction { bean, onRewardedListener ->
            onTypeRewardRequested(bean, onRewardedListener)
        }
        binding.rvAi.setupRecyclerView(
            GridLayoutManager(requireContext(), 3),
            adapter,
            false,
        )
        // The spacing value is converted from 17dp to pixels for the current screen density.
        binding.rvAi.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                SizeUtils.dp2px(17f),
                0,
                false
            )
        )

        // web view
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Enable JavaScript, wide viewport, zoom controls and popup windows
        binding.webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            displayZoomControls = false
            builtInZoomControls = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
        }

        // AiModeWebViewClient keeps link navigation inside this WebView instead of handing it off.
        binding.webview.webViewClient = AiModeWebViewClient()
        binding.webview.setPadding(0, 0, 0, 0)
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        // The remote config value is treated as an HTML document, not a URL, and is loaded with a
        // null base URL.
        val htmlContent: String = RemoteConfigHelper.howToUseAiLink
        try {
            // Load HTML content
            binding.webview.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html",
                "utf-8",
                null
            )
        } catch (e: Resources.NotFoundException) {
            // Only Resources.NotFoundException is caught here; it is printed and the WebView stays
            // empty.
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }

    /**
     * Time is added only after the dialog's confirm callback runs and the rewarded ad grants its
     * reward.
     */
    private fun onAddTimeClick(view: View) {
        DialogHelper.showAddTimeDialog(requireContext()) {
            unlockAiAddTime()
        }
    }

    private fun unlockAiAddTime() {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.aiAddTime) {
            onRewardEarned()
        }
    }

    /**
     * The steps run in order. First the new time is stored and the switch is turned on, which
     * persists isAiModeChecked through the listener. Then CountDownManager is extended by the same
     * number of hours and the tick callbacks are registered again.
     */
    private fun onRewardEarned() {
        AppSettingsStore.setAiModeTime(ActionHelper.calcAiModeTime(RemoteConfigHelper.aiModeAddTime))
        binding.aiSwitch.isChecked = true
        CountDownManager.addHours(RemoteConfigHelper.aiModeAddTime)
        startCountdown()
    }

    private fun onTypeRewardRequested(amte: AiModeTypeEnum, onRewardedListener: () -> Unit) {
        showRewardedAd(RemoteConfigHelper.rewardAdConfig.aiSoundType, onRewardedListener)
    }

    private fun startCountdown() {
        // Tick and finish callbacks are handed to CountDownManager, which supplies the remaining
        // milliseconds to updateCountdownText.
        CountDownManager.startCountDown(
            onTick = { time -> updateCountdownText(time) },
            onFinish = { onCountdownFinished() }
        )
    }

    private fun updateCountdownText(time: Long) {
        // Ticks can arrive after the view is detached or hidden; this guard skips the binding
        // access in those cases.
        if (!isAdded || !isVisible) return

        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown
        // as 01:02:05. Hours are not wrapped, so 100 hours or more print three digits.
        val hours = time / (1000 * 60 * 60)
        val minutes = (time / (1000 * 60)) % 60
        val seconds = (time / 1000) % 60

        binding.tvTime.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun onCountdownFinished() {
        // The switch is turned off only while the fragment is visible; if it is hidden when the
        // timer finishes, the stored checked flag keeps its value.
        if (isAdded && isVisible) {
            binding.aiSwitch.isChecked = false
        }
    }

    /**
     * Each entry is mapped by name to its enum constant, and that constant's imageRes, titleRes
     * and switch are overwritten in place. Because enum constants are shared, these values carry
     * over to every later use of the constant. An unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    private fun parseAiModeTypes(json: String): List<AiModeTypeEnum> {
        val gson = Gson()
        val type = AiModeDataListToken().type
        val list: List<AiModeData> = gson.fromJson(json, type)
        val dataList = arrayListOf<AiModeTypeEnum>()
        list.forEach { aiMode ->
            val amte = AiModeTypeEnum.valueOf(aiMode.name)
            amte.imageRes = aiMode.imageRes
            amte.titleRes = aiMode.titleRes
            amte.switch = aiMode.switch
            dataList.add(amte)
        }
        return dataList
    }

    private fun navigateBack() {
        nav().navigateUp()
    }

    private fun setupToolbar() {
        with(binding.toolbar.toolbar) {
            setupToolbar(
                tag = pageTag,
                titleStr = getString(R.string.ai_mode_title),
                navIcon = R.drawable.ic_back,
                onNavigationClick = { toolbar -> onToolbarBack(toolbar) },
            )
        }
    }

    private fun onToolbarBack(toolbar: Toolbar) {
        navigateBack()
    }

    private fun onSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // This stores the switch's current state, which is the same value isChecked carries in the
        // callback.
        AppSettingsStore.isAiModeChecked = binding.aiSwitch.isChecked
        AnalyticsManager.trackClick(
            tag = pageTag,
            value = "aiSwitchButton",
        )
    }

    private fun onUseClick(v: View) {
        DialogHelper.showAiDialog(requireContext())
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView. The grid items, including each constant's current
        // imageRes, titleRes and switch, are written as the JSON that the next lazyLoad parses.
        val gson = GsonBuilder().registerTypeAdapter(AiModeTypeEnum::class.java, AiModeTypeEnumTypeAdapter())
            .create()
        val types = gson.toJson(adapter.items)
        AppSettingsStore.aiModeList = types
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    /**
     * Each constant is written as an object with name, imageRes, titleRes and switch; a null
     * constant still produces an object whose four fields are null.
     */
    class AiModeTypeEnumTypeAdapter : TypeAdapter<AiModeTypeEnum?>() {
        @Throws(IOException::class)
        override fun write(writer: JsonWriter?, value: AiModeTypeEnum?) {
            if (writer == null) {
                return
            }
            writer.beginObject()
            writer.name("name").value(value?.name)
            writer.name("imageRes").value(value?.imageRes)
            writer.name("titleRes").value(value?.titleRes)
            writer.name("switch").value(value?.switch)
            writer.endObject()
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader?): AiModeTypeEnum {
            var name: String? = null
            reader?.beginObject()
            while (reader != null && reader.hasNext()) {
                val nameInJson: String? = reader.nextName()
                when (nameInJson) {
                    "name" -> {
                        name = reader.nextString()
                    }

                    "imageRes" -> {
                        reader.nextInt()
                    }

                    "titleRes" -> {
                        reader.nextInt()
                    }

                    "switch" -> {
                        reader.nextBoolean()
                    }

                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader?.endObject()
            return AiModeTypeEnum.valueOf(name!!)
        }
    }
}

/*
 * Shows a three-column grid of meme sounds read from a downloaded JSON list and opens a preview
 * screen for the sound the user taps. Opening the screen starts the list download, and both
 * success and failure fall through to loadSoundList, which parses whatever copy of the file is on
 * disk. It may mix in native ad placeholders and wires item clicks to onSoundClick. Sounds flagged
 * as needing an ad go through an unlock dialog where a rewarded ad races a timeout before
 * downloadAndPlay fetches the audio and openPreview navigates. Interstitials are preloaded in
 * lazyLoad so that leaving the screen and getting a sound can show them.
 */
package com.draberel.phonefinder.ui.fragment

import app.analytics.AnalyticsManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.dismissLoadingForFragment
import com.draberel.phonefinder.app.ext.dpToPx
import com.draberel.phonefinder.app.ext.navigateWhenResumed
import com.draberel.phonefinder.app.ext.setAdapterItemClick
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.showLoadingExt
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentMemeSoundsBinding
import com.draberel.phonefinder.ui.adapter.MemeSoundAdapter
import com.draberel.phonefinder.ui.bean.MemeSoundBean
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.widget.BottomFilingItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import network.FileDownloader
import ad.mediation.AdMediationManager

class MemeSoundsFragment : BaseAdFragment1<BaseViewModel, FragmentMemeSoundsBinding>() {

    override fun createPageTag() = "MemeSoundsFragment"

    /**
     * Preloads both interstitials here so that navigateBack and playSound have an ad ready to
     * show.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        RemoteConfigHelper.run {
            loadInterstitialAd(interstitialAdConfig.memeSoundBack)
            loadInterstitialAd(interstitialAdConfig.memeSoundGet)
        }
    }

    private val adapter: MemeSoundAdapter by lazy {
        MemeSoundAdapter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        loadSounds()
    }

    private fun navigateBack() {
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.memeSoundBack)
        nav().navigateUp()
    }

    private fun initToolbar() {
        binding.layoutToolbar.toolbar.setupToolbar(
            tag = pageTag,
            titleStr = "Meme ${getString(R.string.sound)}",
            navIcon = R.drawable.ic_back,
            onNavigationClick = { navigateBack() }
        )
    }

    /**
     * Records the download time with the error message on failure, then builds the list on the UI
     * thread either way, so an earlier copy of the file can still fill the grid when the network
     * fails.
     */
    private fun loadSounds() {
        val url = "https://cdn.app-host.example/voice/sounds.json"
        val dest = FileDownloader.getOutputFile(requireContext(), url)
        val startTime = System.currentTimeMillis()
        showLoadingExt()
        FileDownloader.download(url = url, outputFile = dest, onSuccess = {
            val duration = System.currentTimeMillis() - startTime
            AnalyticsManager.trackDownload(url, duration)
            activity?.runOnUiThread {
                loadSoundList()
                dismissLoadingForFragment()
            }
        }, onFailure = {
            val duration = System.currentTimeMillis() - startTime
            AnalyticsManager.trackDownload(url, duration, it.message)
            activity?.runOnUiThread {
                loadSoundList()
                dismissLoadingForFragment()
            }
        })

    }

    /**
     * Reads the JSON from the same output file that loadSounds downloads into. Any read or parse
     * exception is caught and ignored, which leaves the grid without an adapter.
     */
    private fun loadSoundList() {
        try {
            val file = FileDownloader.getOutputFile(
                appContext, "https://cdn.app-host.example/voice/sounds.json"
            )
            val json = file.readText()
            val gson = Gson()
            val list: List<MemeSoundBean> = gson.fromJson(json, MemeSoundListType().type)
            val dataList = mutableListOf<MemeSoundBean>()
            if (RemoteConfigHelper.nativeAdConfig.memeSoundList.show && AdMediationManager.debugCheck.invoke()) {
                list.forEachIndexed { index, memeSoundBean ->
                    // 从第8个数据起，每5个数据后插入一个广告项
                    dataList.add(memeSoundBean)
                    // Trace: indices 7, 12 and 17 pass because 10, 15 and 20 are multiples of 5. A
                    // 10-item list therefore becomes 11 entries, with one empty bean after the
                    // eighth sound.
                    if (index >= 7 && (index + 3) % 5 == 0) {
                        dataList.add(MemeSoundBean())
                    }
                }
            } else {
                dataList.addAll(list)
            }

            adapter.submitList(dataList)
            // The click index counts positions in dataList, placeholder entries included, so it
            // matches what the adapter shows.
            adapter.setAdapterItemClick(pageTag, onClickListener = { _, index ->
                dataList.getOrNull(index)?.let {
                    onSoundClick(it)
                }
            })
            binding.memeSoundsRv.apply {
                addItemDecoration(BottomFilingItemDecoration(10f.dpToPx()))
                setupRecyclerView(
                    GridLayoutManager(requireContext(), 3),
                    this@MemeSoundsFragment.adapter,
                    false
                )
            }
        } catch (_: Exception) {
        }
    }

    private class MemeSoundListType : TypeToken<List<MemeSoundBean>>()

    /**
     * For locked sounds, the audio is prefetched without preview before the unlock dialog appears.
     * After the user confirms, the rewarded ad load races a timer of rewardLoadingMaxTime seconds.
     * isLoadCompleted and isTimeout make sure only the first outcome plays the sound, so the
     * preview does not open twice.
     */
    private fun onSoundClick(memeSoundBean: MemeSoundBean) {
        RemoteConfigHelper.run {
            val rewardedAd = rewardAdConfig.memeSoundGet
            val rewardedAdMaxTime = rewardLoadingMaxTime
            var isTimeout = false
            var isLoadCompleted = false
            if (memeSoundBean.needAd) {
                downloadAndPlay(memeSoundBean, false)
                DialogHelper.showUnlockSoundsDialog(requireContext()) {
                    showLoadingExt()
                    getRewardedAd(
                        adConfig = rewardedAd,
                        onAdGet = { ad ->
                            dismissLoadingForFragment()
                            isLoadCompleted = true
                            if (!isTimeout) {
                                // The sound is not played here. It plays from onAdRewarded, so
                                // closing the ad without the reward opens nothing.
                                ad.show(requireActivity())
                            }
                        },
                        onAdFailed = {
                            dismissLoadingForFragment()
                            isLoadCompleted = true
                            if (!isTimeout) {
                                // A failed ad load goes straight to the preview without the
                                // interstitial that playSound would show.
                                downloadAndPlay(memeSoundBean, true)
                            }
                        },
                        onAdRewarded = {
                            dismissLoadingForFragment()
                            isLoadCompleted = true
                            if (!isTimeout) {
                                playSound(memeSoundBean)
                            }
                        }
                    )
                    // 广告加载超时后直接播放
                    lifecycleScope.launch {
                        delay(rewardedAdMaxTime.toDuration(DurationUnit.SECONDS))
                        // Dismisses the loading view even when the ad already finished, because
                        // the flag check only guards playback.
                        dismissLoadingForFragment()
                        if (!isLoadCompleted) {
                            isTimeout = true
                            playSound(memeSoundBean)
                        }
                    }
                }
            } else {
                downloadAndPlay(memeSoundBean, true)
            }
        }

    }

    /**
     * With openPreview false this only caches the file, yet a failure still shows the
     * network-error toast. With it true, an existing file skips the download.
     */
    private fun downloadAndPlay(memeSoundBean: MemeSoundBean, openPreview: Boolean) {
        val url = memeSoundBean.sound
        val dest = FileDownloader.getOutputFile(requireContext(), url)
        if (openPreview && dest.exists()) {
            openPreview(memeSoundBean)
            return
        }
        if (openPreview) {
            showLoadingExt()
        }
        FileDownloader.download(url = url, outputFile = dest, onSuccess = {
            if (openPreview) {
                activity?.runOnUiThread {
                    openPreview(memeSoundBean)
                    dismissLoadingForFragment()
                }
            }
        }, onFailure = {
            activity?.runOnUiThread {
                ToastUtils.showShort(R.string.network_error)
                if (openPreview) {
                    dismissLoadingForFragment()
                }
            }
        })
    }

    private fun playSound(memeSoundBean: MemeSoundBean) {
        showInterstitialAd(RemoteConfigHelper.interstitialAdConfig.memeSoundGet)
        downloadAndPlay(memeSoundBean, true)
    }

    private fun openPreview(memeSoundBean: MemeSoundBean) {
        val bundle = Bundle().apply {
            putParcelable("memeSound", memeSoundBean)
        }
        // The sound is marked as rewarded every time a preview opens, including for sounds that
        // never needed an ad.
        AppSettingsStore.markMemeSoundRewarded(memeSoundBean)
        navigateWhenResumed(R.id.soundTypePreviewFragment, bundle)
    }
}

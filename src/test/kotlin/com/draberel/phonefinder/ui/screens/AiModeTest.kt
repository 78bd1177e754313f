package com.draberel.phonefinder.ui.screens

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.provider.AnalyticsProvider
import app.provider.NexAdTracker
import app.provider.RecordingTracker
import app.util.AdUnitIdUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.ui.bean.AiModeData
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.fragment.AiModeDataListToken
import com.draberel.phonefinder.ui.fragment.AiModeFragment
import com.google.gson.Gson
import com.solralin.config.RemoteAdConfig
import java.util.Collections
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiModeTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun homesAiIconUnlocksAndOpensAiMode() {
        val (_, current) = openScreen(R.id.homeFragment)
        current().click(R.id.ic_ai)
        assertTrue(current() is AiModeFragment)
        assertTrue(AppSettingsStore.isAiModeChecked)
        assertTrue(current().requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
    }

    @Test
    fun aLockedSoundTypeSwitchesOnAfterItsRewardedAdAndIsSaved() {
        val events = Collections.synchronizedList(mutableListOf<String>())
        AnalyticsProvider.setTracker(RecordingTracker(events))
        RemoteAdConfig.setDebugEnabled(true)
        RemoteAdConfig.setLocalOverride(true)
        val local = RemoteAdConfig.getAppContext()!!.getSharedPreferences(AdUnitIdUtils.LOCAL_JSON_PREFS, Context.MODE_PRIVATE)
        local.edit().putString("sound_ai_type_reward_ads", """["Whistling"]""").putString("__rewarded_ad_admob_config",
            """{"aiAddTime":{"adUnitIds":["rewarded-ai"]},"aiSoundType":{"adUnitIds":["rewarded-ai"]}}""").commit()
        try {
            val (activity, current) = openScreen(R.id.homeFragment)
            current().click(R.id.ic_ai)
            repeat(100) { if ("loadEnd:rewarded-ai" !in events) { Thread.sleep(5); idle(50) } }
            val list = current().requireView().requireViewById<RecyclerView>(R.id.rv_ai)
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.switch_ai).performClick()
            clickInDialog(R.id.tv_yes)
            repeat(100) { if ("rewarded:rewarded-ai" !in events) { Thread.sleep(5); idle(50) } }
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            val saved: List<AiModeData> = Gson().fromJson(AppSettingsStore.aiModeList, AiModeDataListToken().type)
            assertTrue(saved.single { it.name == AiModeTypeEnum.Whistling.name }.switch)
            assertFalse(AppSettingsStore.isAiTypeUnwatched(AiModeTypeEnum.Whistling))
        } finally {
            local.edit().clear().commit()
            RemoteAdConfig.setDebugEnabled(false)
            RemoteAdConfig.setLocalOverride(false)
            AnalyticsProvider.setTracker(NexAdTracker)
        }
    }

    @Test
    fun theCountdownShowsTheTimeLeftAndTurnsAiModeOffAtZero() {
        val (_, current) = openScreen(R.id.homeFragment)
        CountDownManager.remainingMillis = 3_000
        try {
            current().click(R.id.ic_ai)
            val page = current()
            assertTrue(page.requireView().requireViewById<TextView>(R.id.tv_time).text.matches(Regex("00:00:0[1-3]")))
            idle(3000)
            assertFalse(page.requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
            assertFalse(AppSettingsStore.isAiModeChecked)
        } finally {
            CountDownManager.resetRemainingMillis()
        }
    }
}

package com.draberel.phonefinder.ui.fragment

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import app.provider.AnalyticsProvider
import app.provider.NexAdTracker
import app.provider.RecordingTracker
import app.util.AdUnitIdUtils
import com.draberel.phonefinder.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solralin.config.RemoteAdConfig
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ads shown from the app's screens: the scenes' ad units come from remote config, the ads from the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsInScreensTest {
    private val events = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        AnalyticsProvider.setTracker(RecordingTracker(events))
        // The scenes' config as the debug screens would save it over the remote values.
        RemoteAdConfig.setDebugEnabled(true)
        RemoteAdConfig.setLocalOverride(true)
        localJson().edit()
            .putString("__native_ad_admob_config", """{"sound":{"adUnitIds":["native-sound"]}}""")
            .putString("__int_ad_admob_config", """{"sound":{"adUnitIds":["int-sound"]}}""")
            .putString("__rewarded_ad_admob_config", """{"aiAddTime":{"adUnitIds":["rewarded-ai"]}}""")
            .commit()
    }

    @After
    fun tearDown() {
        localJson().edit().clear().commit()
        RemoteAdConfig.setDebugEnabled(false)
        RemoteAdConfig.setLocalOverride(false)
        AnalyticsProvider.setTracker(NexAdTracker)
    }

    private fun localJson() = RemoteAdConfig.getAppContext()!!.getSharedPreferences(AdUnitIdUtils.LOCAL_JSON_PREFS, Context.MODE_PRIVATE)

    private fun runUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    private fun <F : androidx.fragment.app.Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.requireViewById(android.R.id.content), NavHostController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theAiModeScreenAddsTimeOnceTheRewardedAdRewards() {
        val fragment = open(AiModeFragment())
        runUntil { events.contains("loadEnd:rewarded-ai") }
        fragment.requireView().requireViewById<View>(R.id.tv_add_time).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_add_time).performClick()
        runUntil { events.contains("rewarded:rewarded-ai") }
        assertTrue(fragment.requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
    }

    @Test
    fun theSoundScreenShowsItsNativeAdAndItsInterstitialOnTheWayBack() {
        val fragment = open(SoundFragment())

        val container = fragment.requireView().requireViewById<ViewGroup>(R.id.native_ad_view)
        runUntil { container.childCount > 0 && container.getChildAt(0) is NativeAdView }
        val title = container.requireViewById<TextView>(R.id.iaa_native_ad_title)
        assertEquals(NativeAd.HEADLINE, title.text.toString())
        assertTrue(events.contains("show:native-sound"))

        // the interstitial preloaded when the screen opened is shown on the way back
        runUntil { events.contains("loadEnd:int-sound") }
        val toolbar = fragment.requireView().requireViewById<ViewGroup>(R.id.toolbar)
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        back.performClick()
        runUntil { events.contains("close:int-sound") }
        assertTrue(events.contains("show:int-sound"))
    }
}

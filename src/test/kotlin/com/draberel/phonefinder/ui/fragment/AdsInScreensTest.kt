/*
 * Checks the ads two screens load for their scenes. setUp saves ad configs over the remote values
 * and keeps the list the override helper returns, in which ad activity appears as strings such as
 * "loadEnd:", "show:", "rewarded:" or "close:" followed by the unit id; tests wait on those
 * strings with runUntil. open hosts a fragment directly in a bare AppCompatActivity rather than
 * through the navigation graph, and tearDown clears the overrides so later tests see the remote
 * values again.
 */
package com.draberel.phonefinder.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.screens.clearRemoteOverrides
import com.draberel.phonefinder.ui.screens.overrideRemote
import com.draberel.phonefinder.ui.screens.runUntil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Ads shown from the app's screens: the scenes' ad units come from remote config, the ads from the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsInScreensTest {
    /**
     * Assigned in setUp before each test.
     */
    private lateinit var events: MutableList<String>

    @Before
    fun setUp() {
        // The scenes' config as the debug screens would save it over the remote values.
        events = overrideRemote(
            "__native_ad_admob_config" to """{"sound":{"adUnitIds":["native-sound"]}}""",
            "__int_ad_admob_config" to """{"sound":{"adUnitIds":["int-sound"]}}""",
            "__rewarded_ad_admob_config" to """{"aiAddTime":{"adUnitIds":["rewarded-ai"]}}""",
        )
    }

    @After
    fun tearDown() = clearRemoteOverrides()

    private fun <F : androidx.fragment.app.Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A controller is set on the content view so navigation lookups made from the hosted
        // fragment find one.
        Navigation.setViewNavController(activity.requireViewById(android.R.id.content), NavHostController(activity))
        // commitNow runs the transaction at once, so the fragment's view exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theAiModeScreenAddsTimeOnceTheRewardedAdRewards() {
        val fragment = open(AiModeFragment())
        // The add-time click comes only after the rewarded unit has finished loading.
        runUntil { events.contains("loadEnd:rewarded-ai") }
        fragment.requireView().requireViewById<View>(R.id.tv_add_time).performClick()
        // The first click opens a dialog; its own add-time button starts the rewarded ad.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_add_time).performClick()
        runUntil { events.contains("rewarded:rewarded-ai") }
        // After the reward the AI switch must be on.
        assertTrue(fragment.requireView().requireViewById<CompoundButton>(R.id.ai_switch_button).isChecked)
    }

    @Test
    fun theSoundScreenShowsItsNativeAdAndItsInterstitialOnTheWayBack() {
        val fragment = open(SoundFragment())

        val container = fragment.requireView().requireViewById<ViewGroup>(R.id.native_ad_view)
        // Waits until the first child of the container is a NativeAdView.
        runUntil { container.childCount > 0 && container.getChildAt(0) is NativeAdView }
        val title = container.requireViewById<TextView>(R.id.iaa_native_ad_title)
        assertEquals(NativeAd.HEADLINE, title.text.toString())
        assertTrue(events.contains("show:native-sound"))

        // the interstitial preloaded when the screen opened is shown on the way back
        runUntil { events.contains("loadEnd:int-sound") }
        val toolbar = fragment.requireView().requireViewById<ViewGroup>(R.id.toolbar)
        // The back button is taken as the first ImageButton among the toolbar's children.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        back.performClick()
        // Waits until the interstitial shown on the way back has closed.
        runUntil { events.contains("close:int-sound") }
        assertTrue(events.contains("show:int-sound"))
    }
}

package com.draberel.phonefinder.ui.activity

import app.provider.AnalyticsProvider
import app.provider.NexAdTracker
import app.provider.RecordingTracker
import com.blankj.utilcode.util.Utils
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartRun

/** The splash of a plain start asks for consent and shows the app-open ad of the remote config defaults; premium shows none. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val events = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun tearDown() = AnalyticsProvider.setTracker(NexAdTracker)

    private fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, StartRun.launchIntent("")).setup()
        assertNotNull(StartRun.nextStarted(MainActivity::class.java))
        // the splash finished as it opened MainActivity: destroyed as the system destroys it, with its pending ad work
        splash.pause().stop().destroy()
    }

    @Test
    fun aPlainStartAsksConsentAndShowsTheAppOpenAdPremiumNone() {
        // ActivityUtils, which tells the splash whether MainActivity runs, follows this test's application, not the
        // MainActivities earlier tests left open (with them the splash forwards at once: no consent, no ad)
        Utils.init(RuntimeEnvironment.getApplication())
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).apply { reset() }
        AnalyticsProvider.setTracker(RecordingTracker(events))
        start()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertTrue(events.toString(), events.contains("show:ca-app-pub-3940256099942544/9257395921"))

        events.clear()
        AppSettingsStore.isPay = true
        start()
        assertTrue(events.toString(), events.isEmpty())
    }
}

/*
 * Exercises IaaAdmobAdAdapter's pool and request rules. Each test preloads or requests
 * interstitials for named unit ids, then reads the analytics events RecordingTracker appends, such
 * as "loadBegin:u0", to see which loads ran and in what order. Requests run as coroutines on
 * Dispatchers.Default while the test thread drives the main looper with idle or runOneTask, so
 * load results posted to the main thread arrive only when the test lets them. setUp installs the
 * recording tracker and a config store that serves the cache config; tearDown puts NexAdTracker
 * back and clears remoteConfig.
 */
package com.solralin.ad.admob.adapter

import ad.mediation.AdMediationManager
import android.app.Activity
import android.content.Context
import android.os.Looper
import app.provider.RecordingTracker
import app.provider.AnalyticsProvider
import app.provider.NexAdTracker
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdType
import configstore.RemoteConfigStore
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The AdMob adapter's pool and request rules, over the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class IaaAdmobAdAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val adapter = IaaAdmobAdAdapter()
    /**
     * Events are appended from coroutine threads and the main looper while the test thread reads
     * them, hence the synchronized list.
     */
    private val events = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        AnalyticsProvider.setTracker(RecordingTracker(events))
        useCacheConfig(IaaAdmobCacheConfig())
    }

    @After
    fun tearDown() {
        AnalyticsProvider.setTracker(NexAdTracker)
        AnalyticsProvider.remoteConfig = null
    }

    /**
     * Unit ids are given in priority order; waitIndexes and waitTime default to none.
     */
    private fun config(vararg ids: String, waitIndexes: List<Int> = emptyList(), waitTime: Long = 0) =
        IaaDefaultAdConfig(adUnitIds = ids.toList(), waitIndexes = waitIndexes, waitTime = waitTime, location = "test")

    /**
     * Each request gets a fresh scope on Dispatchers.Default, so it runs off the test thread and
     * the test can keep driving the looper.
     */
    private fun <T> request(block: suspend () -> T): Deferred<T> = CoroutineScope(Dispatchers.Default).async { block() }

    /** Runs the main looper until the request ends. */
    private fun <T> await(result: Deferred<T>): T {
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Called only once the request is complete, so this returns at once, rethrowing the
        // request's failure if it had one.
        return runBlocking { result.await() }
    }

    private fun waitForEvent(event: String) {
        // There is no timeout: the test hangs if the event never comes.
        while (!events.contains(event)) Thread.sleep(5)
    }

    private fun useCacheConfig(cacheConfig: IaaAdmobCacheConfig) {
        // Each call replaces the whole store, so the cap and expiry rules take effect for loads
        // begun after it.
        AnalyticsProvider.setConfigStore(CacheConfigStore(cacheConfig))
    }

    @Test
    fun aReadyAdInThePoolIsTakenBeforeAnyRequest() {
        adapter.preloadInterstitialAd(context, config("u1"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).idle()

        // u0 comes first in priority, yet the pooled u1 is returned without u0 being requested.
        val ad = await(request { adapter.getInterstitialAd(context, config("u0", "u1")) })

        assertEquals("u1", ad?.adUnitId)
        assertFalse("the pooled ad was taken", adapter.isAdReady(config("u1")))
        assertFalse("nothing was requested for u0", events.contains("loadBegin:u0"))
    }

    @Test
    fun theFirstLoadedAdWinsUnlessAnEarlierOneIsWaitedForUntilTheTimeout() {
        // u1 is on its way before the scene asks, so it loads ahead of u0
        adapter.preloadInterstitialAd(context, config("u1"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).runOneTask()
        val first = request { adapter.getInterstitialAd(context, config("u0", "u1")) }
        // Waiting until u0's load has begun means both units are loading when the looper runs.
        waitForEvent("loadBegin:u0")
        assertEquals("u1", await(first)?.adUnitId)

        adapter.preloadInterstitialAd(context, config("u3"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).runOneTask()
        // Index 0, u2, is waited for, so it wins even though u3 was preloaded first.
        val waited = request { adapter.getInterstitialAd(context, config("u2", "u3", waitIndexes = listOf(0))) }
        waitForEvent("loadBegin:u2")
        assertEquals("u2", await(waited)?.adUnitId)

        adapter.preloadInterstitialAd(context, config("u5"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).runOneTask()
        val timedOut = request { adapter.getInterstitialAd(context, config("u4", "u5", waitIndexes = listOf(0), waitTime = 50)) }
        waitForEvent("loadBegin:u4")
        // only u5's load completes; u4 is still loading when the wait times out
        while (!events.contains("loadEnd:u5")) shadowOf(Looper.getMainLooper()).runOneTask()
        // Only sleeping here, not idling, so the request can end only through the wait timing out.
        while (!timedOut.isCompleted) Thread.sleep(5)
        assertEquals("u5", runBlocking { timedOut.await() }?.adUnitId)
    }

    @Test
    fun preloadingStopsAtTheCacheCapAndFillsUpToItWhenAsked() {
        adapter.preloadInterstitialAd(context, config("u1"), IaaAdLoadType.PRELOAD)
        // A second preload of the same unit under the default config does not add a second ad.
        adapter.preloadInterstitialAd(context, config("u1"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("u1", adapter.getReadyInterstitialAd(context, config("u1"))?.adUnitId)
        assertNull("the default cap is one ad", adapter.getReadyInterstitialAd(context, config("u1")))

        // With a cap of 2 and isFillMax, one preload call begins two loads, checked through the
        // two "loadBegin:u2" events.
        useCacheConfig(IaaAdmobCacheConfig(defaultValue = IaaAdmobCacheConfig.Item(maxCacheCount = 2, isFillMax = true)))
        adapter.preloadInterstitialAd(context, config("u2"), IaaAdLoadType.PRELOAD)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loadBegin:u2", "loadBegin:u2"), events.filter { it == "loadBegin:u2" })
        assertEquals("u2", adapter.getReadyInterstitialAd(context, config("u2"))?.adUnitId)
        assertEquals("u2", adapter.getReadyInterstitialAd(context, config("u2"))?.adUnitId)
    }

    @Test
    fun anAdOlderThanItsExpiryIsExpiredAndAShownAdIsRefilled() {
        val cacheConfig = IaaAdmobCacheConfig(defaultValue = IaaAdmobCacheConfig.Item(isAutoPreload = true, expiredTime = 60))
        // expiredTime 60 is checked against minutes here: an ad loaded 61 × 60 × 1000 ms ago is
        // expired, and one loaded 59 minutes ago is not.
        assertTrue(cacheConfig.isAdExpired("u1", System.currentTimeMillis() - 61 * 60 * 1000L))
        assertFalse(cacheConfig.isAdExpired("u1", System.currentTimeMillis() - 59 * 60 * 1000L))

        useCacheConfig(cacheConfig)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Nothing was preloaded, so this request loads u1 itself and the pool stays empty
        // afterwards.
        val ad = await(request { adapter.getInterstitialAd(context, config("u1")) })!!
        assertFalse(adapter.isAdReady(config("u1")))
        ad.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("shown, the ad reports to analytics", events.containsAll(listOf("show:u1", "close:u1")))
        // A second idle runs the refill load that the show and close set off.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the pool is refilled after the show", adapter.isAdReady(config("u1")))
    }

    @Test
    fun aFailedLoadGivesWayToTheNextUnitAndNoneLeavesNothing() {
        AdMediationManager.initialize(context, IaaAdMediation.ADMOB)
        // An empty unit id fails, logged as "loadFailed:" with nothing after the colon, and the
        // request moves on to u1.
        val ad = await(request { AdMediationManager.getInterstitialAd(context, config("", "u1")) })
        assertEquals("u1", ad?.adUnitId)
        assertTrue(events.contains("loadFailed:"))

        // With no other unit to fall back on, the request yields null.
        assertNull(await(request { AdMediationManager.getInterstitialAd(context, config("")) }))
        AdMediationManager.preloadInterstitialAd(context, config(""))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a failed preload leaves the pool", AdMediationManager.isAdReady(config("")))
    }

    /**
     * Only getObject for "__cache_admob_config" returns something real; every other lookup yields
     * null, 0, false or the caller's default.
     */
    private class CacheConfigStore(private val cacheConfig: IaaAdmobCacheConfig) : RemoteConfigStore {
        override fun updateId(context: Context, id: String) {}
        override fun getAdConfig(adType: IaaAdType): Map<String, Any>? = null
        override fun getLong(key: String): Long = 0
        override fun getAdUnitLevelMap(): Map<String, String>? = null
        @Suppress("UNCHECKED_CAST")
        override fun <T> getObject(key: String, typeOfT: Type, defaultValue: T?): T? =
            if (key == "__cache_admob_config") cacheConfig as T else defaultValue
        override fun getMap(key: String): Map<String, Any>? = null
        override fun isDebugEnabled(): Boolean = false
        override fun isLocalOverrideEnabled(): Boolean = false
    }
}

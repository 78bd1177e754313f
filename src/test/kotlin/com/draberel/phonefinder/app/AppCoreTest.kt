package com.draberel.phonefinder.app

import android.os.Looper
import androidx.core.os.LocaleListCompat
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.CountDownManager
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val hour = 60 * 60 * 1000L

    /** The app starts on remote_config_defaults.xml: the helper reads its keys, and the fetch's end is recorded. */
    @Test
    fun remoteConfigDefaultsReachTheHelperAndActivationIsRecorded() {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5L, RemoteConfigHelper.splashAdTimeout)
        assertEquals(2, RemoteConfigHelper.aiModeTime)
        assertTrue(RemoteConfigHelper.isClapGuideShownRemote)
        assertEquals(1, RemoteConfigHelper.guideTypeConfigFromStore.value?.switch)
        // The fetch fails offline; its completion is what records the activation.
        val deadline = System.currentTimeMillis() + 20_000
        while (!AppSettingsStore.isRemoteConfigActivated && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(AppSettingsStore.isRemoteConfigActivated)
    }

    /** A reward adds hours to an AI-mode end still ahead, or to now once it has run out; the countdown follows it. */
    @Test
    fun aiModeEndTimeExtendsFromWhereItStands() {
        val now = System.currentTimeMillis()
        AppSettingsStore.setAiModeTime(now + hour)
        assertTrue(ActionHelper.isAiModeActive())
        assertTrue(ActionHelper.calcAiModeTime(2) - (now + 3 * hour) in 0..5_000)
        CountDownManager.resetRemainingMillis()
        assertTrue(hour - CountDownManager.remainingMillis in 0..5_000)
        AppSettingsStore.setAiModeTime(now - hour)
        assertFalse(ActionHelper.isAiModeActive())
        assertTrue(ActionHelper.calcAiModeTime(2) - (now + 2 * hour) in 0..5_000)
        CountDownManager.resetRemainingMillis()
        CountDownManager.addHours(2)
        assertTrue(2 * hour - CountDownManager.remainingMillis in 0..5_000)
    }

    /** A deep link selects the feature that home opens on, in the store and in the shared ViewModel. */
    @Test
    fun deepLinkSelectsTheHomeFeature() {
        App.navigateToDeepLink("esame-phonefinder://home/battery")
        assertEquals(5, AppSettingsStore.function)
        assertEquals(5, ViewModels.appViewModel.currentFunction.value)
        App.navigateToDeepLink("esame-phonefinder://home/unknown")
        assertEquals(5, AppSettingsStore.function)
    }

    /** The alarm sound defaults by feature (pocket and touch: alarm) and a chosen one is read back. */
    @Test
    fun soundTypeFollowsTheFeatureUntilOneIsChosen() {
        AppSettingsStore.function = 1
        assertEquals(SoundTypeEnum.ALARM, AppSettingsStore.soundType)
        AppSettingsStore.function = 3
        assertEquals(SoundTypeEnum.DOG, AppSettingsStore.soundType)
        AppSettingsStore.soundType = SoundTypeEnum.MEME
        assertEquals(SoundTypeEnum.MEME, AppSettingsStore.soundType)
    }

    /** Brazilian Portuguese is told from the system locale and applied as a valid tag. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun brazilianPortugueseIsDetectedAndApplied() {
        assertEquals(LanguageEnum.BRAZIL, LanguageEnum.detectSystemLanguage())
        assertEquals("pt-BR", LocaleListCompat.forLanguageTags(LanguageEnum.BRAZIL.locale).toLanguageTags())
    }
}

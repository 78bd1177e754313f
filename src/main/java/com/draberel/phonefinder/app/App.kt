package com.draberel.phonefinder.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.draberel.phonefinder.ui.service.CheckServiceScheduler
import com.google.firebase.FirebaseApp
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.config.RemoteAdConfig
import ad.mediation.AdMediationManager
import app.analytics.AnalyticsManager

/**
 * The Application: before the first screen it sets up what the screens read, and starts the
 * services (remote config, ads, analytics) once per process.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // What the libraries' providers would set up (Robolectric starts none).
        FirebaseApp.initializeApp(this)
        AppSettingsStore.launchCount += 1
        ViewModels.appViewModel
        val language = AppSettingsStore.language
        if (AppCompatDelegate.getApplicationLocales().isEmpty && language != LanguageEnum.detectSystemLanguage()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.locale))
        }
        initServices(this)
        // The libraries' startup provider as the system starts it: WorkManager, and the process lifecycle that the
        // back ad and the analytics sessions follow. The service check then runs every 15 minutes.
        packageManager.resolveContentProvider("$packageName.androidx-startup", PackageManager.GET_META_DATA)
            ?.let { InitializationProvider().attachInfo(this, it) }
        CheckServiceScheduler.getInstance(this).schedule()
    }

    companion object {
        private var servicesStartedFor: Context? = null

        /** Remote config with its defaults, the ad SDK and analytics, once per application. */
        fun initServices(context: Context) {
            if (servicesStartedFor === context.applicationContext) return
            servicesStartedFor = context.applicationContext
            RemoteAdConfig.fetchConfig(context, R.xml.remote_config_defaults) {
                AppSettingsStore.isRemoteConfigActivated = true
            }
            AdMediationManager.initialize(context, IaaAdMediation.ADMOB)
            // Premium ("No ads" in the pay page) turns every ad request off.
            AdMediationManager.debugCheck = { !AppSettingsStore.isPay }
            AnalyticsManager.init(context)
        }

        private val deepLinkFunctions = mapOf("pocket" to 1, "touch" to 2, "clap" to 3, "sound" to 4, "battery" to 5)

        /** esame-phonefinder://home/<feature>: home opens on that feature; other links are ignored. */
        fun navigateToDeepLink(link: String) {
            val function = deepLinkFunctions[link.substringAfter("esame-phonefinder://home/", "")] ?: return
            AppSettingsStore.function = function
            ViewModels.appViewModel.currentFunction.value = function
        }
    }
}

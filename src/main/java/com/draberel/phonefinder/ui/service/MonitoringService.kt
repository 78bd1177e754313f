package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.DateTimeUtils
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.helper.NotificationHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The ongoing notification with a button per feature, and the commute guard: each minute it checks
 * the morning and evening windows on their chosen days. With commute mode on, a window's start arms
 * the stored mode and posts "Commuting", and its end disarms it; with it off, a window's start
 * shows the anti-theft reminder (7 morning, 12 evening). When the screen goes off while nothing is
 * armed, it shows the lock-screen reminder for the stored mode.
 */
class MonitoringService : DetectService(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE) {

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            checkCommute()
            handler.postDelayed(this, 60_000 - System.currentTimeMillis() % 60_000)
        }
    }

    private val screenOff = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppSettingsStore.isActive) return
            val type = when (AppSettingsStore.function) {
                1 -> 5
                2 -> 6
                3 -> 11
                4 -> 10
                else -> if (GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
                        ?.list.isNullOrEmpty()) 14 else 15
            }
            NotificationHelper.showLockScreenNotification(context, type)
        }
    }

    override fun createNotification(): Notification = NotificationHelper.createAliveNotification(this)

    override fun onCreate() {
        super.onCreate()
        registerReceiver(screenOff, IntentFilter(Intent.ACTION_SCREEN_OFF))
        handler.post(tick)
    }

    private fun checkCommute() {
        val morning = DateTimeUtils.isAtMorningStart() && DateTimeUtils.isTodayInMorningDays()
        val evening = DateTimeUtils.isAtEveningStart() && DateTimeUtils.isTodayInEveningDays()
        val services = listOf(PhoneFinderService, SoundService, GyroscopeService, BatteryService)
        if (!AppSettingsStore.isCommuteMode) {
            if (morning || evening) NotificationHelper.showLockScreenNotification(this, if (morning) 7 else 12)
        } else if (morning || evening) {
            AppSettingsStore.isActive = true
            services.forEach { it.restart(this) }
            LiveEventBus.get<String>("Commuting").post("")
        } else if (DateTimeUtils.isAtScheduledTime() && AppSettingsStore.isActive) {
            AppSettingsStore.isActive = false
            services.forEach { it.stop(this) }
            LiveEventBus.get<String>("finish").post("")
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(screenOff)
        super.onDestroy()
    }

    companion object : DetectServiceControl(MonitoringService::class.java, 0) {
        fun startIfNotRunning(context: Context) {
            if (!isRunning) start(context)
        }
    }
}

package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.BatteryManager
import com.blankj.utilcode.util.GsonUtils
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.bean.CreateServiceData
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.draberel.phonefinder.ui.helper.NotificationHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Battery notifier: follows the battery broadcasts against the stored rules that are switched on
 * (1 charger connected, 2 charger disconnected, 3 level at or above aboveProgress, 4 level at or
 * below belowProgress). A rule that becomes met posts "Battery" (home then sounds the alarm); the
 * first broadcast only sets where each rule stands. Stopping the service (disarming the mode)
 * stops the alarm.
 */
class BatteryService : DetectService(6, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE) {

    private var met: Set<CreateServiceData>? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            val rules = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
                ?.list.orEmpty().filter { it.switch }
            val now = rules.filter {
                when (it.type) {
                    1 -> plugged
                    2 -> !plugged
                    3 -> level >= it.aboveProgress
                    4 -> level <= it.belowProgress
                    else -> false
                }
            }.toSet()
            if (met != null && (now - met!!).isNotEmpty()) {
                LiveEventBus.get<String>("Battery").post("")
            }
            met = now
        }
    }

    override fun createNotification(): Notification = NotificationHelper.createServiceNotification(this, 16)

    override fun onCreate() {
        super.onCreate()
        registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        SoundPlayManager.stop(true)
        super.onDestroy()
    }

    companion object : DetectServiceControl(BatteryService::class.java, 5)
}

package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.pm.ServiceInfo
import androidx.lifecycle.Observer
import com.draberel.phonefinder.ui.helper.NotificationHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Clap to find: listens to the microphone through ClapDetector while it runs. Once a clap sounds
 * the alarm, a tap on its notification stops it (notification_click_flag).
 */
class PhoneFinderService : DetectService(2, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE) {

    private val clapped = Observer<String> { tapStopsAlarm("notification_click_flag") }

    override fun createNotification(): Notification = NotificationHelper.createServiceNotification(this, 3)

    override fun onCreate() {
        super.onCreate()
        ClapDetector.getInstance(this).start()
        LiveEventBus.get<String>("ClapFindSuccessFragment").observeForever(clapped)
    }

    override fun onDestroy() {
        LiveEventBus.get<String>("ClapFindSuccessFragment").removeObserver(clapped)
        ClapDetector.getInstance(this).stop()
        super.onDestroy()
    }

    companion object : DetectServiceControl(PhoneFinderService::class.java, 3)
}

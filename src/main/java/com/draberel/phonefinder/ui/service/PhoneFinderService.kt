package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.pm.ServiceInfo
import com.draberel.phonefinder.ui.helper.NotificationHelper

/**
 * Clap to find: listens to the microphone through ClapDetector while it runs.
 */
class PhoneFinderService : DetectService(2, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE) {

    override fun createNotification(): Notification = NotificationHelper.createServiceNotification(this, 3)

    override fun onCreate() {
        super.onCreate()
        ClapDetector.getInstance(this).start()
    }

    override fun onDestroy() {
        ClapDetector.getInstance(this).stop()
        super.onDestroy()
    }

    companion object : DetectServiceControl(PhoneFinderService::class.java, 3)
}

package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.ui.helper.NotificationHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.sqrt

/**
 * Pocket mode: watches the gyroscope while it runs. Once the phone turns faster than
 * MOTION_RAD_PER_S it posts "toTouch" (home then sounds the alarm) and stops watching; then a tap
 * on its notification stops it (notification_click_Gyroscope_flag), as stopping the service does.
 */
class GyroscopeService : DetectService(5, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE), SensorEventListener {

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun createNotification(): Notification = NotificationHelper.createServiceNotification(this, 3)

    override fun onCreate() {
        super.onCreate()
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) > MOTION_RAD_PER_S) {
            sensorManager.unregisterListener(this)
            LiveEventBus.get<String>("toTouch").post("")
            tapStopsAlarm("notification_click_Gyroscope_flag")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        SoundPlayManager.stop(true)
        super.onDestroy()
    }

    companion object : DetectServiceControl(GyroscopeService::class.java, 1) {
        private const val MOTION_RAD_PER_S = 1f
    }
}

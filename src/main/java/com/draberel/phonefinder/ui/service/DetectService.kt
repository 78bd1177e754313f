package com.draberel.phonefinder.ui.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.activity.MainActivity
import java.util.Collections

/**
 * The background services' shared part: each runs in the foreground with its notification while
 * it lives, and records that it runs.
 */
abstract class DetectService(private val notificationId: Int, private val foregroundType: Int) : Service() {

    abstract fun createNotification(): Notification

    private lateinit var notification: Notification

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running.add(javaClass)
        notification = createNotification()
        ServiceCompat.startForeground(this, notificationId, notification, foregroundType)
    }

    /**
     * The alarm this service set off sounds: from now on a tap on the service's notification opens
     * MainActivity with [stopFlag], and home stops the service, which stops the alarm.
     */
    protected fun tapStopsAlarm(stopFlag: String) {
        val intent = Intent(this, MainActivity::class.java).putExtra(stopFlag, true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notification.contentIntent = PendingIntent.getActivity(
            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        running.remove(javaClass)
        super.onDestroy()
    }

    companion object {
        val running: MutableSet<Class<*>> = Collections.synchronizedSet(mutableSetOf())
    }
}

/**
 * start, stop and restart of one service from the screens. function is the home mode the service
 * serves (1 pocket, 3 clap, 4 voice passcode, 5 battery); restart runs it again only while that
 * mode is the active one.
 */
open class DetectServiceControl(private val service: Class<out Service>, private val function: Int) {

    val isRunning: Boolean
        get() = service in DetectService.running

    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, service))
    }

    fun stop(context: Context) {
        context.stopService(Intent(context, service))
    }

    fun restart(context: Context) {
        stop(context)
        if (AppSettingsStore.isActive && AppSettingsStore.function == function) start(context)
    }
}

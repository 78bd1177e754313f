package com.draberel.phonefinder.ui.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Run every 15 minutes by CheckServiceScheduler: brings back the ongoing notification and the
 * detection service of the active mode when the system has stopped them.
 */
class CheckServiceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        MonitoringService.startIfNotRunning(applicationContext)
        listOf(PhoneFinderService, SoundService, GyroscopeService, BatteryService).forEach {
            if (!it.isRunning) it.restart(applicationContext)
        }
        return Result.success()
    }
}

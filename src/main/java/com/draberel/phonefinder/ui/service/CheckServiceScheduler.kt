/*
 * Keeps one periodic WorkManager job that runs CheckServiceWorker about every 15 minutes, through
 * a single shared scheduler instance. schedule() enqueues the job under a fixed unique name with
 * the KEEP policy, so calling it again leaves an already queued job and its timing untouched.
 * cancel() removes the job by that same name.
 */
package com.draberel.phonefinder.ui.service

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class CheckServiceScheduler(context: Context) {
    companion object {
        @Volatile
        private var instance: CheckServiceScheduler? = null
        /**
         * The context given on the first call is the one kept, and later calls ignore their
         * argument. The second null check inside the lock stops two threads that raced past the
         * first check from building two schedulers.
         */
        fun getInstance(context: Context): CheckServiceScheduler {
            return instance ?: synchronized(this) {
                instance ?: CheckServiceScheduler(context).also { instance = it }
            }
        }
    }

    private val workName = "checkService"

    private val workManager = WorkManager.getInstance(context)
    private val request = PeriodicWorkRequest
        .Builder(
            CheckServiceWorker::class.java,
            15,
            TimeUnit.MINUTES
        )
        .build()

    fun cancel() {
        workManager.cancelUniqueWork(workName)
    }

    fun schedule() {
        workManager
            .enqueueUniquePeriodicWork(
            workName,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}

/*
 * Holds one server-time sync point (server time, plus elapsedRealtime and wall clock when it was
 * taken) that EventTimeCorrector uses to turn elapsed-clock event times into server time.
 * startVerification runs on a new thread: the main process posts a sync request and persists the
 * point through EventDataAdapter, while other processes copy the persisted values. Reads take the
 * read lock and writes the write lock. sessionId is random per load of this object, so it marks
 * events recorded in the current process lifetime.
 */
package cloud.garrinia.analytics.other

import android.os.SystemClock
import cloud.garrinia.analytics.NexAnalytics
import cloud.garrinia.analytics.core.EventUploadManager
import cloud.garrinia.analytics.data.EventDataAdapter
import cloud.garrinia.analytics.network.HttpMethod
import env.SdkEnvironment
import http.HttpRequest
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

object TimeCalibration {

    @Volatile
    private var serverTime: Long = 0L

    @Volatile
    private var elapsedAtSync: Long = 0L

    private var wallClockAtSync: Long = 0L

    private val lock : ReentrantReadWriteLock = ReentrantReadWriteLock()

    private val verifying : AtomicBoolean = AtomicBoolean(false)

    private val sessionId : String = UUID.randomUUID().toString()


   /**
    * The main process zeroes the persisted point on first load, so sub-processes read 0 until this
    * run's sync stores new values.
    */
   init {
       if(ProcessChecker.isMainProcess(SdkEnvironment.getContext())) {
           EventDataAdapter.apply {
               setLatestNetTime(0)
               setLatestGapTime(0)
           }
       }
   }
   private fun runVerification (){
       // Runs only while no server time is held and no run is flagged; once serverTime is set,
       // later calls do nothing.
       if (serverTime == 0L && !verifying.get()) {
           verifying.set(true)
           if(!ProcessChecker.isMainProcess(SdkEnvironment.getContext())) {
               setVerifyTimeForSubProcess()
               verifying.set(false)
           } else {
               val syncUrl: String = EventUploadManager.getSyncUrl()
               // An empty-array POST with up to 3 retries, made on the calling thread.
               val response = HttpRequest.Builder(
                   HttpMethod.POST_SYNC, //the post for sync time
                   url = syncUrl
               ).body("[]")  //post empty body
                   .retry(3)
                   .build()
               // A zero server time counts as failure; serverTime stays 0 so a later
               // startVerification retries.
               if (response.getServerTime() != 0L) {
                   setVerifyTime(response.getServerTime())
                   if (NexAnalytics.isInitialized()) {
                       EventUploadManager.upload()
                   }
               }
               verifying.set(false)
           }
       }
   }

    private fun setVerifyTime(verifyTime: Long) {
        // 写锁保护
        lock.writeLock().lock()
        // Only the first sync writes; later calls leave the held point unchanged.
        if (serverTime == 0L) {
            val dbTime = runBlocking { EventDataAdapter.getLatestNetTime().await() }
            val dbGapTime = runBlocking { EventDataAdapter.getLatestGapTime().await() }
            // A network time more than 5_000 ms past the stored one starts a new point and
            // persists it; otherwise the stored pair is reused and wallClockAtSync is not set.
            if (verifyTime - dbTime > 5 * 1000L) {
                serverTime = verifyTime
                wallClockAtSync = System.currentTimeMillis()
                elapsedAtSync = SystemClock.elapsedRealtime()
                EventDataAdapter.apply {
                    setLatestNetTime(serverTime)
                    setLatestGapTime(elapsedAtSync)
                }
            } else {
                serverTime = dbTime
                elapsedAtSync = dbGapTime
            }

        }
        lock.writeLock().unlock()
    }

    private fun setVerifyTimeForSubProcess() {
        // 写锁保护
        lock.writeLock().lock()
        val dbTime = runBlocking { EventDataAdapter.getLatestNetTime().await() }
        val dbGapTime = runBlocking { EventDataAdapter.getLatestGapTime().await() }
        // The persisted pair is copied as is; if the main process has not synced yet both stay 0
        // and the next run tries again.
        serverTime = dbTime
        elapsedAtSync = dbGapTime
        lock.writeLock().unlock()
    }

    fun getWallClockAtSync(): Long {
        lock.readLock().lock()
        val wallClock = wallClockAtSync
        lock.readLock().unlock()
        return wallClock
    }

    /**
     * 启动验证流程
     */
    fun startVerification() {
        Thread(Runnable {
            runVerification()
        }).start()
    }

    fun getServerTime() : Long {
        // 读锁保护
        lock.readLock().lock()
        val time = serverTime
        lock.readLock().unlock()
        return time
    }

    fun getSessionId():String
    {
       return sessionId
    }

    fun getElapsedAtSync() : Long {
        lock.readLock().lock()
        val elapsed = elapsedAtSync
        lock.readLock().unlock()
        return elapsed
    }

    /**
     * 获取校准后的事件时间
     * @return 校准后的UTC毫秒时间戳
     */
    fun getCalibratedTime(): Long {
        lock.readLock().lock()
        // Returns 0 before any sync; otherwise server time plus elapsed time since sync, e.g. S,
        // synced at 50_000, now 80_000 gives S + 30_000.
        val calibratedTime = if (serverTime == 0L) {
            0L
        } else {
            // A zero elapsed baseline returns serverTime without advancing it.
            if (elapsedAtSync == 0L) {
                serverTime
            } else {
                val currentElapsed = SystemClock.elapsedRealtime() - elapsedAtSync
                serverTime + currentElapsed
            }
        }
        lock.readLock().unlock()
        return calibratedTime
    }

    fun isCalibrationValid(): Boolean {
        // 读锁保护
        lock.readLock().lock()
        // No elapsed baseline means no usable sync point.
        if (elapsedAtSync == 0L) {
            lock.readLock().unlock()
            return false
        }
        // Valid when server time was within 300_000 ms of the local wall clock at sync: 120_000
        // apart is valid, 400_000 is not.
        val valid = Math.abs(serverTime - wallClockAtSync) < 300_000L
        lock.readLock().unlock()
        return valid
    }
}

package com.draberel.phonefinder.app.util

import android.os.CountDownTimer
import com.blankj.utilcode.util.TimeUtils
import com.draberel.phonefinder.ui.helper.NotificationHelper
import me.hgj.jetpackmvvm.base.appContext

object CountDownManager {
    private var countDownTimer: CountDownTimer? = null
    var remainingMillis: Long = 0

    @JvmStatic
    var lowTimeNotified = false

    // 这里保存剩余时间

    init {
        // 初始化剩余时间
        remainingMillis = AppSettingsStore.getAiModeTime() - TimeUtils.getNowMills()
    }

    fun addHours(hours: Int) {
        // For example, 2 hours adds 7,200,000 ms to what is left (none once it has run out). This
        // only takes effect at the next startCountDown, not on a timer that is already running.
        remainingMillis = maxOf(remainingMillis, 0L) + hours * 60 * 60 * 1000L
    }

    fun startCountDown(onTick: (Long) -> Unit, onFinish: () -> Unit) {
        // Cancel the earlier timer so only one timer ticks and writes remainingMillis.
        countDownTimer?.cancel()
        // 倒计时
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished  // 更新剩余时间
                onTick(millisUntilFinished)
                // Below 300,000 ms (five minutes) the lock-screen notification is shown once. The
                // lowTimeNotified flag keeps later ticks from showing it again.
                if (millisUntilFinished < 300000) {
                    if (!lowTimeNotified) {
                        NotificationHelper.showLockScreenNotification(appContext, 8)
                    }
                    lowTimeNotified = true
                }
            }

            override fun onFinish() {
                onFinish()
            }
        }
        countDownTimer?.start()
    }

    fun resetRemainingMillis() {
        remainingMillis = AppSettingsStore.getAiModeTime() - TimeUtils.getNowMills()
    }
}

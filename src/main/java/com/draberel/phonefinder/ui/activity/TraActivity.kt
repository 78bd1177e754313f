/*
 * Transparent overlay that ignores back presses. A touch closes it, opens MainActivity and clears
 * isActive, and 100 ms later an empty string is posted on the TouchEvent LiveEventBus channel.
 */
package com.draberel.phonefinder.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.jeremyliao.liveeventbus.LiveEventBus

class TraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colour 0 is fully transparent, so the screen below stays visible.
        getWindow().setBackgroundDrawable(ColorDrawable(0))
        getWindow().setFlags(512, 512)
        // An enabled callback with an empty body swallows back presses, so only a touch dismisses
        // this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            public override fun handleOnBackPressed() {
            }
        })
    }

    public override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        LiveEventBus.get<String>("TouchEvent").postDelay("", 100L)
        AppSettingsStore.isActive = false
        return super.onTouchEvent(event)
    }
}

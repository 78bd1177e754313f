/*
 * Tracks whether the app is in the foreground: onStart sets a flag shared by all instances to
 * true, and onStop sets it to false.
 */
package com.draberel.phonefinder.app.load

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : DefaultLifecycleObserver {

    companion object {
        private var inForeground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }
}

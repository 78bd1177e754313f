package com.solralin.config.ui.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import logging.AdLogger

/** The debug screen's log switch: it turns the ad SDK's log (AdLogger) on and off. */
class DebugModel : ViewModel() {
    private val logEnabled = mutableStateOf(AdLogger.isEnabled())

    fun logEnabledState(): MutableState<Boolean> = logEnabled

    fun setLogEnabled(enabled: Boolean) {
        AdLogger.setEnabled(enabled)
        logEnabled.value = AdLogger.isEnabled()
    }
}

package com.solralin.ad.core.config

/**
 * Debug settings of the ad SDK: the hashed id of a test device, used for test ads and the
 * consent debug geography when the SDK runs in debug mode.
 */
object IaaAdDebuggerConfig {
    var testDeviceId: String = ""
}

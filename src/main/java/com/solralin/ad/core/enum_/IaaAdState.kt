/*
 * Names the lifecycle states an ad object can report.
 */
package com.solralin.ad.core.enum_

enum class IaaAdState {
    INITIAL,
    LOADING,
    SUCCESS,
    FAILURE,
    SHOWING,
    DESTROYED,
}

/*
 * Enumerates the two notification source kinds, REMOTE and LOCAL.
 */
package com.solralin.analytics.enum_

enum class NotificationSource {
    REMOTE,
    LOCAL
}

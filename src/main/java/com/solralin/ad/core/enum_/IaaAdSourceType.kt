/*
 * Maps ad source kinds to integer values, IDLE being -1.
 */
package com.solralin.ad.core.enum_

enum class IaaAdSourceType(val value: Int = 0) {
    IDLE(-1),
    BIDDING(0),
    WATERFALL(1),
}

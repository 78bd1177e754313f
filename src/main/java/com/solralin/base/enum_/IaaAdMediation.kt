/*
 * Lists ad mediation sources, each with an integer code, where IDLE holds -1.
 */
package com.solralin.base.enum_

enum class IaaAdMediation(val value: Int) {

    IDLE(-1),
    MOPUB(0),
    MAX(1),
    HISAVANA(2),
    COMBO(3),
    TOPON(4),
    TRADPLUS(5),
    TOBID(6),
    ADMOB(7)
}

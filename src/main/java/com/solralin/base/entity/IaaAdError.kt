/*
 * Carries an ad error code and message. canShowAdAgain is true for any negative code, or for code
 * 3.
 */
package com.solralin.base.entity

/**
 * IAA 广告错误
 */
class IaaAdError(val code: Int = 0, val message: String = "") {

    /**
     * 是否可以重新加载广告
     */
    val canShowAdAgain: Boolean
        get() {
            return code < 0
                    || code == 3
        }
}

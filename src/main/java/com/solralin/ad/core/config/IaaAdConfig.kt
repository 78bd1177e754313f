/*
 * Declares the settings for one ad placement as a Parcelable: unit id lists, show flag, tag,
 * location, interval and wait options, preload scene keys and extras. The combined id list and the
 * per-index checks hold no logic here; each passes this config to IaaAdConfigDefaults.
 */
package com.solralin.ad.core.config

import defaults.IaaAdConfigDefaults
import android.os.Parcelable
import java.io.Serializable

interface IaaAdConfig : Parcelable {

    val adUnitIds: List<String>

    val highestAdUnitIds: List<String>

    /**
     * Has no backing field, so the defaults helper recomputes the list on every read.
     */
    val allAdUnitIds: List<String>
        get() = IaaAdConfigDefaults.getAllAdUnitIds(this)

    val show: Boolean

    val tag: String

    val location: String

    /* 间隔相关属性 */
    val ignoreInterval: Boolean

    val ignoreIntervalIndexes: List<Int>

    /* 等待相关属性 */

    val waitHighPriorityAd: Boolean

    val waitTime: Long

    val waitIndexes: List<Int>

    /* 预加载相关属性 */

    val preloadAfterShowSceneKeys: List<String>

    /* 额外信息 */
    val extras: HashMap<String, Serializable>?

    /* 按位置判断间隔与等待 */
    fun hasWaitAdsAfter(index: Int): Boolean = IaaAdConfigDefaults.hasWaitAdsAfter(this, index)

    fun isIgnoreInterval(index: Int, adUnitId: String): Boolean =
        IaaAdConfigDefaults.isIgnoreInterval(this, index, adUnitId)

    fun isWait(index: Int): Boolean = IaaAdConfigDefaults.isWait(this, index)

}

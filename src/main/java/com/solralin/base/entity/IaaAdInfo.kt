/*
 * Base class for the state of one ad. It holds load timing, retry counts, revenue and
 * classification fields, which anyone can read but only subclasses can set through protected
 * setters. isReady stays false unless a subclass overrides it. loadDuration and logInfo are
 * recomputed from the current field values on every read.
 */
package com.solralin.base.entity

import com.solralin.base.enum_.IaaAdLevel
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdPlatform
import com.solralin.base.enum_.IaaAdType

abstract class IaaAdInfo {

    /**
     * 是否忽略广告时间间隔
     */
    var ignoreAdInterval = false
        protected set

    /**
     * 加载开始时间
     */
    var loadStartTime = 0L
        protected set

    /**
     * 加载结束时间
     */
    var loadEndTime = 0L
        protected set

    /**
     * 加载失败重试次数
     */
    var retryCount = 0
        protected set

    /**
     * 最大重试次数
     */
    var maxRetryCount = 0
        protected set

    /**
     * 广告收入
     */
    var revenue = 0.0
        protected set

    /**
     * 广告聚合平台
     */
    var mediation = IaaAdMediation.IDLE
        protected set

    /**
     * 广告位 id
     */
    var adUnitId = ""
        protected set

    /**
     * 广告位 ID 标识
     */
    var placementId = ""
        protected set

    /**
     * 广告平台
     */
    var platform = IaaAdPlatform.IDLE
        protected set

    /**
     * 广告类型
     */
    var type = IaaAdType.IDLE
        protected set

    /**
     * 广告级别
     */
    var level = IaaAdLevel.IDLE
        protected set

    /**
     * 广告位置
     */
    var location = ""
        protected set

    /**
     * 广告序列
     */
    var seq = ""
        protected set

    /**
     * 广告收入类型
     */
    var precision = ""
        protected set

    /**
     * 广告收入货币
     */
    var currency = ""
        protected set

    /**
     * 扩展属性
     */
    var properties: Map<String, Any?> = mutableMapOf()
        /**
         * Declared as a read-only Map, so outside code cannot add entries. Subclasses change it by
         * assigning a new map.
         */
        protected set

    /**
     * 用于会话事件转化上报的属性
     */
    var conversionProperties: Map<String, Any?> = mutableMapOf()
        protected set

    /**
     * Subclasses override this to report whether the ad can be shown. The base class never reports
     * ready.
     */
    open fun isReady(): Boolean {
        return false
    }

    val loadDuration: Long
        get() {
            // For example, a start of 1000 and an end of 1350 give 350. If loadEndTime is still 0
            // after the start was set, the result is negative.
            return loadEndTime - loadStartTime
        }

    val logInfo: String
        get() {
            // Includes properties but not conversionProperties, revenue or timing.
            return "adUnitId: $adUnitId, type: $type, location: $location, level: $level, properties: $properties"
        }
}

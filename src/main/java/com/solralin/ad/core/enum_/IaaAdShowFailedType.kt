/*
 * Lists reasons an ad could not be shown, each pairing a negative code with a snake_case message;
 * format() wraps that pair in an IaaAdError for callers.
 */
package com.solralin.ad.core.enum_

import com.solralin.base.entity.IaaAdError

enum class IaaAdShowFailedType(private val code:Int = 0, private val message:String = ""){
    //未填充
    NO_FILL(-1,"no_fill"),
    //时间间隔限制
    TIME_INTERVAL_LIMIT(-2,"time_interval_limit"),
    //显示视图已销毁
    VIEW_DESTROY(-3, "view_destroy"),
    //显示其他源广告
    SHOW_OTHER_AD(-4, "show_other_ad"),
    //未找到最高价格有效广告
    NO_MATCH_READY(-5,"no_match_ready"),
    //未达到最优广告源
    NO_MATCH_HIGHEST_AD(-6, "no_match_highest_ad"),
    //未处理
    UNPROCESSED(-7, "unprocessed");



    fun format(): IaaAdError {
        return IaaAdError(code,message)
    }
}

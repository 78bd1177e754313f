/*
 * Defines the seven weekdays for the morning commute schedule, each pairing a day-name string with
 * a java.util.Calendar day constant and a mutable selected flag. It has the same shape as
 * CommuteEveningEnum but is a separate type, so morning and evening selections are kept apart.
 */
package com.draberel.phonefinder.ui.enums

import android.os.Parcel
import android.os.Parcelable
import com.draberel.phonefinder.R
import java.util.Calendar

enum class CommuteMorningEnum(
    val day : Int,
    var selected: Boolean,
    val value:Int
):Parcelable {
    /**
     * Monday starts selected and the other days do not. Declaration order begins on Monday, while
     * Calendar counts from SUNDAY = 1. So Monday has ordinal 0 but value 2, and Sunday has ordinal
     * 6 but value 1; use value, not ordinal, wherever a Calendar day is needed.
     */
    Monday(
        day=R.string.commute_monday,
        selected = true,
        value = Calendar.MONDAY
    ),
    Tuesday(
        day=R.string.commute_tuesday,
        selected = false,
        value = Calendar.TUESDAY
    ),
    Wednesday(
        day=R.string.commute_wednesday,
        selected = false,
        value = Calendar.WEDNESDAY
    ),
    Thursday(
        day=R.string.commute_thursday,
        selected = false,
        value = Calendar.THURSDAY
    ),
    Friday(
        day=R.string.commute_friday,
        selected = false,
        value = Calendar.FRIDAY
    ),
    Saturday(
        day=R.string.commute_saturday,
        selected = false,
        value = Calendar.SATURDAY
    ),
    Sunday(
        day=R.string.commute_sunday,
        selected = false,
        value = Calendar.SUNDAY
    ),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
    }

    // 内部类->CommuteMorningCreator,从Parcel还原枚举对象
    class CommuteMorningCreator: Parcelable.Creator<CommuteMorningEnum> {
        override fun createFromParcel(parcel: Parcel): CommuteMorningEnum {
            return CommuteMorningEnum.valueOf(parcel.readString()!!)// 将字符串转换为对应的枚举常量
        }

        override fun newArray(size: Int): Array<CommuteMorningEnum?> {
            return Array(size) {null}
        }
    }

    // 伴生对象的静态成员变量名固定为CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommuteMorningEnum> = CommuteMorningCreator()
    }

}

/*
 * Lists sound durations in seconds, with NEVER_TURN_OFF as 0, and is Parcelable by constant name.
 */
package com.draberel.phonefinder.ui.enums

import android.os.Parcel
import android.os.Parcelable

enum class SoundTimeEnum(val value :Int) : Parcelable {
    TEN(value = 10),
    TWENTY(value = 20),
    THIRTY(value = 30),
    SIXTY(value = 60),
    /**
     * NEVER_TURN_OFF is declared last although its value is the smallest.
     */
    NEVER_TURN_OFF(value = 0);

    /**
     * Computed on each read: THIRTY gives 30 * 1000L = 30000 ms and NEVER_TURN_OFF gives 0. The
     * Long literal makes the product a Long.
     */
    val valueMillis:Long
        get() = value * 1000L
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
    }

    // 内部类->SoundTimeCreator,从Parcel还原枚举对象
    class SoundTimeCreator : Parcelable.Creator<SoundTimeEnum> {
        override fun createFromParcel(parcel: Parcel): SoundTimeEnum {
            return SoundTimeEnum.valueOf(parcel.readString()!!)// 将字符串转换为对应的枚举常量
        }

        override fun newArray(size: Int): Array<SoundTimeEnum?> {
            return Array(size) { null }
        }
    }

    // 伴生对象的静态成员变量名固定为CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundTimeEnum> = SoundTimeCreator()
    }
}

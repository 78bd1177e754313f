/*
 * Lists the sound types the app offers, each with an icon, a title string and a switch flag, and
 * makes them Parcelable by name. Each constant is one shared instance, so a change to any of its
 * var fields is seen everywhere in the process.
 */
package com.draberel.phonefinder.ui.enums

import android.os.Parcel
import android.os.Parcelable
import com.draberel.phonefinder.R

enum class AiModeTypeEnum(
    var imageRes: Int,
    var titleRes: Int,
    var switch: Boolean
) : Parcelable {
    /**
     * Clapping is the only entry whose switch starts as true.
     */
    Clapping(
        imageRes = R.drawable.ic_ai_clap,
        titleRes = R.string.ai_clap,
        switch = true
    ),
    Whistling(
        imageRes = R.drawable.ic_ai_whistle,
        titleRes = R.string.ai_whistle,
        switch = false,
    ),
    Shout(
        imageRes = R.drawable.ic_ai_shout,
        titleRes = R.string.ai_shout,
        switch = false
    ),
    Singing(
        imageRes = R.drawable.ic_ai_singing,
        titleRes = R.string.ai_singing,
        switch = false
    ),
    Fingersnapping(
        imageRes = R.drawable.ic_ai_finger_snapping,
        titleRes = R.string.ai_finger_snapping,
        switch = false
    ),
    Barking(imageRes = R.drawable.ic_ai_barking, titleRes = R.string.ai_barking, switch = false);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Only name is written, so the reader gets back its own constant with whatever switch
        // value that constant holds at the time. A renamed constant makes valueOf throw on parcels
        // written under the old name.
        parcel.writeString(name)
    }

    // 内部类->AiModeTypeCreator,从Parcel还原枚举对象
    class AiModeTypeCreator : Parcelable.Creator<AiModeTypeEnum> {
        override fun createFromParcel(parcel: Parcel): AiModeTypeEnum {
            return AiModeTypeEnum.valueOf(parcel.readString()!!)// 将字符串转换为对应的枚举常量
        }

        override fun newArray(size: Int): Array<AiModeTypeEnum?> {
            return Array(size) { null }
        }
    }

    // 伴生对象的静态成员变量名固定为CREATOR
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiModeTypeEnum> = AiModeTypeCreator()
    }

}

package com.draberel.phonefinder.ui.enums

import android.os.Parcel
import android.os.Parcelable
import com.draberel.phonefinder.R

/**
 * The alarm sounds. Built-in types play their raw sound; CUSTOM plays the imported file and MEME
 * the downloaded meme sound, so their soundRes is 0. Only the name is written to a Parcel.
 */
enum class SoundTypeEnum(val iconRes: Int, val soundRes: Int) : Parcelable {
    ALARM(iconRes = R.drawable.ic_sound_alarm, soundRes = R.raw.alarm_sound),
    DOG(iconRes = R.drawable.ic_sound_dog, soundRes = R.raw.dog_wail),
    MEME(iconRes = R.drawable.ic_sound_meme, soundRes = 0),
    CUSTOM(iconRes = R.drawable.ic_music_checked, soundRes = 0);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
    }

    class SoundTypeCreator : Parcelable.Creator<SoundTypeEnum> {
        override fun createFromParcel(parcel: Parcel): SoundTypeEnum {
            return SoundTypeEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SoundTypeEnum?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundTypeEnum> = SoundTypeCreator()

        /** The types the home grid offers, in order. */
        fun getList(): List<SoundTypeEnum> = entries
    }
}

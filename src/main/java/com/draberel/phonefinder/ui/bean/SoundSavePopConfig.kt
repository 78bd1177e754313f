/*
 * Carries an id and a sound_save_pop flag, defaulting to "default" and true, and parcels them with
 * the flag stored as an int.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class SoundSavePopConfig(
    val id:String="default",
    val sound_save_pop:Boolean = true
) : Parcelable {
    /**
     * The flag is rebuilt as nonzero means true, matching the 1 or 0 that writeToParcel writes;
     * the id must come first on both sides.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (sound_save_pop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundSavePopConfig> {
        override fun createFromParcel(parcel: Parcel): SoundSavePopConfig {
            return SoundSavePopConfig(parcel)
        }

        override fun newArray(size: Int): Array<SoundSavePopConfig?> {
            return arrayOfNulls(size)
        }
    }
}

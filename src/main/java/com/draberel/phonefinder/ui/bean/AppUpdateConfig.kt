/*
 * Mutable, parcelable settings made of a force flag, a minimum version code and a link, which
 * default to false, 0 and an empty string.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateConfig(var force: Boolean = false, var minVersionCode: Long = 0, var link: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // force is stored as an int, 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt(if (force) 1 else 0)
        dest.writeLong(minVersionCode)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateConfig> {
        override fun createFromParcel(parcel: Parcel): AppUpdateConfig {
            // Reads the fields in the order they were written: int, long, then string.
            return AppUpdateConfig(
                    force = parcel.readInt() != 0,
                    minVersionCode = parcel.readLong(),
                    link = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppUpdateConfig?> {
            return arrayOfNulls(size)
        }

    }

}

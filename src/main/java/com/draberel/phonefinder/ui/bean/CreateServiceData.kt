/*
 * Mutable, parcelable record of a type, a name, two progress values that default to 80 and 20, and
 * a switch that defaults to true. CreateServiceList also calls writeToParcel and createFromParcel
 * directly, so this five-field layout (type, name, aboveProgress, belowProgress, switch) is part
 * of that list's format too.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateServiceData(var type: Int = 0, var name: String = "", var aboveProgress: Int = 80, var belowProgress: Int = 20, var switch: Boolean = true) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeInt(aboveProgress)
        dest.writeInt(belowProgress)
        dest.writeInt(if (switch) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreateServiceData> {
        override fun createFromParcel(parcel: Parcel): CreateServiceData {
            // A null name in the parcel throws here through the !! operator.
            return CreateServiceData(
                    type = parcel.readInt(),
                    name = parcel.readString()!!,
                    aboveProgress = parcel.readInt(),
                    belowProgress = parcel.readInt(),
                    switch = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateServiceData?> {
            return arrayOfNulls(size)
        }

    }

}

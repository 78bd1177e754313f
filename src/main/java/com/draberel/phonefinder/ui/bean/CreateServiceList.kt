/*
 * Parcelable wrapper around a mutable list of CreateServiceData that writes each entry's fields
 * inline rather than as nested Parcelables.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateServiceList(var list: MutableList<CreateServiceData> = mutableListOf()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so createFromParcel knows how many entries to read, because
        // the entries carry no type header, only their own fields.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }


    companion object CREATOR : Parcelable.Creator<CreateServiceList> {
        override fun createFromParcel(parcel: Parcel): CreateServiceList {
            val length = parcel.readInt()
            val list = arrayListOf<CreateServiceData>()
            // A length of zero gives an empty list.
            repeat(length) {
                list.add(CreateServiceData.createFromParcel(parcel))
            }
            return CreateServiceList(list = list)
        }

        override fun newArray(size: Int): Array<CreateServiceList?> {
            return arrayOfNulls(size)
        }

    }

}

/*
 * Maps a tag to the scene keys to preload, and unknown tags give an empty list rather than null. A
 * parcel holds the id, the entry count, then each key followed by its string list. The Parcel
 * constructor, which CREATOR calls, must read these in the same order.
 */
package com.solralin.ad.core.config

import android.os.Parcel
import android.os.Parcelable

data class IaaAdmobPreloadConfig(
    val id: String = "",
    val value: HashMap<String, List<String>> = hashMapOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        hashMapOf<String, List<String>>().apply {
            repeat(parcel.readInt()) {
                // Both the key and its list are asserted non-null, so a null in the parcel throws
                // here.
                this[parcel.readString()!!] = parcel.createStringArrayList()!!
            }
        }
    )

    fun getPreloadSceneKeys(tag: String) = value[tag] ?: emptyList()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(value.size)
        value.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeStringList(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<IaaAdmobPreloadConfig> {
        override fun createFromParcel(parcel: Parcel): IaaAdmobPreloadConfig =
            IaaAdmobPreloadConfig(parcel)

        override fun newArray(size: Int): Array<IaaAdmobPreloadConfig?> = arrayOfNulls(size)
    }

}

/*
 * Holds the loading and display settings for one native ad and moves them through Android's
 * Parcel. The secondary constructor reads values in exactly the order writeToParcel writes them,
 * so the two must be changed together, and CREATOR hands incoming parcels to that constructor.
 * Nullable values go out as a 0/1 presence int and then the value. Int lists go out as a count and
 * then their items. Booleans go out as 1 or 0, and enums go out by name.
 */
package com.solralin.ad.core.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import com.draberel.phonefinder.R
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout

import java.io.Serializable

/**
 * Colors are hex strings such as "#8176FF", and padding, media size and radius values default to
 * -1. borderShow is the only var, so it can change after construction, and it still takes part in
 * equals and hashCode.
 */
data class IaaDefaultNativeAdConfig(
    override val adUnitIds: List<String> = emptyList(),
    override val highestAdUnitIds: List<String> = emptyList(),

    override val ignoreIntervalIndexes: List<Int> = emptyList(),
    override val ignoreInterval: Boolean = false,
    override val waitHighPriorityAd: Boolean = false,
    override val waitIndexes: List<Int> = emptyList(),
    override val waitTime: Long = 0,
    override val location: String = "",
    override val tag: String = "",
    override val extras: HashMap<String, Serializable>? = null,
    override val preloadAfterShowSceneKeys: List<String> = emptyList(),
    override val show: Boolean = true,
    @field:LayoutRes
    override val customLayoutRes: Int? = null,

    @field:DrawableRes
    override val adFlagRes: Int = R.drawable.iaa_ic_ad_flag,
    override val textColor: String = "#000000",
    override val btnColor: String = "#8176FF",
    override val btnTextColor: String = "#FFFFFF",
    override val bgColor: String = "#FFFFFF",
    override val borderColor: String = "#8176FF",
    override var borderShow: Boolean = true,
    override val shimmerColor: String = "#05000000",
    override val isLimitClick: Boolean = false,
    override val adFlagPosition: IaaNativeAdFlagPosition? = IaaNativeAdFlagPosition.TITLE_LEFT,
    override val shimmerShow: Boolean = true,
    override val shimmerKeep: Boolean = false,
    override val layout: IaaNativeAdLayout? = IaaNativeAdLayout.ICON_IMG_BTN,
    override val paddingHorizontal: Int = -1,
    override val mediaWidth: Int = -1,
    override val mediaHeight: Int = -1,
    override val iconRadius: Int = -1,
    override val mediaRadius: Int = -1,
    override val btnRadius: Int = -1,
) : Parcelable, IaaNativeAdConfig {
    // Every read is positional, so a missing, extra or retyped read shifts all later values. The
    // !! calls throw if a non-null list or string slot holds null.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        mutableListOf<Int>().apply {
            // The count comes first, then that many ints. For example, [3, 7] arrives as 2, 3, 7,
            // and a count of 0 yields an empty list.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<Int>().apply {
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size: Int = parcel.readInt()
            // The size read just before is used only as the initial capacity.
            val map = HashMap<String, Serializable>(size)
            // Entries are stored as read, null keys and values included
            @Suppress("UNCHECKED_CAST")
            val entries = map as HashMap<String?, Serializable?>
            repeat(size) {
                // A later duplicate key overwrites the earlier entry, so the map can end up
                // smaller than size.
                entries[parcel.readString()] = parcel.readSerializable()
            }
            map
        },
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0)
            null
        else
            IaaNativeAdFlagPosition.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0)
            null
        else
            IaaNativeAdLayout.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    // Each write here must keep its place, because the parcel constructor reads the same positions
    // in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(adUnitIds)
        parcel.writeStringList(highestAdUnitIds)
        // The list size is written before its items so the reader knows how many ints to read.
        parcel.writeInt(ignoreIntervalIndexes.size)
        ignoreIntervalIndexes.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (ignoreInterval) 1 else 0)
        parcel.writeInt(if (waitHighPriorityAd) 1 else 0)
        parcel.writeInt(waitIndexes.size)
        waitIndexes.forEach { parcel.writeInt(it) }
        parcel.writeLong(waitTime)
        parcel.writeString(location)
        parcel.writeString(tag)
        if (extras == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count is written before the pairs so the reader's repeat loop stops at the
            // right place.
            parcel.writeInt(extras.size)
            extras.forEach {
                parcel.writeString(it.key)
                // Each value is serialized with Java serialization, which fails at this point if
                // the value's object graph cannot be serialized.
                parcel.writeSerializable(it.value)
            }
        }
        parcel.writeStringList(preloadAfterShowSceneKeys)
        parcel.writeInt(if (show) 1 else 0)
        // A null customLayoutRes writes only 0. A set value writes 1 and then the resource id.
        if (customLayoutRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customLayoutRes)
        }
        parcel.writeInt(adFlagRes)
        parcel.writeString(textColor)
        parcel.writeString(btnColor)
        parcel.writeString(btnTextColor)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeInt(if (borderShow) 1 else 0)
        parcel.writeString(shimmerColor)
        parcel.writeInt(if (isLimitClick) 1 else 0)
        if (adFlagPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, which throws if the name no
            // longer matches a constant.
            parcel.writeString(adFlagPosition.name)
        }
        parcel.writeInt(if (shimmerShow) 1 else 0)
        parcel.writeInt(if (shimmerKeep) 1 else 0)
        if (layout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(layout.name)
        }
        parcel.writeInt(paddingHorizontal)
        parcel.writeInt(mediaWidth)
        parcel.writeInt(mediaHeight)
        parcel.writeInt(iconRadius)
        parcel.writeInt(mediaRadius)
        parcel.writeInt(btnRadius)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IaaDefaultNativeAdConfig> =
            object : Parcelable.Creator<IaaDefaultNativeAdConfig> {
                override fun createFromParcel(parcel: Parcel): IaaDefaultNativeAdConfig {
                    return IaaDefaultNativeAdConfig(parcel)
                }

                // This returns an array of the requested length with every slot null, for the
                // framework to fill.
                override fun newArray(size: Int): Array<IaaDefaultNativeAdConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

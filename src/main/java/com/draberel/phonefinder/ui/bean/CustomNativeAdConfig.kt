/*
 * Holds the settings for one native ad slot (unit ID lists, wait and interval rules, colors, sizes
 * and layout) and makes them Parcelable by hand. The parcel constructor reads every field in
 * exactly the sequence writeToParcel writes it, and CREATOR wraps that constructor. Derived values
 * such as the layout resource, pixel sizes, wait and interval checks and the combined unit IDs are
 * not stored. They come from IaaNativeAdConfigDefaults and IaaAdConfigDefaults, called with this
 * config. Adding, removing or reordering a field means changing both the constructor and
 * writeToParcel the same way, or every later field is misread.
 */
package com.draberel.phonefinder.ui.bean

import defaults.IaaAdConfigDefaults
import defaults.IaaNativeAdConfigDefaults
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.draberel.phonefinder.R
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaNativeAdFlagPosition
import com.solralin.ad.core.enum_.IaaNativeAdLayout
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * contents of extras. The size fields default to -1 and btnRadius to 10, and these raw values are
 * handed unchanged to the defaults helpers.
 */
data class CustomNativeAdConfig(
    override val adUnitIds: List<String> = emptyList(),
    override val highestAdUnitIds: List<String> = emptyList(),
    override val ignoreIntervalIndexes: List<Int> = emptyList(),
    override val ignoreInterval: Boolean = false,
    override val waitHighPriorityAd: Boolean = false,
    override val waitIndexes: List<Int> = emptyList(),
    override val waitTime: Long = 0L,
    override val location: String = "",
    override val tag: String = "",
    override val extras: HashMap<String, Serializable>? = null,
    override val preloadAfterShowSceneKeys: List<String> = emptyList(),
    override val show: Boolean = true,
    @LayoutRes override val customLayoutRes: Int? = null,
    @DrawableRes override val adFlagRes: Int = R.drawable.ic_ad_flag,
    override val textColor: String = "#FFFFFF",
    override val btnColor: String = "#CA6116",
    override val btnTextColor: String = "#FFFFFF",
    override val bgColor: String = "#2A486E",
    override val borderColor: String = "#4674AE",
    override var borderShow: Boolean = true,
    override val shimmerColor: String = "#334674AE",
    override val isLimitClick: Boolean = false,
    override val adFlagPosition: IaaNativeAdFlagPosition = IaaNativeAdFlagPosition.TOP,
    override val shimmerShow: Boolean = false,
    override val shimmerKeep: Boolean = false,
    override val layout: IaaNativeAdLayout = IaaNativeAdLayout.ICON_IMG_BTN,
    override val paddingHorizontal: Int = -1,
    override val mediaWidth: Int = -1,
    override val mediaHeight: Int = -1,
    override val iconRadius: Int = -1,
    override val mediaRadius: Int = -1,
    override val btnRadius: Int = 10
) : IaaNativeAdConfig {
    // Reads the fields in the order writeToParcel writes them.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt().let { count ->
            ArrayList<Int>(count).apply {
                // The size is read first, then that many ints, so a list written as 2, 7, 9 comes
                // back as [7, 9].
                repeat(count) {
                    add(parcel.readInt())
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { count -> ArrayList<Int>(count).apply { repeat(count) { add(parcel.readInt()) } } },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            // Entries are stored exactly as read, without null checks.
            HashMap<String?, Serializable?>(count).apply {
                // This map is read only after a presence flag and a count, so a null map is one 0
                // and a one-entry map is 1, 1, key, value.
                repeat(count) {
                    put(parcel.readString(), parcel.readSerializable())
                }
            }
        } as HashMap<String, Serializable>,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        IaaNativeAdFlagPosition.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        IaaNativeAdLayout.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    // Recomputed on each access from this config, not cached.
    override val layoutRes: Int get() = IaaNativeAdConfigDefaults.layoutRes(this)

    // The stored dp-style Int is passed along through this, and the Context-based conversion
    // happens in the defaults helper.
    override fun mediaWidthPx(context: Context): Int = IaaNativeAdConfigDefaults.mediaWidthPx(this,context)

    override fun mediaHeightPx(context: Context): Int = IaaNativeAdConfigDefaults.mediaHeightPx(this,context)

    override fun mediaRadiusPx(context: Context): Float = IaaNativeAdConfigDefaults.mediaRadiusPx(this,context)

    override fun iconRadiusPx(context: Context): Float = IaaNativeAdConfigDefaults.iconRadiusPx(this,context)

    override fun btnRadiusPx(context: Context): Int = IaaNativeAdConfigDefaults.btnRadiusPx(this,context)

    override fun paddingHorizontalPx(context: Context): Int {
        return IaaNativeAdConfigDefaults.paddingHorizontalPx(this,context)
    }

    // Decided from ignoreInterval and ignoreIntervalIndexes inside the helper, together with the
    // given index and location.
    override fun isIgnoreInterval(index: Int, location: String): Boolean = IaaAdConfigDefaults.isIgnoreInterval(this,index,location)

    override val isCustomLayout: Boolean get() = IaaNativeAdConfigDefaults.isCustomLayout(this)

    override fun isWait(index: Int): Boolean = IaaAdConfigDefaults.isWait(this,index)

    override fun hasWaitAdsAfter(index: Int): Boolean = IaaAdConfigDefaults.hasWaitAdsAfter(this,index)

    // Rebuilt on every read, so callers that loop over it should keep the result.
    override val allAdUnitIds: List<String> get() = IaaAdConfigDefaults.getAllAdUnitIds(this)

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader rebuilds these with createStringArrayList and asserts non-null, which holds
        // because the property types are non-null.
        dest.writeStringList(adUnitIds)
        dest.writeStringList(highestAdUnitIds)

        // Length prefix first, matching the counted read loop in the constructor.
        dest.writeInt(ignoreIntervalIndexes.size)
        for (v in ignoreIntervalIndexes) {
            dest.writeInt(v)
        }

        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (ignoreInterval) 1 else 0)
        dest.writeInt(if (waitHighPriorityAd) 1 else 0)

        dest.writeInt(waitIndexes.size)
        for (v in waitIndexes) {
            dest.writeInt(v)
        }

        // Must stay a long, because the reader calls readLong at this position.
        dest.writeLong(waitTime)
        dest.writeString(location)
        dest.writeString(tag)

        // Presence flag before the count lets the reader tell a null map from an empty one, which
        // is written as 1, 0.
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extras.size)
            // Each value goes through Java serialization, so every stored value must really be
            // serializable at write time.
            for ((k: String, v) in extras) {
                dest.writeString(k)
                dest.writeSerializable(v)
            }
        }

        dest.writeStringList(preloadAfterShowSceneKeys)
        dest.writeInt(if (show) 1 else 0)

        // Same flag scheme for the nullable layout: null writes 0, and a set resource writes 1 and
        // then its id.
        if (customLayoutRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customLayoutRes)
        }

        dest.writeInt(adFlagRes)
        dest.writeString(textColor)
        dest.writeString(btnColor)
        dest.writeString(btnTextColor)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
        dest.writeInt(if (borderShow) 1 else 0)
        dest.writeString(shimmerColor)
        dest.writeInt(if (isLimitClick) 1 else 0)
        // Enums are written by name, and the reader's valueOf throws IllegalArgumentException if
        // the name matches no constant.
        dest.writeString(adFlagPosition.name)
        dest.writeInt(if (shimmerShow) 1 else 0)
        dest.writeInt(if (shimmerKeep) 1 else 0)
        dest.writeString(layout.name)
        // These six ints must stay last and in this order, matching the final six readInt calls of
        // the parcel constructor.
        dest.writeInt(paddingHorizontal)
        dest.writeInt(mediaWidth)
        dest.writeInt(mediaHeight)
        dest.writeInt(iconRadius)
        dest.writeInt(mediaRadius)
        dest.writeInt(btnRadius)
    }

    // Named CREATOR so the Parcelable machinery finds the static field it looks up when
    // unparceling.
    companion object CREATOR : Parcelable.Creator<CustomNativeAdConfig> {
        override fun createFromParcel(parcel: Parcel): CustomNativeAdConfig = CustomNativeAdConfig(parcel)
        /**
         * The framework fills the slots, so the array starts as nulls.
         */
        override fun newArray(size: Int): Array<CustomNativeAdConfig?> = arrayOfNulls(size)
    }
}

/*
 * Holds one ad placement's settings as an immutable value and lets it travel between Android
 * components through a Parcel. The queries inherited from IaaAdConfig pass this instance to
 * IaaAdConfigDefaults, so the class keeps no extra state. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order with the same encoding.
 * Adding, removing or reordering a field in only one of them shifts every later read.
 */
package com.solralin.ad.core.config

import defaults.IaaAdConfigDefaults
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 广告位参数默认实现
 */
data class IaaDefaultAdConfig(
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
    override val show: Boolean = true
) : IaaAdConfig, Parcelable {
    /**
     * Recomputed on each access from the current fields. Nothing is cached.
     */
    override val allAdUnitIds: List<String> get() = IaaAdConfigDefaults.getAllAdUnitIds(this)

    override fun hasWaitAdsAfter(index: Int): Boolean = IaaAdConfigDefaults.hasWaitAdsAfter(this, index)

    override fun isIgnoreInterval(index: Int, adUnitId: String): Boolean = IaaAdConfigDefaults.isIgnoreInterval(this, index, adUnitId)

    override fun isWait(index: Int): Boolean = IaaAdConfigDefaults.isWait(this, index)

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(adUnitIds)
        dest.writeStringList(highestAdUnitIds)
        // Int lists are written as a count followed by each element, so [2, 5] becomes 2, 2, 5.
        // The reader calls readInt that many times.
        dest.writeInt(ignoreIntervalIndexes.size)
        ignoreIntervalIndexes.forEach { dest.writeInt(it) }
        // Booleans are written as 1 or 0 and read back as "not zero".
        dest.writeInt(if (ignoreInterval) 1 else 0)
        dest.writeInt(if (waitHighPriorityAd) 1 else 0)
        dest.writeInt(waitIndexes.size)
        waitIndexes.forEach { dest.writeInt(it) }
        dest.writeLong(waitTime)
        dest.writeString(location)
        dest.writeString(tag)
        // A leading 0 or 1 flag keeps null apart from an empty map. Null writes only 0, while an
        // empty map writes 1 and then size 0, so each is restored as it was. Each entry writes its
        // key, then its value through Java serialization.
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extras.size)
            extras.forEach { (k, v) ->
                dest.writeString(k)
                dest.writeSerializable(v)
            }
        }
        dest.writeStringList(preloadAfterShowSceneKeys)
        dest.writeInt(if (show) 1 else 0)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The !! assertions expect the
     * strings and string lists to be present, which holds for parcels written by writeToParcel
     * because none of those fields is nullable.
     */
    class Creator : Parcelable.Creator<IaaDefaultAdConfig> {
        override fun createFromParcel(source: Parcel): IaaDefaultAdConfig {
            val adUnitIds = source.createStringArrayList()!!
            val highestAdUnitIds = source.createStringArrayList()!!
            val ignoreIntervalIndexes = arrayListOf<Int>().apply {
                repeat(source.readInt()) {
                    add(source.readInt())
                }
            }
            val ignoreInterval = source.readInt() != 0
            val waitHighPriorityAd = source.readInt() != 0
            val waitIndexes = arrayListOf<Int>().apply {
                repeat(source.readInt()) {
                    add(source.readInt())
                }
            }
            val waitTime = source.readLong()
            val location = source.readString()!!
            val tag = source.readString()!!
            val extras = if (source.readInt() == 0) null
            else hashMapOf<String, Serializable>().apply {
                repeat(source.readInt()) {
                    put(source.readString()!!, source.readSerializable() as Serializable)
                }
            }
            val preloadAfterShowSceneKeys = source.createStringArrayList()!!
            val show = source.readInt() != 0
            return IaaDefaultAdConfig(
                adUnitIds, highestAdUnitIds, ignoreIntervalIndexes, ignoreInterval, waitHighPriorityAd, waitIndexes, waitTime, location, tag, extras,
                preloadAfterShowSceneKeys, show
            )
        }

        override fun newArray(size: Int): Array<IaaDefaultAdConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IaaDefaultAdConfig> = Creator()
    }
}

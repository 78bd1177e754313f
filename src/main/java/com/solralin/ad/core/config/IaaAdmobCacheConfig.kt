/*
 * Holds cache rules for each ad unit id, covering cache size, retries, auto or fill-to-max
 * preloading, and expiry. Any id missing from value falls back to defaultValue. Both preload
 * checks also require canPreloadAd, so the count cap applies to them too. A parcel holds id, then
 * the default item, then an entry count followed by key and item pairs, and createFromParcel reads
 * them back in that order.
 */
package com.solralin.ad.core.config

import android.os.Parcel
import android.os.Parcelable

data class IaaAdmobCacheConfig(
    val id: String = "",
    val defaultValue: Item = Item(),
    val value: HashMap<String, Item> = hashMapOf()
) : Parcelable {

    /**
     * Because of the fallback to defaultValue, this never returns null, even for an empty or
     * unknown id.
     */
    private fun getItem(adUnitId: String) = value[adUnitId] ?: defaultValue

    fun canPreloadAd(adUnitId: String, count: Int): Boolean {
        if (adUnitId.isEmpty()) return false
        // The floor of 1 keeps a configured cap of 0 or below from blocking all caching. For
        // example, a maxCacheCount of 3 allows counts 0, 1 and 2 but not 3, and a maxCacheCount of
        // 0 still allows count 0.
        return count < getItem(adUnitId).maxCacheCount.coerceAtLeast(1)
    }

    fun getMaxRetryCount(adUnitId: String): Int {
        return getItem(adUnitId).maxRetryCount
    }

    fun isAdExpired(adUnitId: String, loadTime: Long): Boolean {
        val item = getItem(adUnitId)
        // expiredTime is in minutes, so the default of 60 gives 3,600,000 ms. A loadTime of 0
        // counts as never loaded and is never reported as expired.
        val mills = item.expiredTime * 60 * 1000L
        // 缓存时间不为0 且 当前时间与缓存时间的差值大于缓存时间时，广告过期
        return loadTime != 0L && System.currentTimeMillis() - loadTime > mills
    }

    fun isAutoPreloadAd(adUnitId: String, count: Int): Boolean {
        return getItem(adUnitId).isAutoPreload && canPreloadAd(adUnitId, count)
    }

    fun isContinuePreloadAd(adUnitId: String, count: Int): Boolean {
        return getItem(adUnitId).isFillMax && canPreloadAd(adUnitId, count)
    }

    data class Item(
        val maxCacheCount: Int = 1,
        val maxRetryCount: Int = 0,
        val isFillMax: Boolean = false,
        val isAutoPreload: Boolean = false,
        val expiredTime: Int = 60
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Booleans are written as 1 or 0. createFromParcel reads the five ints in this exact
         * order, so changing either side alone shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(maxCacheCount)
            dest.writeInt(maxRetryCount)
            dest.writeInt(if (isFillMax) 1 else 0)
            dest.writeInt(if (isAutoPreload) 1 else 0)
            dest.writeInt(expiredTime)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    maxCacheCount = parcel.readInt(),
                    maxRetryCount = parcel.readInt(),
                    isFillMax = parcel.readInt() != 0,
                    isAutoPreload = parcel.readInt() != 0,
                    expiredTime = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        defaultValue.writeToParcel(dest, flags)
        val entrySet = value.entries
        // The count goes first so the reader knows how many key and item pairs follow.
        dest.writeInt(entrySet.size)
        entrySet.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<IaaAdmobCacheConfig> {
        override fun createFromParcel(parcel: Parcel): IaaAdmobCacheConfig {
            val id = parcel.readString()
            val defaultValue = Item.createFromParcel(parcel)
            val size = parcel.readInt()
            val value = hashMapOf<String, Item>()
            repeat(size) {
                // A null key read here throws, because of the non-null assertion.
                value[parcel.readString()!!] = Item.createFromParcel(parcel)
            }
            return IaaAdmobCacheConfig(id!!, defaultValue, value)
        }

        override fun newArray(size: Int): Array<IaaAdmobCacheConfig?> = arrayOfNulls(size)
    }
}

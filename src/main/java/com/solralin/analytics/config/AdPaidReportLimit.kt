/*
 * Carries a time window plus minimum thresholds and multipliers for estimated ad values, and is
 * Parcelable so it can be passed in an Intent or Bundle.
 */
package com.solralin.analytics.config

import android.os.Parcel
import android.os.Parcelable

data class AdPaidReportLimit (
    val windowTime: Long = 0,
    /**
     * FB广告估算价值最小阈值
     */
    val fbAdValueThreshold: Double = 0.01,
    /**
     * FB广告估算价值的系数
     */
    val fbAdValueDiscount: Double = 1.0,
    /**
     * FB广告购买估算价值最小阈值
     */
    val fbAdPurchaseThreshold: Double = 0.01,
    /**
     * FB广告购买估算价值的系数
     */
    val fbAdPurchaseDiscount: Double = 1.0,
    /**
     * google广告估算价值的系数
     */
    val ggAdValueDiscount: Double = 0.6,
    /**
     * af广告估算价值的系数
     */
    val afAdValueDiscount: Double = 0.6,
): Parcelable{
    /**
     * Named CREATOR so it compiles to the static CREATOR field that Android looks up to rebuild
     * this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdPaidReportLimit> {
        override fun createFromParcel(parcel: Parcel): AdPaidReportLimit {
            // Reads one long and then six doubles in the exact order writeToParcel writes them.
            // Adding or reordering a field means changing both methods the same way.
            return AdPaidReportLimit(
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AdPaidReportLimit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(windowTime)
        dest.writeDouble(fbAdValueThreshold)
        dest.writeDouble(fbAdValueDiscount)
        dest.writeDouble(fbAdPurchaseThreshold)
        dest.writeDouble(fbAdPurchaseDiscount)
        dest.writeDouble(ggAdValueDiscount)
        dest.writeDouble(afAdValueDiscount)
    }

}

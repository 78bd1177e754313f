/*
 * Holds an id and one IaaDefaultAdConfig per reward placement, each defaulting to a fresh
 * instance, and lets the whole set travel through a Parcel. writeToParcel writes the id and then
 * the seven configs in a fixed order. CREATOR hands the Parcel to the private constructor, which
 * reads them back in that same order.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable
import com.solralin.ad.core.config.IaaDefaultAdConfig

data class RewardAdConfigBean(
    val id: String = "rewarded_ad_config_default",
    val homeIcon: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val homeSoundType: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val homeAiIcon: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val aiGuideIcon: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val aiSoundType: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val aiAddTime: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val memeSoundGet: IaaDefaultAdConfig = IaaDefaultAdConfig(),
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. A null read fails at the !! instead of producing a partly built
     * object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
        parcel.readParcelable(RewardAdConfigBean::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(homeIcon, flags)
        parcel.writeParcelable(homeSoundType, flags)
        parcel.writeParcelable(homeAiIcon, flags)
        parcel.writeParcelable(aiGuideIcon, flags)
        parcel.writeParcelable(aiSoundType, flags)
        parcel.writeParcelable(aiAddTime, flags)
        parcel.writeParcelable(memeSoundGet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR when unparcelling. newArray returns all-null
     * slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<RewardAdConfigBean> {
        override fun createFromParcel(parcel: Parcel): RewardAdConfigBean {
            return RewardAdConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<RewardAdConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable value object carrying an id and two IaaDefaultAdConfig entries, normal and back, each
 * defaulting to a new instance. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: id, then normal, then back.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable
import com.solralin.ad.core.config.IaaDefaultAdConfig

data class AppOpenAdConfigBean(val id: String = "app_open_ad_config_default", val normal: IaaDefaultAdConfig = IaaDefaultAdConfig(), val back: IaaDefaultAdConfig = IaaDefaultAdConfig()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(normal, flags)
        dest.writeParcelable(back, flags)
    }

    companion object CREATOR : Parcelable.Creator<AppOpenAdConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppOpenAdConfigBean {
            // Reading throws a NullPointerException if any field was written as null, and both
            // nested configs are loaded with this class's class loader.
            return AppOpenAdConfigBean(
                    id = parcel.readString()!!,
                    normal = parcel.readParcelable<IaaDefaultAdConfig>(AppOpenAdConfigBean::class.java.classLoader)!!,
                    back = parcel.readParcelable<IaaDefaultAdConfig>(AppOpenAdConfigBean::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<AppOpenAdConfigBean?> {
            return arrayOfNulls(size)
        }

    }

}

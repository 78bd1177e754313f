/*
 * Bundles an id string and twenty-five IaaDefaultAdConfig values, one per named screen, feature or
 * popup, into one object that can pass through an Android Parcel. writeToParcel writes the id and
 * then each config in declaration order. Creator reads them back in that same order and passes
 * them positionally to the primary constructor, and the companion's CREATOR hands that Creator to
 * the framework. Every parameter has a default, so a no-argument call builds a complete instance
 * with the default id and a fresh default config in each slot.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

import com.solralin.ad.core.config.IaaDefaultAdConfig

/**
 * Being a data class, equality, hashCode and copy cover all twenty-six constructor values, and
 * copy is the way to replace a single slot while keeping the rest.
 */
data class BannerAdConfigBean(
    val id: String = "banner_ad_config_default",
    val createService: IaaDefaultAdConfig = IaaDefaultAdConfig(),//创建服务
    val batteryNotifier: IaaDefaultAdConfig = IaaDefaultAdConfig(),//充电提示
    val soundChoose: IaaDefaultAdConfig = IaaDefaultAdConfig(),//铃声选择
    val use: IaaDefaultAdConfig = IaaDefaultAdConfig(),//铃声使用
    val soundTypePreview: IaaDefaultAdConfig = IaaDefaultAdConfig(),//铃声类型预览
    val aiMode: IaaDefaultAdConfig = IaaDefaultAdConfig(),//ai模式
    val home: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val permission: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val guide: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val sound: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val flashLight: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val vibration: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val textInput: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val voiceInput: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val languageFirstOpen: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val language: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val sensitivePopup: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val soundPopup: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val flashPopup: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val vibrationPopup: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val exitPopup: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val setting: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val countDownTime: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val uninstall: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val deleteTips: IaaDefaultAdConfig = IaaDefaultAdConfig(),
) : Parcelable {

    // The write order is the wire format, because the reader has no field names and matches values
    // by position only. Adding, removing or reordering a constructor parameter means changing this
    // method and createFromParcel in step, or values land in the wrong slots.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeParcelable records the value's class name followed by its own fields, which is why
        // the reader needs a class loader that can resolve IaaDefaultAdConfig.
        dest.writeParcelable(createService, flags)
        dest.writeParcelable(batteryNotifier, flags)
        dest.writeParcelable(soundChoose, flags)
        dest.writeParcelable(use, flags)
        dest.writeParcelable(soundTypePreview, flags)
        dest.writeParcelable(aiMode, flags)
        dest.writeParcelable(home, flags)
        dest.writeParcelable(permission, flags)
        dest.writeParcelable(guide, flags)
        dest.writeParcelable(sound, flags)
        dest.writeParcelable(flashLight, flags)
        dest.writeParcelable(vibration, flags)
        dest.writeParcelable(textInput, flags)
        dest.writeParcelable(voiceInput, flags)
        dest.writeParcelable(languageFirstOpen, flags)
        dest.writeParcelable(language, flags)
        dest.writeParcelable(sensitivePopup, flags)
        dest.writeParcelable(soundPopup, flags)
        dest.writeParcelable(flashPopup, flags)
        dest.writeParcelable(vibrationPopup, flags)
        dest.writeParcelable(exitPopup, flags)
        dest.writeParcelable(setting, flags)
        dest.writeParcelable(countDownTime, flags)
        dest.writeParcelable(uninstall, flags)
        dest.writeParcelable(deleteTips, flags)
    }

    // Zero declares that no file descriptors are carried inside the parceled data.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BannerAdConfigBean> {
        /**
         * Each read takes the next value in sequence, mirroring writeToParcel exactly. The !!
         * assertions make a null string or a null config fail at once with a NullPointerException
         * instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): BannerAdConfigBean {
            // This class's loader resolves the IaaDefaultAdConfig class names stored by
            // writeParcelable.
            val loader = BannerAdConfigBean::class.java.classLoader
            return BannerAdConfigBean(
                parcel.readString()!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(loader)!!
            )
        }

        /**
         * Used by the framework when it allocates arrays of this type; each slot starts null until
         * filled.
         */
        override fun newArray(size: Int): Array<BannerAdConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerAdConfigBean> = Creator()
    }
}

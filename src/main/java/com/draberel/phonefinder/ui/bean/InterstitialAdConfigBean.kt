/*
 * Holds the interstitial ad settings as an id plus one IaaDefaultAdConfig per placement, and
 * passes them across Android Parcels. Every constructor parameter has a default, and each config
 * defaults to a fresh IaaDefaultAdConfig(), so `InterstitialAdConfigBean()` already gives a
 * complete object. writeToParcel writes the id and then the 27 configs in declaration order.
 * Creator.createFromParcel reads them back in that same order and passes them to the constructor
 * by position. Nothing but position ties a written value to its field, so adding, removing or
 * reordering a property means changing the constructor, writeToParcel and createFromParcel
 * together.
 */
package com.draberel.phonefinder.ui.bean

import android.os.Parcel
import android.os.Parcelable

import com.solralin.ad.core.config.IaaDefaultAdConfig

/**
 * ClassName:         InterstitialAdConfigBean
 * Description:       插屏广告位配置信息
 */
data class InterstitialAdConfigBean(
    val id: String = "interstitial_ad_config_default",
    val createServiceBack: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val batteryNotifierBack: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val setBatteryNotifier: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val batteryNotifier: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val clapFindPhone: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val language: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val sound: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val flashLight: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val soundType: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val voicePasscode: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val pocketMode: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val dontTouch: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val guideSkip: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val guideGo: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val homeSoundTypeGet: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val enterVoicePasscode: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val homeAiGet: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val aiGuideGet: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val spNormal: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val spBack: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val uninstall: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val memeSoundGet: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val memeSoundBack: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val homeClapOpen: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val backToHome: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val clapFindSuccessClose: IaaDefaultAdConfig = IaaDefaultAdConfig(),
    val clapBack: IaaDefaultAdConfig = IaaDefaultAdConfig(),
) : Parcelable
{
    // Returns 0 because no field writes a file descriptor. Only the id string and the nested
    // Parcelable configs go into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format. createFromParcel reads positionally and has no
    // field tags, so a mismatch puts values into the wrong placements. It can also fail when a
    // read comes back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay first. The creator's first read is `readString()`, which is then fed to the
        // `id` parameter.
        dest.writeString(id)
        // The caller's flags are passed on to each nested config unchanged. writeParcelable also
        // writes the config's class name ahead of its data, so that readParcelable can recreate
        // it.
        dest.writeParcelable(createServiceBack,flags)
        dest.writeParcelable(batteryNotifierBack,flags)
        dest.writeParcelable(setBatteryNotifier,flags)
        dest.writeParcelable(batteryNotifier,flags)
        dest.writeParcelable(clapFindPhone,flags)
        dest.writeParcelable(language,flags)
        dest.writeParcelable(sound,flags)
        dest.writeParcelable(flashLight,flags)
        dest.writeParcelable(soundType,flags)
        dest.writeParcelable(voicePasscode,flags)
        dest.writeParcelable(pocketMode,flags)
        dest.writeParcelable(dontTouch,flags)
        dest.writeParcelable(guideSkip,flags)
        dest.writeParcelable(guideGo,flags)
        dest.writeParcelable(homeSoundTypeGet,flags)
        dest.writeParcelable(enterVoicePasscode,flags)
        dest.writeParcelable(homeAiGet,flags)
        dest.writeParcelable(aiGuideGet,flags)
        dest.writeParcelable(spNormal,flags)
        dest.writeParcelable(spBack,flags)
        dest.writeParcelable(uninstall,flags)
        dest.writeParcelable(memeSoundGet,flags)
        dest.writeParcelable(memeSoundBack,flags)
        dest.writeParcelable(homeClapOpen,flags)
        dest.writeParcelable(backToHome,flags)
        dest.writeParcelable(clapFindSuccessClose,flags)
        // Last entry, matching the final `readParcelable` argument in createFromParcel. A new
        // field appended here also has to be appended there and at the end of the constructor.
        dest.writeParcelable(clapBack,flags)
    }

    // A named nested class rather than an object expression. The companion's CREATOR holds one
    // instance of it.
    class Creator : Parcelable.Creator<InterstitialAdConfigBean> {
        /**
         * Each read uses this class's class loader to resolve IaaDefaultAdConfig. The `!!` turns a
         * null id or config into a NullPointerException instead of an object with missing slots.
         * Every property is non-null, so writeToParcel never writes a null for them.
         */
        override fun createFromParcel(parcel: Parcel): InterstitialAdConfigBean {
            // Fields are read in the same order writeToParcel writes them
            return InterstitialAdConfigBean(
                parcel.readString()!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!,
                parcel.readParcelable<IaaDefaultAdConfig>(InterstitialAdConfigBean::class.java.classLoader)!!
            )
        }

        /**
         * Used when Android unparcels an array of this type. The slots start as null and are
         * filled by createFromParcel.
         */
        override fun newArray(size: Int): Array<InterstitialAdConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds the creator through a static field that must be named exactly CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialAdConfigBean> = Creator()
    }
}

/*
 * Persists the app's user settings, counters, timestamps and reward-ad bookkeeping in one MMKV
 * instance with ID "app", through a single object whose properties each read and write one key.
 * Every accessor fetches the instance through Storage() rather than caching it, so values go
 * straight to MMKV with no in-memory copy held here. When a key is missing, the getter's default
 * applies; some defaults are fixed and others are computed at read time from other settings or
 * RemoteConfigHelper. Reward-ad gating combines a remote list of ad-gated names with a locally
 * stored set of names already watched. A name counts as unwatched only when it is listed remotely
 * and absent locally, and a mark call adds it to the local set.
 */
package com.draberel.phonefinder.app.util

import com.blankj.utilcode.util.TimeUtils
import com.draberel.phonefinder.ui.bean.MemeSoundBean
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.draberel.phonefinder.ui.enums.SoundTimeEnum
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object AppSettingsStore {

    /**
     * The read helpers below and the mark functions that write the sets back share these key
     * names, so the reads and writes for each set land on the same key. Changing a string here
     * orphans any set already saved under the old one.
     */
    private val grantedPermissionsKey = "grantedPermissions"
    private val soundTypeRewardAdWatchedKey = "soundTypeRewardAdWatched"
    private val soundAiTypeRewardAdWatchedKey = "soundAiTypeRewardAdWatched"
    private val memeSoundRewardAdWatchedKey = "memeSoundRewardAdWatched"

    /**
     * decodeStringSet returns null when the key was never written, so each helper turns that into
     * a fresh empty mutable set. Callers add to the returned set and then encode the whole set
     * back.
     */
    private fun MMKV.grantedPermissionSet(): MutableSet<String> {
        return decodeStringSet(grantedPermissionsKey) ?: mutableSetOf()
    }

    private fun MMKV.soundTypeRewardAdWatchedSet(): MutableSet<String> {
        return decodeStringSet(soundTypeRewardAdWatchedKey) ?: mutableSetOf()
    }

    private fun MMKV.memeSoundRewardAdWatchedSet(): MutableSet<String> {
        return decodeStringSet(memeSoundRewardAdWatchedKey) ?: mutableSetOf()
    }

    private fun MMKV.aiTypeRewardAdWatchedSet(): MutableSet<String> {
        return decodeStringSet(soundAiTypeRewardAdWatchedKey) ?: mutableSetOf()
    }

    /**
     * Looks up the MMKV instance with ID "app" on every call, and MMKV must already be initialized
     * when this runs. All properties share this one store, so any two accessors that use the same
     * key string read and write the same value.
     */
    private fun Storage(): MMKV {
        return MMKV.mmkvWithID("app")
    }

    /**
     * Times are kept as strings in the same form as the defaults. When unset, the evening window
     * reads 17:00 to 18:00 and the morning window reads 08:30 to 09:30.
     */
    var eveningFrom: String?
        get() = Storage().decodeString("tv_evening_from", "17:00")
        set(value) {
            Storage().encode("tv_evening_from", value)
        }

    /**
     * No default is passed, so this reads null until something is stored.
     */
    var eveningListDay: String?
        get() = Storage().decodeString("EveningListDay")
        set(value) {
            Storage().encode("EveningListDay", value)
        }

    /**
     * Reads true on a fresh install and stays true until false is stored.
     */
    var isFirstToHomePage: Boolean
        get() = Storage().decodeBool("isFirstToHomePage", true)
        set(value) {
            Storage().encode("isFirstToHomePage", value)
        }

    var isActive: Boolean
        get() = Storage().decodeBool("isActive")
        set(value) {
            Storage().encode("isActive", value)
        }

    var eveningTo: String?
        get() = Storage().decodeString("tv_evening_to", "18:00")
        set(value) {
            Storage().encode("tv_evening_to", value)
        }

    /**
     * Returns -1 when the key is absent, so callers can tell an unset value from a stored 0.
     */
    var time: Long
        get() = Storage().decodeLong("time", -1)
        set(value) {
            Storage().encode("time", value)
        }

    var morningFrom: String?
        get() = Storage().decodeString("tv_morning_from", "08:30")
        set(value) {
            Storage().encode("tv_morning_from", value)
        }

    var morningListDay: String?
        get() = Storage().decodeString("MorningListDay")
        set(value) {
            Storage().encode("MorningListDay", value)
        }

    var morningTo: String?
        get() = Storage().decodeString("tv_morning_to", "09:30")
        set(value) {
            Storage().encode("tv_morning_to", value)
        }

    /**
     * Written once the remote config fetch has been activated (App.initServices).
     */
    var isRemoteConfigActivated: Boolean
        get() = Storage().decodeBool("remoteConfigActivated", false)
        set(value) {
            Storage().encode("remoteConfigActivated", value)
        }

    /**
     * decodeParcelable requires LanguageEnum to be Parcelable. When nothing is stored, the
     * detected system language is returned but not saved, so the result can follow the device
     * locale until a language is set.
     */
    var language: LanguageEnum
        get() {
            return Storage().decodeParcelable(
                "language",
                LanguageEnum::class.java
            ) ?: LanguageEnum.detectSystemLanguage()
        }
        set(value) {
            Storage().encode("language", value)
        }

    /**
     * Defaults to 3, which is also what decides the DOG fallback in soundType.
     */
    var function: Int
        get() = Storage().decodeInt("function", 3)
        set(value) {
            Storage().encode("function", value)
        }

    /**
     * Gives int access under a key the caller chooses, in the same store as the named properties.
     * Passing a key such as "function" reads or overwrites that property's value, and an absent
     * key reads as 0.
     */
    fun setIntValue(value: Int, Key: String): Boolean {
        return Storage().encode(Key, value)
    }

    fun getIntValue(Key: String): Int {
        return Storage().decodeInt(Key, 0)
    }

    var showGuideCount: Int
        get() {
            return Storage().decodeInt("show_guide_count", 0)
        }
        set(value) {
            Storage().encode("show_guide_count", value)
        }

    var soundTypeNum: Int
        get() = Storage().decodeInt("SoundTypeNum", 0)
        set(value) {
            Storage().encode("SoundTypeNum", value)
        }

    var skipShowNum: Int
        get() = Storage().decodeInt("SkipShowNum", 0)
        set(value) {
            Storage().encode("SkipShowNum", value)
        }

    var payShowNum: Int
        get() = Storage().decodeInt("PayShowNum", 0)
        set(value) {
            Storage().encode("PayShowNum", value)
        }

    /**
     * No default is given, so MMKV's int default of 0 applies.
     */
    var activateCount: Int
        get() = Storage().decodeInt("FunctionNum")
        set(value) {
            Storage().encode("FunctionNum", value)
        }

    /**
     * Counted once per process start (App.onCreate).
     */
    var launchCount: Int
        get() = Storage().decodeInt("LaunchCount")
        set(value) {
            Storage().encode("LaunchCount", value)
        }

    /**
     * An absent key reads as 1, not 0.
     */
    var notification: Int
        get() = Storage().decodeInt("Notification", 1)
        set(value) {
            Storage().encode("Notification", value)
        }

    var isAiMode: Boolean
        get() = Storage().decodeBool("IsAiMode")
        set(value) {
            Storage().encode("IsAiMode", value)
        }

    /**
     * With nothing stored this returns the current time, so an unset value looks like "now" and
     * moves forward on every call until setAiModeTime writes a value.
     */
    fun getAiModeTime(): Long {
        return Storage().decodeLong("ai_mode_time", TimeUtils.getNowMills())
    }

    fun setAiModeTime(value: Long): Boolean {
        return Storage().encode("ai_mode_time", value)
    }

    var aiModeDialogNum: Int
        get() = Storage().decodeInt("AiModeDialogNum", 0)
        set(value) {
            Storage().encode("AiModeDialogNum", value)
        }

    var isShowAiModeDialog: Boolean
        get() = Storage().decodeBool("showAiModeDialog")
        set(value) {
            Storage().encode("showAiModeDialog", value)
        }

    var showAiModeDialogAgain: Boolean
        get() = Storage().decodeBool("showAiModeDialogAgain")
        set(value) {
            Storage().encode("showAiModeDialogAgain", value)
        }

    var isAppOpened: Boolean
        get() = Storage().decodeBool("appOpened", false)
        set(value) {
            Storage().encode("appOpened", value)
        }

    var aiModeList: String?
        get() = Storage().decodeString("AiModeList")
        set(value) {
            Storage().encode("AiModeList", value)
        }

    var batteryList: String?
        get() = Storage().decodeString("BatteryList")
        set(value) {
            Storage().encode("BatteryList", value)
        }

    /**
     * Long values without a default read as 0 when unset.
     */
    var spaceLastReportKeepAliveMills: Long
        get() = Storage().decodeLong("LastReportKeepAliveMills")
        set(value) {
            Storage().encode("LastReportKeepAliveMills", value)
        }

    /**
     * Vibration, sound, flashlight and the two first-run flags default to true, while most other
     * boolean flags here default to false.
     */
    var isVibration: Boolean
        get() = Storage().decodeBool("vibration", true)
        set(value) {
            Storage().encode("vibration", value)
        }

    var turnOn: Boolean
        get() = Storage().decodeBool("turnOn", false)
        set(value) {
            Storage().encode("turnOn", value)
        }

    var spaceFirstOpenMills: Long
        get() = Storage().decodeLong("FirstOpenMills")
        set(value) {
            Storage().encode("FirstOpenMills", value)
        }

    var spaceIsBattery: Boolean
        get() = Storage().decodeBool("Battery", false)
        set(value) {
            Storage().encode("Battery", value)
        }

    /**
     * Returns the Boolean result of MMKV's encode, as the other set and mark functions here do.
     */
    fun setSpaceMonitoring(value: Boolean): Boolean {
        return Storage().encode("Monitoring", value)
    }

    var isSound: Boolean
        get() = Storage().decodeBool("sound", true)
        set(value) {
            Storage().encode("sound", value)
        }

    /**
     * Falls back to NEVER_TURN_OFF when nothing is stored and, like the other enum values here, is
     * saved as a Parcelable.
     */
    var soundTime: SoundTimeEnum
        get() = Storage().decodeParcelable("soundTime", SoundTimeEnum::class.java)
            ?: SoundTimeEnum.NEVER_TURN_OFF
        set(value) {
            Storage().encode("soundTime", value)
        }

    var vibrationMode: Int
        get() = Storage().decodeInt("VibrationMode", 0)
        set(value) {
            Storage().encode("VibrationMode", value)
        }

    var spaceSOUND: Boolean
        get() = Storage().decodeBool("SoundOn", false)
        set(value) {
            Storage().encode("SoundOn", value)
        }

    /**
     * Defaults to 50 when unset. The value is not range-checked here, so any int that is assigned
     * gets stored.
     */
    var soundVolume: Int
        get() = Storage().decodeInt("soundVolume", 50)
        set(value) {
            Storage().encode("soundVolume", value)
        }

    var lightMode: Int
        get() = Storage().decodeInt("LightMode", 0)
        set(value) {
            Storage().encode("LightMode", value)
        }

    var spaceClapNum: Int
        get() = Storage().decodeInt("clapNum")
        set(value) {
            Storage().encode("clapNum", value)
        }

    var isClapTipPopDialog: Boolean
        get() = Storage().decodeBool("ClapTipPopDialog")
        set(value) {
            Storage().encode("ClapTipPopDialog", value)
        }

    var isFlashLight: Boolean
        get() = Storage().decodeBool("flashLight", true)
        set(value) {
            Storage().encode("flashLight", value)
        }

    var spaceGyroscope: Boolean
        get() = Storage().decodeBool("Gyroscope", false)
        set(value) {
            Storage().encode("Gyroscope", value)
        }

    var isCommuteMode: Boolean
        get() = Storage().decodeBool("CommuteMode")
        set(value) {
            Storage().encode("CommuteMode", value)
        }

    var dayNowMills: Long
        get() = Storage().decodeLong("DayNowMills")
        set(value) {
            Storage().encode("DayNowMills", value)
        }

    var nowMills: Long
        get() = Storage().decodeLong("NowMills")
        set(value) {
            Storage().encode("NowMills", value)
        }

    var speechText: String?
        get() = Storage().decodeString("SpeechText")
        set(value) {
            Storage().encode("SpeechText", value)
        }

    var isRated: Boolean
        get() = Storage().decodeBool("rated", false)
        set(value) {
            Storage().encode("rated", value)
        }

    var isPay: Boolean
        get() {
            return Storage().decodeBool("isPay")
        }
        set(value) {
            Storage().encode("isPay", value)
        }

    var isPayShow: Boolean
        get() {
            return Storage().decodeBool("isPayShow")
        }
        set(value) {
            Storage().encode("isPayShow", value)
        }

    var isFirst: Boolean
        get() {
            return Storage().decodeBool("first", true)
        }
        set(value) {
            Storage().encode("first", value)
        }

    /**
     * The default is read from RemoteConfigHelper on each get, so until a value is stored the
     * result follows the remote config's current default.
     */
    var soundSensitivityValue: Long
        get() =
            Storage().decodeLong("soundSensitivityValue", RemoteConfigHelper.soundSensitivityDefault)
        set(value) {
            Storage().encode("soundSensitivityValue", value)
        }

    /**
     * When nothing is stored, the default follows function: 1 or 2 gives ALARM, and anything
     * else gives DOG. With the default function of 3, that means DOG.
     */
    var soundType: SoundTypeEnum
        get() = Storage().decodeParcelable("soundType", SoundTypeEnum::class.java)
            ?: if (function == 1 || function == 2) SoundTypeEnum.ALARM else SoundTypeEnum.DOG
        set(value) {
            // Once a type is stored, the saved value wins and function no longer affects the
            // result.
            Storage().encode("soundType", value)
        }

    /**
     * Reads the watched set, adds the enum name and writes the whole set back, so adding a name
     * already present leaves the set unchanged. For example, an empty set plus DOG gives {"DOG"},
     * after which isSoundTypeUnwatched(DOG) returns false.
     */
    fun markSoundTypeRewardAdWatched(type: SoundTypeEnum): Boolean {
        val rewardAdList = Storage().soundTypeRewardAdWatchedSet()
        rewardAdList.add(type.name)
        return Storage().encode(soundTypeRewardAdWatchedKey, rewardAdList)
    }

    /**
     * soundAiTypeRewardAds is used directly with contains rather than parsed from JSON. The result
     * is true only when the name is listed remotely and has not yet been marked watched.
     */
    fun isAiTypeUnwatched(type: AiModeTypeEnum): Boolean {
        val aiList = RemoteConfigHelper.soundAiTypeRewardAds
        val rewardAdList = Storage().aiTypeRewardAdWatchedSet()
        return aiList.contains(type.name) && !rewardAdList.contains(type.name)
    }

    fun markAiTypeRewardAdWatched(type: AiModeTypeEnum): Boolean {
        val rewardAdList = Storage().aiTypeRewardAdWatchedSet()
        rewardAdList.add(type.name)
        return Storage().encode(soundAiTypeRewardAdWatchedKey, rewardAdList)
    }

    /**
     * Checks only the remote list and ignores whether the ad was already watched.
     */
    fun containsAiType(type: AiModeTypeEnum): Boolean {
        return RemoteConfigHelper.soundAiTypeRewardAds.contains(type.name)
    }

    /**
     * RemoteConfigHelper.soundTypeRewardAds is parsed as a JSON array of strings on every call.
     * For example, with ["DOG"] remotely and an empty watched set, DOG gives true and ALARM gives
     * false; after markSoundTypeRewardAdWatched(DOG), DOG gives false. Malformed JSON or a null
     * parse result throws inside the try, and any exception yields false.
     */
    fun isSoundTypeUnwatched(type: SoundTypeEnum): Boolean {
        try {
            // The anonymous TypeToken subclass keeps List<String> available at runtime so Gson can
            // deserialize the generic list.
            val tokenType: Type = object : TypeToken<List<String>>() {}.type
            val list: List<String> =
                Gson().fromJson(RemoteConfigHelper.soundTypeRewardAds, tokenType)
            val rewardAdList = Storage().soundTypeRewardAdWatchedSet()
            return list.contains(type.name) && !rewardAdList.contains(type.name)
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Uses the same parse as isSoundTypeUnwatched but checks listing only, so the result stays
     * true after the ad is watched.
     */
    fun isSoundTypeListed(type: SoundTypeEnum): Boolean {
        try {
            val tokenType: Type = object : TypeToken<List<String>>() {}.type
            val list: List<String> =
                Gson().fromJson(RemoteConfigHelper.soundTypeRewardAds, tokenType)
            return list.contains(type.name)
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Parses the separate interstitial list the same way. A name may appear in either list, both
     * or neither, and any parse failure gives false.
     */
    fun isSoundTypeInterstitialListed(type: SoundTypeEnum): Boolean {
        try {
            val tokenType: Type = object : TypeToken<List<String>>() {}.type
            val list: List<String> =
                Gson().fromJson(RemoteConfigHelper.soundTypeInterstitialAds, tokenType)
            return list.contains(type.name)
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Falls back to a newly built MemeSoundBean when nothing is stored. The fallback is not saved,
     * so each unset read builds a new one.
     */
    var memeSound: MemeSoundBean
        get() =
            Storage().decodeParcelable(
                "memeSound",
                MemeSoundBean::class.java
            ) ?: MemeSoundBean()
        set(value) {
            Storage().encode("memeSound", value)
        }

    /**
     * Meme sounds are matched by name against both the remote list and the local watched set. Any
     * exception raised while reading them gives false.
     */
    fun spaceIsMemeSoundUnwatched(sound: MemeSoundBean): Boolean {
        try {
            val list = RemoteConfigHelper.memeRewardAds
            val rewardAdList = Storage().memeSoundRewardAdWatchedSet()
            return list.contains(sound.name) && !rewardAdList.contains(sound.name)
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Follows the same read-add-write cycle as markSoundTypeRewardAdWatched but is keyed by the
     * sound's name, so two beans that share a name share one watched entry.
     */
    fun markMemeSoundRewarded(sound: MemeSoundBean): Boolean {
        val rewardAdList = Storage().memeSoundRewardAdWatchedSet()
        rewardAdList.add(sound.name)
        return Storage().encode(memeSoundRewardAdWatchedKey, rewardAdList)
    }

    /**
     * The rating timestamps and counters below all default to 0 when unset.
     */
    var ratingDialogShownTime: Long
        get() = Storage().decodeLong("ratingDialogShownTime", 0)
        set(value) {
            Storage().encode("ratingDialogShownTime", value)
        }

    var ratingDialogShownCount: Int
        get() = Storage().decodeInt("ratingDialogShownCount", 0)
        set(value) {
            Storage().encode("ratingDialogShownCount", value)
        }

    /**
     * The getter returns the stored set or an empty one. The setter replaces the whole stored set,
     * so adding a permission means passing the full set.
     */
    var grantedPermissions: Set<String>
        get() = Storage().grantedPermissionSet()
        set(value) {
            Storage().encode(grantedPermissionsKey, value)
        }

    /**
     * isAiModeCheckedByDefault() is passed as the decode default, so it is called on every read,
     * even when a value is stored. While the key is absent, the result follows whatever that call
     * returns at the time.
     */
    var isAiModeChecked: Boolean
        get() = Storage().decodeBool(
            "isAiModeChecked", ActionHelper.isAiModeCheckedByDefault()
        )
        set(value) {
            Storage().encode("isAiModeChecked", value)
        }

    var ratingDialogCheckCount: Int
        get() = Storage().decodeInt("ratingDialogCheckCount", 0)
        set(value) {
            Storage().encode("ratingDialogCheckCount", value)
        }

    var ratingTipsShownTime: Long
        get() = Storage().decodeLong("ratingTipsShownTime", 0)
        set(value) {
            Storage().encode("ratingTipsShownTime", value)
        }
}

/*
 * Lists the languages the app offers, each with an icon, a display-name string and a language tag,
 * and maps the device's preferred locale onto one of them. detectSystemLanguage takes the first
 * locale from the system-wide configuration of Resources.getSystem(), so a locale applied only to
 * the app's own resources does not change its answer; when no first locale is available, the tag
 * becomes en. It then returns the first entry in declaration order whose locale equals the tag,
 * ignoring case, or begins it followed by a hyphen, and returns ENGLISH when none does. Constants
 * cross Parcels by name through CREATOR.
 */
package com.draberel.phonefinder.ui.enums

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ConfigurationCompat
import com.draberel.phonefinder.R

/**
 * locale is matched against the leading subtags of the system language tag in detectSystemLanguage.
 * The first entry in declaration order whose locale the tag starts with wins, so reordering entries
 * or editing a locale string can change which language is detected.
 */
enum class LanguageEnum(
    val iconRes: Int,
    val nameRes: Int,
    val locale: String
):Parcelable {
    /**
     * ENGLISH comes first and is also the fallback, so any tag starting with the "en" subtag resolves here
     * before later entries are tried.
     */
    ENGLISH(
        iconRes = R.drawable.ic_lang_english,
        nameRes = R.string.lang_english,
        locale = "en"
    ),
    /**
     * Matches pt-BR exactly or any tag beginning with pt-BR-. A tag of pt or pt-PT matches no
     * entry and falls back to ENGLISH.
     */
    BRAZIL(
        iconRes = R.drawable.ic_lang_brazil,
        nameRes = R.string.lang_portuguese_brazil,
        locale = "pt-BR"
    ),
    /**
     * Only tags equal to es-419 or beginning with es-419- match. Because there is no plain es
     * entry, es-ES resolves to ENGLISH.
     */
    SPANISH_LATIN(
        iconRes = R.drawable.ic_lang_spanish_latin,
        nameRes = R.string.lang_spanish_latin,
        locale = "es-419",
    ),
    /**
     * Tags such as de-AT or de-CH also land here through the de- prefix. Because the hyphen is
     * required, a longer first subtag that merely starts with de does not.
     */
    GERMAN(
        iconRes = R.drawable.ic_lang_german,
        nameRes = R.string.lang_german,
        locale = "de",
    ),
    TURKISH(
        iconRes = R.drawable.ic_lang_turkish,
        nameRes = R.string.lang_turkish,
        locale = "tr",
    ),
    VIETNAM(
        iconRes = R.drawable.ic_lang_vietnam,
        nameRes = R.string.lang_vietnamese,
        locale = "vi",
    ),
    ITALY(
        iconRes = R.drawable.ic_lang_italian,
        nameRes = R.string.lang_italian,
        locale = "it",
    ),
    KOREAN(
        iconRes = R.drawable.ic_lang_korean,
        nameRes = R.string.lang_korean,
        locale = "ko",
    ),
    HINDI(
        iconRes = R.drawable.ic_lang_hindi,
        nameRes = R.string.lang_hindi,
        locale = "hi",
    ),
    FRENCH(
        iconRes = R.drawable.ic_lang_french,
        nameRes = R.string.lang_french,
        locale = "fr",
    ),
    ARABIC(
        iconRes = R.drawable.ic_lang_arabic,
        nameRes = R.string.lang_arabic,
        locale = "ar",
    ),
    BENGALI(
        iconRes = R.drawable.ic_lang_bengali,
        nameRes = R.string.lang_bengali,
        locale = "bn",
    ),
    INDONESIAN(
        iconRes = R.drawable.ic_lang_indonesian,
        nameRes = R.string.lang_indonesian,
        locale = "id",
    ),
    RUSSIAN(
        iconRes = R.drawable.ic_lang_russian,
        nameRes = R.string.lang_russian,
        locale = "ru",
    ),
    POLISH(
        iconRes = R.drawable.ic_lang_polish,
        nameRes = R.string.lang_Polish,
        locale = "pl",
    ),
    NEPALI(
        iconRes = R.drawable.ic_lang_nepalese,
        nameRes = R.string.lang_Nepali,
        locale = "ne",
    ),
    BURMESE(
        iconRes = R.drawable.ic_lang_burmese,
        nameRes = R.string.lang_Burmese,
        locale = "my",
    ),
    UKRAINIAN(
        iconRes = R.drawable.ic_lang_ukrainian,
        nameRes = R.string.lang_Ukrainian,
        locale = "uk",
    ),
    UZBEK(
        iconRes = R.drawable.ic_lang_uzbek,
        nameRes = R.string.lang_Uzbek,
        locale = "uz",
    ),
    THAI(
        iconRes = R.drawable.ic_thai,
        nameRes = R.string.lang_Thai,
        locale = "th",
    ),
    MALAY(
        iconRes = R.drawable.ic_malay,
        nameRes = R.string.lang_Malay,
        locale = "ms",
    ),
    DUTCH(
        iconRes = R.drawable.ic_dutch,
        nameRes = R.string.lang_Dutch,
        locale = "nl",
    ),
    FINNISH(
        iconRes = R.drawable.ic_finnish,
        nameRes = R.string.lang_Finnish,
        locale = "fi",
    ),
    BULGARIAN(
        iconRes = R.drawable.ic_bulgarian,
        nameRes = R.string.lang_Bulgarian,
        locale = "bg",
    ),
    CROATIA(
        iconRes = R.drawable.ic_croatian,
        nameRes = R.string.lang_Croatian,
        locale = "hr",
    ),
    CZECH(
        iconRes = R.drawable.ic_czech,
        nameRes = R.string.lang_Czech,
        locale = "cs",
    ),
    HUNGARIAN(
        iconRes = R.drawable.ic_hungarian,
        nameRes = R.string.lang_Hungarian,
        locale = "hu",
    ),
    GREEK(
        iconRes = R.drawable.ic_greek,
        nameRes = R.string.lang_Greek,
        locale = "el",
    ),
    ALBANIAN(
        iconRes = R.drawable.ic_albanian,
        nameRes = R.string.lang_Albanian,
        locale = "sq",
    ),
    LATVIAN(
        iconRes = R.drawable.ic_latvian,
        nameRes = R.string.lang_Latvian,
        locale = "lv",
    ),
    LITHUANIAN(
        iconRes = R.drawable.ic_lithuanian,
        nameRes = R.string.lang_Lithuanian,
        locale = "lt",
    ),
    /**
     * Matched by script subtag: zh-Hans itself, or a tag beginning with zh-Hans- such as
     * zh-Hans-CN.
     */
    CHINESE_SIMPLE(
        iconRes = R.drawable.ic_lang_chinese,
        nameRes = R.string.lang_Chinese,
        locale = "zh-Hans",
    ),
    /**
     * Shares its icon with CHINESE_SIMPLE and differs only in name and locale.
     * detectSystemLanguage tells the two apart by the zh-Hans and zh-Hant leading subtags.
     */
    CHINESE_TW(
        iconRes = R.drawable.ic_lang_chinese,
        nameRes = R.string.lang_Chinese_TW,
        locale= "zh-Hant"
    );

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Writing the name rather than the ordinal means reordering entries leaves existing
        // parcels readable, but renaming a constant does not.
        parcel.writeString(name)
    }

    // 内部类->LanguageCreator,从Parcel还原枚举对象
    class LanguageCreator: Parcelable.Creator<LanguageEnum> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant, and the !!
         * throws on a null string. So a parcel naming a constant that no longer exists cannot be
         * read back.
         */
        override fun createFromParcel(parcel: Parcel): LanguageEnum {
            return LanguageEnum.valueOf(parcel.readString()!!)// 将字符串转换为语言枚举常量
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill; no constants are
         * created.
         */
        override fun newArray(size: Int): Array<LanguageEnum?> {
            return Array(size) {null}
        }
    }

    // 伴生对象的静态成员变量名固定为CREATOR
    companion object LanguageCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageEnum> = LanguageCreator()

        // 检测系统语言设置,返回对应的语言枚举值
        fun detectSystemLanguage(): LanguageEnum {
            // 获取系统首选语言的标签,取不到时默认为"en"
            val systemLang = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.toLanguageTag() ?: "en"
            // 返回与系统语言标签匹配的语言枚举值，如果没有找到则返回默认值ENGLISH
            return entries.toTypedArray().firstOrNull { system ->
                systemLang.equals(system.locale, ignoreCase = true) ||
                    systemLang.startsWith(system.locale + "-", ignoreCase = true)
            } ?: ENGLISH
        }
    }

}

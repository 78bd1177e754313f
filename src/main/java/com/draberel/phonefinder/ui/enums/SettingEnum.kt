/*
 * Lists the settings screen entries as icon and title resource pairs with no behaviour of their
 * own. entries returns them in declaration order, so moving a constant moves its place in anything
 * that iterates them.
 */
package com.draberel.phonefinder.ui.enums

import com.draberel.phonefinder.R

enum class SettingEnum(val iconRes: Int, val titleRes : Int ) {
    /**
     * Commute takes its title from the commute mode dialog title string, not from a setting_
     * string like the other entries.
     */
    Commute(iconRes = R.drawable.ic_commute,titleRes = R.string.commute_mode_dialog_title),
    Notification(iconRes = R.drawable.ic_setting_notification,titleRes = R.string.setting_notification),
    SOUND(iconRes = R.drawable.ic_setting_sound, titleRes = R.string.setting_sound),
    FLASH_LIGHT(iconRes = R.drawable.ic_setting_flash_light, titleRes = R.string.setting_flash_light),
    Vibration(iconRes = R.drawable.ic_vibration_mode, titleRes = R.string.vibration),
    LANGUAGE(iconRes = R.drawable.ic_setting_language, titleRes = R.string.setting_language),
    RATING(iconRes = R.drawable.ic_setting_rating, titleRes = R.string.setting_rating),
    TERMS(iconRes = R.drawable.ic_setting_terms, titleRes = R.string.setting_terms),
    PRIVACY(iconRes = R.drawable.ic_setting_privacy, titleRes = R.string.setting_privacy),
    SHARE(iconRes = R.drawable.ic_setting_share, titleRes = R.string.setting_share),
    ABOUT(iconRes = R.drawable.ic_setting_about, titleRes = R.string.setting_about)
}

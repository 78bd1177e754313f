/*
 * Holds one ad format setting for each screen or dialog as an immutable value, with a default used
 * whenever a field is not supplied.
 */
package com.draberel.phonefinder.ui.bean

/**
 * Most fields are free strings defaulting to "native", while exitPopup, setting and vibration
 * default to "banner", and nothing restricts other values. The two home_aimode fields are Booleans
 * defaulting to false, not format names. Being a data class, it gets value equality and copy for
 * changing single fields.
 */
data class AdTypeConfig(
    val aiMode_ad_type: String = "native",
    val battery_ad_type: String = "native",
    val choose_ad_type: String = "native",
    val countDownTime_ad_type: String = "native",
    val createService_ad_type: String = "native",
    val exitPopup_ad_type: String = "banner",
    val flashlight_ad_type: String = "native",
    val guide_ad_type: String = "native",
    val home_ad_type: String = "native",
    val home_aimode_ad_type:Boolean = false,
    val home_aimode_dialog_ad_type:Boolean = false,
    val language_ad_type: String = "native",
    val language_first_open_ad_type: String = "native",
    val permission_ad_type: String = "native",
    val setting_ad_type: String = "banner",
    val setting_dialog_ad_type: String = "native",
    val soundChat_ad_type: String = "native",
    val soundTypePreview_ad_type:String = "native",
    val sound_ad_type: String = "native",
    val use_ad_type: String = "native",
    val vibration_ad_type:String = "banner",
    val deleteTips_ad_type: String = "native",
    val uninstall_ad_type: String = "native",
)

/*
 * Binds each native ad arrangement to a layout resource, so callers choose a layout by constant
 * and inflate its res id. Entries are grouped by the part each name starts with, and every entry
 * points to a layout of its own.
 */
package com.solralin.ad.core.enum_

import androidx.annotation.LayoutRes

import com.draberel.phonefinder.R

enum class IaaNativeAdLayout(@LayoutRes val res: Int) {
    ICON_BTN(R.layout.iaa_layout_native_ad_icon_btn),
    ICON_BTN_IMG(R.layout.iaa_layout_native_ad_icon_btn_img),
    ICON_IMG_BTN(R.layout.iaa_layout_native_ad_icon_img_btn),

    ICON__BTN(R.layout.iaa_layout_native_ad_icon__btn),
    ICON__BTN_IMG(R.layout.iaa_layout_native_ad_icon__btn_img),
    ICON__IMG_BTN(R.layout.iaa_layout_native_ad_icon__img_btn),

    IMG_ICON_BTN(R.layout.iaa_layout_native_ad_img_icon_btn),
    IMG_ICON__BTN(R.layout.iaa_layout_native_ad_img_icon__btn),

    BTN_ICON(R.layout.iaa_layout_native_ad_btn_icon),
    BTN_ICON_IMG(R.layout.iaa_layout_native_ad_btn_icon_img),
    BTN_ICON__IMG(R.layout.iaa_layout_native_ad_btn_icon__img),
    BTN_IMG_ICON(R.layout.iaa_layout_native_ad_btn_img_icon),

    FULLSCREEN(R.layout.iaa_layout_native_ad_fullscreen),

    /**
     * The lone semicolon closes the entry list, so new entries can be added after the trailing
     * comma with no other edit.
     */
    ;
}

/*
 * Supplies a tab's title and its selected and unselected icon values to the tab layout through
 * CustomTabEntity.
 */
package com.draberel.phonefinder.ui.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Both icons default to 0 when a tab is built with only a title.
 */
class TabEntity (private val title : String,
                 private val selectedIcon : Int = 0,
                 private val unSelectedIcon: Int = 0 ): CustomTabEntity {
    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }


    override fun getTabTitle(): String {
        return title
    }

    override fun getTabUnselectedIcon(): Int {
       return unSelectedIcon
    }
}

package com.draberel.phonefinder.ui.bean

import w4.a_2

/**
 * Both icon resources default to 0 when a tab has only a title.
 */
class TabEntity (private val title : String,
                 private val selectedIcon : Int = 0,
                 private val unSelectedIcon: Int = 0 ): a_2 {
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

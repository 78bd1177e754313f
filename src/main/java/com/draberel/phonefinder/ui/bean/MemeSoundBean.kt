package com.draberel.phonefinder.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A meme sound of the downloaded list: its name, icon and sound URLs, and whether a rewarded ad
 * unlocks it. A bean without a sound stands for an ad row of the list.
 */
@Parcelize
data class MemeSoundBean(
    val name: String = "",
    val icon: String = "",
    val sound: String = "",
    val needAd: Boolean = false,
) : Parcelable {
    val isAd: Boolean
        get() = sound.isEmpty()
}

/*
 * Lists sound-duration choices as radio rows, turning each entry's value into a label that the
 * base radio adapter's bindItem draws.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.draberel.phonefinder.R
import com.draberel.phonefinder.ui.enums.SoundTimeEnum

class SoundTimeAdapter(fragmentTag: String) :
    BaseRadioAdapter<SoundTimeEnum, BaseRadioAdapter.VH>(fragmentTag) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseRadioAdapter.VH {
        return BaseRadioAdapter.VH(parent)
    }

    override fun onBindViewHolder(holder: BaseRadioAdapter.VH, position: Int, item: SoundTimeEnum?) {
        item?.let {
            // A value of 0 shows the never-turn-off text; any other value, such as 30, goes to
            // second_format as the string "30".
            val time = if(it.value == 0){
                context.getString(R.string.never_turn_off)
            } else {
                context.getString(R.string.second_format, it.value.toString())
            }
            bindItem(holder, position, time)
        }
    }

}

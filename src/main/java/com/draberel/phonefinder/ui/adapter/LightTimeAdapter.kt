/*
 * Lists LightModeEnum entries, each with its name and a radio icon. The radio image comes only
 * from the entry's own default flag. The adapter keeps no selection state and sets no click
 * handling.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.databinding.ItemLightTimeBinding
import com.draberel.phonefinder.ui.enums.LightModeEnum

/**
 * @description :耐用时间adapter
 */
class LightTimeAdapter : BaseQuickAdapter<LightModeEnum, LightTimeAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: LightModeEnum?) {
        item ?: return

        holder.binding.apply {
            titleTv.text = context.getString(item.nameRes)
            // Both images are set explicitly, so a recycled holder never keeps the radio state of
            // its previous row.
            radioIv.setImageResource(if (item.default) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * @description : 耐用时间Holder
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemLightTimeBinding = ItemLightTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Lists vibration modes as radio rows that reuse the light-time item layout. Each row's title
 * comes from the enum's nameRes, and its radio icon comes from the item's own default flag.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.databinding.ItemLightTimeBinding
import com.draberel.phonefinder.ui.enums.VibrationModeEnum

class VibrationAdapter : BaseQuickAdapter<VibrationModeEnum, VibrationAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VibrationModeEnum?) {
        item?.let {
            val binding = holder.binding

            binding.apply {
                titleTv.text = context.getString(it.nameRes)
                // The radio state comes from each item's default flag, not from a tracked
                // position, so a change shows only after that flag changes and the row rebinds.
                radioIv.setImageResource(if(it.default) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected)
            }
        }
    }

    /**
     * The binding is inflated from ItemLightTimeBinding against parent without attaching, and the
     * ViewHolder wraps its root.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemLightTimeBinding = ItemLightTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}

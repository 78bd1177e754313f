/*
 * Renders evening commute entries as read-only radio rows. The title comes from the string
 * resource id in day, and the icon mirrors the entry's selected flag.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.databinding.ItemRadioBinding
import com.draberel.phonefinder.ui.enums.CommuteEveningEnum

class CommuteEveningAdapter() : BaseQuickAdapter<CommuteEveningEnum, CommuteEveningAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemRadioBinding = ItemRadioBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CommuteEveningEnum?
    ) {
        /**
         * A null item leaves the row unchanged. This adapter handles no clicks, so the caller
         * changes selection by updating selected and rebinding.
         */
        if(item==null) return
        holder.binding.let{
            it.titleTv.text = context.getString(item.day)
            it.radioIv.setImageResource(if (item.selected) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}

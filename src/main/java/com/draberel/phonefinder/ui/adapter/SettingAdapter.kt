/*
 * Shows SettingEnum rows, each with an icon and a title taken from the entry's resource ids. The
 * adapter has a single view type and sets no click handling itself.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.databinding.ItemSettingBinding
import com.draberel.phonefinder.ui.enums.SettingEnum

/**
 * @description :  设置列表适配器
 */
class SettingAdapter : BaseQuickAdapter<SettingEnum, SettingAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SettingEnum?) {
        // A null item leaves the holder as it was last bound.
        item ?: return

        holder.binding.apply {
            // 设置图标和名称
            iconIv.setImageResource(item.iconRes)
            titleTv.text = context.getString(item.titleRes)
        }
    }

    /**
     * Every row uses the same VH, whatever the view type.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * @description :  设置视图保持器
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSettingBinding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}

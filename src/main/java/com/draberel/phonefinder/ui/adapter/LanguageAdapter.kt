/*
 * Shows LanguageEnum rows with an icon and a name, and keeps a single choice through
 * BaseRadioAdapter, which receives the fragment tag. Whether a row looks selected comes only from
 * isSelected(position), and a tap reports the row back through setSelectedPosition.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.databinding.ItemLanguageBinding
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.blankj.utilcode.util.ClickUtils

/**
 * @description : 语言列表适配器
 */
class LanguageAdapter(fragmentTag: String) : BaseRadioAdapter<LanguageEnum, LanguageAdapter.VH>(fragmentTag) {

    override fun onBindViewHolder(holder: VH, position: Int, item: LanguageEnum?) {
        item ?: return

        // The state is read once per bind and pushed onto root.isSelected, which drives the row's
        // selected appearance.
        val checked = isSelected(position)
        holder.binding.apply {
            // 设置语言图标
            iconIv.setImageResource(item.iconRes)

            // 设置语言名称
            nameTv.text = context.getString(item.nameRes)

            // 设置选中状态
            root.isSelected = checked

            // 监听点击事件
            ClickUtils.applySingleDebouncing(root) {
                // The position is captured at bind time. ClickUtils debounces the row, so several
                // rapid taps count as one.
                setSelectedPosition(position)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    /**
     * @description :  语言视图保持器
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemLanguageBinding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}

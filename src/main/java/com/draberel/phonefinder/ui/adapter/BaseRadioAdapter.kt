/*
 * Gives subclasses single-choice list behavior: one selected index, a shared row layout and an
 * animated radio icon. Subclasses call bindItem from their own binding code. A throttled click
 * there moves the selection, and setSelectedPosition notifies the old and new rows so each rebinds
 * and updateRadioIcon animates the change. getSelectedItem reads the item at the stored index.
 */
package com.draberel.phonefinder.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.adapterItemTag
import com.draberel.phonefinder.databinding.ItemRadioBinding

abstract class BaseRadioAdapter<T : Any, VM : RecyclerView.ViewHolder>(private val fragmentTag: String) :
    BaseQuickAdapter<T, VM>() {
    private val animDuration: Long = 200
    private var selectedPosition: Int = -1 // 初始未选中

    fun isSelected(position: Int): Boolean = position == selectedPosition

    fun bindItem(
        holder: VH,
        position: Int,
        text: String
    ) {
        val isSelected = isSelected(position)
        val binding = holder.binding
        binding.titleTv.text = text
        val ivRadio = binding.radioIv
        updateRadioIcon(ivRadio, isSelected)

        // 点击事件
        binding.root.setThrottledClick(
            fragmentTag,
            adapterItemTag(position)
        ) {
            // The position is read at click time rather than captured at bind, so inserts or
            // removals since binding still select the right row; clicks on a row that is no longer
            // bound are dropped.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick(this@BaseRadioAdapter, currentPosition, it)
            }
        }

    }

    private fun onItemClick(adapter: BaseRadioAdapter<*, *>, position: Int, view: View) {
        adapter.setSelectedPosition(position)
    }

    // 更新单选图标
    open fun updateRadioIcon(ivRadio: AppCompatImageView, isSelected: Boolean) {
        if (isSelected) {
            // Selection plays in two stages: shrink and fade over animDuration, then
            // animateSelected swaps in the selected drawable and grows back, 400 ms in total with
            // the 200 ms value.
            ivRadio.animate().alpha(0.5f).scaleX(0.8f).scaleY(0.8f)
                .setDuration(animDuration)
                .withEndAction {
                    animateSelected(ivRadio, this)
                }.start()
        } else {
            // Cancelling stops a pending selection animation, whose end action would otherwise
            // swap in the selected drawable on a row that is now meant to be unselected.
            ivRadio.animate().cancel()
            ivRadio.alpha = 1f
            ivRadio.scaleX = 1f
            ivRadio.scaleY = 1f
            ivRadio.setImageResource(R.drawable.ic_radio_unselected)
        }
    }

    private fun animateSelected(
        ivRadio: AppCompatImageView,
        adapter: BaseRadioAdapter<*, *>
    ) {
        ivRadio.setImageResource(R.drawable.ic_radio_selected)
        ivRadio.animate().alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(adapter.animDuration)
            .start()
    }

    open fun setSelectedPosition(position: Int) {
        // Both rows are rebound, so the old one resets its icon and the new one animates; choosing
        // the same row again rebinds it twice and replays the animation.
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * When getItem yields null, such as with no selection, this falls back to index 0 of items.
     */
    fun getSelectedItem(): T = getItem(selectedPosition) ?: items[0]

    class VH(
        parent: ViewGroup,
        val binding: ItemRadioBinding = ItemRadioBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}

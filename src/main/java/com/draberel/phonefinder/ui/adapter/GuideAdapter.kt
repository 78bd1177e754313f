/*
 * Binds guide pages to a layout of image, title and body text, each taken from resource ids on the
 * GuidePageEnum entry, with one entry per page in list order.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.databinding.ItemGuideBinding
import com.draberel.phonefinder.ui.enums.GuidePageEnum

class GuideAdapter : BaseQuickAdapter<GuidePageEnum, GuideAdapter.VH>() {


    /**
     * The row is inflated without attaching it to parent, because RecyclerView attaches the
     * holder's view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemGuideBinding = ItemGuideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GuidePageEnum?
    ) {
        /**
         * A null item binds nothing, so the row keeps whatever a recycled holder last showed.
         */
        item?.let { data ->
            holder.binding.apply {
                imageIv.setImageResource(data.imageRes)
                titleTv.text = context.getString(data.titleRes)
                titleContent.text = context.getString(data.contentRes)
            }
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

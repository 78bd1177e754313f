/*
 * Shows a MemeSoundBean list with two view types. Beans with isAd set become ad rows (type 1), and
 * all others become sound rows (type 0). A sound row loads its icon through Glide, shows the
 * title, shows a crown when needAd is set, and shows selection marks when the bean equals the
 * sound held in AppSettingsStore. An ad row hands its container to fragment.initBannerAd together
 * with the meme sound list config, which is captured when the adapter is built.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.ItemMemeAdBinding
import com.draberel.phonefinder.databinding.ItemMemeSoundBinding
import com.draberel.phonefinder.ui.bean.CustomNativeAdConfig
import com.draberel.phonefinder.ui.bean.MemeSoundBean
import com.draberel.phonefinder.ui.fragment.MemeSoundsFragment
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

class MemeSoundAdapter(val fragment: MemeSoundsFragment) : BaseMultiItemAdapter<MemeSoundBean>() {

    /**
     * Read once at construction and shared by every ad row, so remote changes made later are not
     * picked up.
     */
    val nativeAdConfig: CustomNativeAdConfig = RemoteConfigHelper.nativeAdConfig.memeSoundList

    init {
        // The type ids 0 and 1 registered here must match the values returned by the
        // onItemViewType mapper at the end of this chain. A bean with isAd true is always routed
        // to the ad listener.
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MemeSoundBean, ItemVH> {
                override fun onBind(holder: ItemVH, position: Int, item: MemeSoundBean?) {
                    // The stored sound is read on every bind, so a change to it shows only after
                    // the rows are rebound.
                    val selected = AppSettingsStore.memeSound
                    item ?: return
                    holder.binding.apply {
                        // If the icon fails to load, image_error is shown in its place.
                        Glide.with(context).load(item.icon).centerCrop().error(R.drawable.image_error).into(ivIcon)
                        tvTitle.text = item.name

                        imageCrown.isVisible = item.needAd

                        // Selection is decided by ==, so MemeSoundBean's equals decides which row
                        // is marked. Both marks are set in both branches so recycled rows are
                        // cleared.
                        if (selected == item) {
                            ivSelectedIcon.isVisible = true
                            ivSelectedBorder.isVisible = true
                        } else {
                            ivSelectedIcon.isVisible = false
                            ivSelectedBorder.isVisible = false
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(ItemMemeSoundBinding.inflate(LayoutInflater.from(context), parent, false))
                }
            }
        ).addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MemeSoundBean, AdVH> {
                override fun onBind(holder: AdVH, position: Int, item: MemeSoundBean?) {
                    item ?: return

                    holder.binding.apply {

                        // Nothing from the bean is used beyond the null check. Every bind,
                        // including a rebind of the same row, calls initBannerAd again with the
                        // same config.
                        fragment.initBannerAd(nativeAdConfig, nativeAdContainer)
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdVH {
                    return AdVH(ItemMemeAdBinding.inflate(LayoutInflater.from(context), parent, false))
                }
            }
        ).onItemViewType { pos, list ->
            if (list[pos].isAd) 1 else 0
        }
    }

    class ItemVH(val binding: ItemMemeSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AdVH(val binding: ItemMemeAdBinding) : RecyclerView.ViewHolder(binding.root)


    companion object
}

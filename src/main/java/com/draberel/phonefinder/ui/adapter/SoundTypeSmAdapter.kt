/*
 * Draws a compact sound-type grid on BaseMultiItemAdapter with a single view type, 0, and keeps
 * its own selectedPosition instead of relying on a base radio adapter. onBind reads that position
 * through isSelected to draw the check icon and shadow, and updateSelection, selectType and
 * selectCustom move it and redraw the old and new rows. Taps go through setThrottledClick, then
 * branch on whether the row is MEME or CUSTOM and on AppSettingsStore's paid, interstitial and
 * reward-ad state. Every outcome is reported through callbacks the host assigns with the setters.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.adapterItemTag
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.ItemSoundTypeSmBinding
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

class SoundTypeSmAdapter(fragmentTag: String) : BaseMultiItemAdapter<SoundTypeEnum>() {

    /**
     * The callbacks default to no-op lambdas, so a tap that arrives before a setter runs does
     * nothing rather than failing.
     */
    private var onInputAction: () -> Unit = {}
    private var onMemeAction: () -> Unit = {}
    private var onCustomAction: () -> Unit = {}
    /**
     * Holds -1 until selectCustom stores the index of the CUSTOM entry.
     */
    private var customIndex: Int = -1
    private var onItemClick: (SoundTypeEnum) -> Unit = {}
    private var onSelectListener: (Int, Boolean) -> Unit = {p, s -> }
    private var onRequestAction: (() -> Unit, Int) -> Unit = {_, _ ->}
    private var onConfirmAction: (SoundTypeEnum, () -> Unit) -> Unit = {_, _ ->}

    init {
        // The only registered item type is 0, which must match what onItemViewType returns.
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SoundTypeEnum, ItemVH> {

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(ItemSoundTypeSmBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: ItemVH, position: Int, item: SoundTypeEnum?) {
                item?.let {
                    val adapter = this@SoundTypeSmAdapter
                    val tag = fragmentTag
                    val selected = adapter.isSelected(position)
                    val isCustomType = item == SoundTypeEnum.CUSTOM
                    val isMemeType = item == SoundTypeEnum.MEME
                    val icon = if (selected) R.drawable.ic_checked else R.drawable.ic_unchecked

                    holder.viewBinding.apply {
                        if(isMemeType){
                            soundTypeView.setFillMode()
                            // MEME rows switch the view to fill mode and pass both the local
                            // iconRes and the remote-config memeIcon.
                            soundTypeView.setImage(item.iconRes, RemoteConfigHelper.memeIcon)
                        } else {
                            // CUSTOM rows show ic_music_checked rather than the enum's own
                            // iconRes.
                            soundTypeView.setImage(
                                if (isCustomType) R.drawable.ic_music_checked
                                else item.iconRes
                            )
                        }

                        soundTypeView.setShadowVisible(selected)

                        // The crown shows only when the type is listed and remote config's
                        // homeSoundType.show is also true.
                        if(AppSettingsStore.isSoundTypeListed(item) && RemoteConfigHelper.rewardAdConfig.homeSoundType.show){
                            imageCrown.visibility = View.VISIBLE
                        } else {
                            imageCrown.visibility = View.GONE
                        }

                        checkIv.setImageResource(icon)

                        // setThrottledClick gets the fragment tag plus a per-row tag from
                        // adapterItemTag(position), so it can tell rows of this list apart.
                        root.setThrottledClick(tag, adapter.adapterItemTag(position)) {
                            // A MEME row calls onMemeAction, and a CUSTOM row calls
                            // onCustomAction in every branch below.
                            if(isMemeType) {
                                adapter.onMemeAction()
                            } else {
                                if(AppSettingsStore.isPay) {
                                    if (isCustomType) {
                                        adapter.onCustomAction()
                                    } else {
                                        adapter.onSelectListener(position, false)
                                    }
                                } else {
                                    val unwatched = AppSettingsStore.isSoundTypeUnwatched(item)
                                    if (AppSettingsStore.isSoundTypeInterstitialListed(item)) {
                                        // Here the request callback is empty, and the row is
                                        // opened or selected right away instead of waiting on
                                        // onRequestAction.
                                        adapter.onRequestAction({ }, position)
                                        if(isCustomType) {
                                            adapter.onCustomAction()
                                        } else {
                                            adapter.onSelectListener(position, false)
                                        }
                                    } else if (unwatched) {
                                        // Confirming the dialog passes an empty callback to
                                        // onConfirmAction, so this branch itself neither selects
                                        // the row nor calls onCustomAction.
                                        DialogHelper.showSoundTypeAdDialog(adapter.context, item) {
                                            adapter.onConfirmAction(item) { }
                                        }
                                    } else if(isCustomType) {
                                        adapter.onCustomAction()
                                    } else {
                                        adapter.onSelectListener(position, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Every item maps to view type 0, the one type registered above.
        onItemViewType { _, _ ->
            0
        }
    }

    /**
     * selectedPosition starts at 0, so the first row draws as selected until updateSelection moves
     * it.
     */
    fun isSelected(position: Int) = position == selectedPosition

    /**
     * Passes the result of itemIndexOfFirst as the new position and reports it to onSelectListener with the given
     * copy result.
     */
    fun selectCustom(isSuccess: Boolean) {
        customIndex = itemIndexOfFirst(SoundTypeEnum.CUSTOM)
        updateSelection(customIndex)
        onSelectListener(customIndex, isSuccess)
    }

    /**
     * The only index drawn as selected. It is changed by updateSelection, which selectType and
     * selectCustom also call.
     */
    private var selectedPosition: Int = 0
    fun updateSelection(position: Int) {
        // The old index is saved before overwriting so both rows redraw. Moving from 2 to 5
        // notifies 2, then 5, and reselecting the same row notifies it twice.
        val preSelection = selectedPosition
        selectedPosition = position
        notifyItemChanged(preSelection)
        notifyItemChanged(selectedPosition)
    }

    fun selectType(item: SoundTypeEnum) {
        // Selects by looking up the first row holding this enum value, with no selection callback
        // fired.
        updateSelection(itemIndexOfFirst(item))
    }

    /**
     * onSelectListener receives the position and a flag, which is false for taps and the copy
     * result when called from selectCustom.
     */
    fun setOnSelectListener(clickListener: (Int, Boolean) -> Unit) {
        this.onSelectListener = clickListener
    }

    fun setOnCustomAction(inputAction: () -> Unit) {
        onCustomAction = inputAction
    }

    fun setOnInputAction(inputAction: () -> Unit) {
        onInputAction = inputAction
    }

    fun setOnMemeAction(inputAction: () -> Unit) {
        onMemeAction = inputAction
    }

    fun setOnItemClick(inputAction: (SoundTypeEnum) -> Unit) {
        onItemClick = inputAction
    }

    /**
     * The request callback receives an action plus the tapped position, and taps always pass an
     * empty action.
     */
    fun setOnRequestAction(inputAction: (() -> Unit, Int) -> Unit) {
        onRequestAction = inputAction
    }

    /**
     * The confirm callback receives the item and a completion action, which is empty in this
     * adapter.
     */
    fun setOnConfirmAction(inputAction: (SoundTypeEnum, () -> Unit) -> Unit) {
        onConfirmAction = inputAction
    }

    class ItemVH(val viewBinding: ItemSoundTypeSmBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object
}

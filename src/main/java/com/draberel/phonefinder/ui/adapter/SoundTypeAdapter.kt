/*
 * Shows sound types as tiles, with a check icon on the position the base adapter's isSelected
 * reports and a crown on types AppSettingsStore lists. Each tap is routed through four action
 * lambdas, chosen by paid state and by the type's interstitial and reward-ad flags in
 * AppSettingsStore. Paid users go straight to customAction or selectAction. Unpaid users may first
 * go through checkAction, or through a reward-ad dialog whose confirmation selects the row.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.ItemSoundTypeBinding
import com.draberel.phonefinder.ui.enums.SoundTypeEnum
import com.draberel.phonefinder.ui.helper.DialogHelper

class SoundTypeAdapter protected constructor() : BaseRadioAdapter<SoundTypeEnum, SoundTypeAdapter.VH>("") {

    /**
     * All four action lambdas are lateinit, so each must be assigned before the first tap reaches
     * it, since reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var customAction: () -> Unit
    private lateinit var selectAction: (Int, Boolean) -> Unit
    private lateinit var checkAction: (() -> Unit, Int) -> Unit
    private lateinit var confirmAction: (SoundTypeEnum, () -> Unit) -> Unit

    override fun onBindViewHolder(holder: VH, position: Int, item: SoundTypeEnum?) {
        item?.let {
            val selected = isSelected(position)
            val icon = if (selected) R.drawable.ic_checked else R.drawable.ic_unchecked

            holder.binding.apply {
                soundTypeView.setImage(item.iconRes)
                soundTypeView.setCircleVisible(selected)
                soundTypeView.setShadowVisible(selected)

                if(AppSettingsStore.isSoundTypeListed(item)){
                    imageCrown.visibility = View.VISIBLE
                } else {
                    imageCrown.visibility = View.GONE
                }

                // For CUSTOM, both the paid branch and the last unpaid branch call customAction
                // instead of selecting the row.
                soundTypeView.setOnClickListener {
                    if(AppSettingsStore.isPay) {
                        if(item == SoundTypeEnum.CUSTOM) {
                            customAction()
                        } else {
                            selectAction(position, false)
                        }
                    } else {
                        val unwatched = AppSettingsStore.isSoundTypeUnwatched(item)
                        // Interstitial-listed types only call checkAction with an empty callback,
                        // so this branch neither selects the row nor runs customAction.
                        if(AppSettingsStore.isSoundTypeInterstitialListed(item)) {
                            checkAction({ }, position)
                        } else if(unwatched) {
                            // Unwatched types first show the ad dialog; confirming hands
                            // confirmAction a callback that marks the reward ad watched for this
                            // type before selecting the row.
                            DialogHelper.showSoundTypeAdDialog(soundTypeView.context, item) {
                                confirmAction(item) {
                                    AppSettingsStore.markSoundTypeRewardAdWatched(item)
                                    selectAction(position, false)
                                }
                            }
                        } else if(item == SoundTypeEnum.CUSTOM) {
                            customAction()
                        } else {
                            selectAction(position, false)
                        }
                    }
                }

                checkIv.setImageResource(icon)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    /**
     * The binding is inflated against parent without attaching, as RecyclerView requires, and the
     * ViewHolder wraps its root.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSoundTypeBinding = ItemSoundTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}

/*
 * Binds AI sound-mode enum entries to toggle rows and decides whether a toggle may turn on.
 * onBindViewHolder fills the title, icon and crown from the enum and AppSettingsStore, then wires
 * the toggle to onSwitchChanged, which writes the outcome back into the enum's mutable switch
 * field. For users who have not paid and turn on a mode that AppSettingsStore reports as
 * unwatched, a DialogHelper dialog appears. Unless that dialog returns 2, the host-supplied
 * inputAction runs with a callback that records the watch, saves the switch and sends an analytics
 * click. setInputAction must be called before such toggles, or that callback never runs.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.RvItemAiBinding
import com.draberel.phonefinder.ui.enums.AiModeTypeEnum
import com.draberel.phonefinder.ui.helper.DialogHelper

class AiModeTypeAdapter(
    private var fragmentTag: String
) : BaseQuickAdapter<AiModeTypeEnum, AiModeTypeAdapter.VH>() {
    /**
     * Host hook that receives the mode and a completion callback; the adapter commits the switch
     * in this path only when the host invokes that callback.
     */
    private var inputAction: (AiModeTypeEnum, action: ()->Unit) -> Unit = { ai, action -> ignoreAiInput(ai,action) }

    // Default input action does nothing until setInputAction is called
    private fun ignoreAiInput(ai: AiModeTypeEnum?, action: (() -> Unit)){

    }

    fun setInputAction(action: (AiModeTypeEnum, action: ()->Unit) -> Unit) {
        inputAction = action
    }

    /**
     * Analytics label comes from the adapter position, not from the enum, so position 2 yields the
     * event name switchAi_Shout.
     */
    private fun getModeName(position: Int): String = when(position){
        0-> "Clap"
        1-> "Whistle"
        2-> "Shout"
        3-> "Singing"
        4-> "Finger-snapping"
        5-> "Barking"
        else-> ""
    }

    class VH(
        parent: ViewGroup,
        val binding: RvItemAiBinding = RvItemAiBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int, item: AiModeTypeEnum?
    ) {
        if (item == null) {
            return
        }
        holder.binding.run {
            try {
                // Resource lookup failures are printed and skipped, so the icon, crown and toggle
                // still bind.
                title.text = context.getString(item.titleRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            icon.setImageResource(item.imageRes)
            crown.visibility =
                if (AppSettingsStore.containsAiType(item)) View.VISIBLE else View.GONE
            // Removing the listener first keeps the isChecked assignment for a recycled row from
            // firing the previous item's handler.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.switch
            toggle.setOnCheckedChangeListener { _, isChecked ->
                onSwitchChanged(position, holder.binding, item, this@AiModeTypeAdapter,isChecked)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    private fun onSwitchChanged(
        position: Int,
        binding: RvItemAiBinding,
        item: AiModeTypeEnum,
        adapter: AiModeTypeAdapter,
        isChecked: Boolean
    ) {
        when {
            // The first row can't be switched off: the toggle is forced back on and item.switch is
            // left as it was.
            position == 0 -> {
                binding.toggle.isChecked = true
            }

            AppSettingsStore.isPay -> {
                item.switch = binding.toggle.isChecked
            }

            else -> {
                val isWatchAd = AppSettingsStore.isAiTypeUnwatched(item)
                if (isChecked) {
                    if (isWatchAd) {
                        DialogHelper.showShareOrAdDialog(adapter.context, 3) { result->
                            when (result) {
                                2 -> {
                                    // Reverting the toggle fires the listener again with isChecked
                                    // false, which reaches the else branch and stores false in
                                    // item.switch.
                                    binding.toggle.isChecked = false
                                }

                                else -> {
                                    // Until the host calls this callback, the toggle shows on
                                    // while item.switch keeps its old value.
                                    adapter.inputAction.invoke(item) {
                                        AppSettingsStore.markAiTypeRewardAdWatched(item)
                                        item.switch = binding.toggle.isChecked
                                        AnalyticsManager.trackClick(
                                            adapter.fragmentTag,
                                            "switchAi_${adapter.getModeName(position)}"
                                        )
                                    }
                                }

                            }
                        }
                    } else {
                        item.switch = binding.toggle.isChecked
                        AnalyticsManager.trackClick(
                            adapter.fragmentTag,
                            "switchAi_${adapter.getModeName(position)}"
                        )
                    }
                } else {
                    item.switch = binding.toggle.isChecked
                }
            }
        }

    }

}

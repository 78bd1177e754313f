/*
 * Shows battery notification rules as rows with a name, an on/off switch, status text, a colored
 * badge, and a subtitle and icon chosen by rule type. The switch writes straight into the item's
 * switch field and repaints the status and badge in place without notifying the adapter. The list
 * data is therefore the only record of each rule's state.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.databinding.ItemBatteryBinding
import com.draberel.phonefinder.ui.bean.CreateServiceData

class BatteryAdapter : BaseQuickAdapter<CreateServiceData,BatteryAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemBatteryBinding= ItemBatteryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CreateServiceData?
    ) {
        if(item==null) return
        holder.binding.let { binding->
            binding.tvName.text = item.name
            // Detaching the listener before setChecked keeps a recycled row from writing this
            // item's state into the item it showed before.
            binding.switchBattory.setOnCheckedChangeListener(null)
            binding.switchBattory.setChecked(item.switch)
            // Status text, text color and the badge with radius 12 each use one value per state;
            // the listener below repeats the same logic, and both copies must change together.
            binding.tvStatus.text = if (item.switch)  context.getString(R.string.battery_notifier_item_active) else context.getString(R.string.battery_notifier_item_not_active)
            binding.tvStatus.setTextColor(if (item.switch) Color.parseColor("#42FF55") else Color.parseColor("#DF3131"))
            if (item.switch) {
                binding.tvView.shapeDrawableBuilder.setSolidColor(
                    Color.parseColor(
                        "#42FF55"
                    )
                ).setRadius(12f).intoBackground()
            } else {
                binding.tvView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#DF3131"))
                    .setRadius(12f).intoBackground()
            }
            // Type picks the subtitle and icon: 1 and 2 for charger connect and disconnect, 3 and
            // 4 for the above and below thresholds; any other type sets neither.
            when (item.type) {
                1 -> {
                    binding.tvSubTitle.text =context.getString(R.string.create_service_charger_connected)
                    binding.imageIcon.setImageResource(R.drawable.ic_battory_connect)
                }
                2 -> {
                    binding.tvSubTitle.text =context.getString(R.string.create_service_charger_disconnected)
                    binding.imageIcon.setImageResource(R.drawable.ic_battory_disconnect)
                }
                3 -> {
                    // The threshold is appended as a percent, so aboveProgress 80 gives the above
                    // text followed by " 80%".
                    binding.tvSubTitle.text = context.getString(R.string.create_service_battery_above)+" ${item.aboveProgress}%"
                    binding.imageIcon.setImageResource(R.drawable.ic_battory_above)
                }
                4 -> {
                    binding.tvSubTitle.text = context.getString(R.string.create_service_battery_below)+" ${item.belowProgress}%"
                    binding.imageIcon.setImageResource(R.drawable.ic_battory_below)
                }
            }
            // The listener mutates the item object itself, so the new state survives rebinding as
            // long as that same object stays in the list.
            binding.switchBattory.setOnCheckedChangeListener { _, isChecked ->
                item.switch = isChecked
                binding.tvStatus.text = if(item.switch) context.getString(R.string.battery_notifier_item_active) else context.getString(R.string.battery_notifier_item_not_active)
                binding.tvStatus.setTextColor(if (item.switch) Color.parseColor("#42FF55") else Color.parseColor("#DF3131"))
                if (item.switch) {
                    binding.tvView.shapeDrawableBuilder.setSolidColor(
                        Color.parseColor(
                            "#42FF55"
                        )
                    ).setRadius(12f).intoBackground()
                } else {
                    binding.tvView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#DF3131"))
                        .setRadius(12f).intoBackground()
                }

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

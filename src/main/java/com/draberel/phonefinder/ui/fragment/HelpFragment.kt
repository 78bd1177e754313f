/*
 * Shows one of five help step lists in a non-scrolling RecyclerView, chosen by the integer
 * position argument that newInstance stores. loadSteps maps position to a step enum and passes the
 * position to the adapter as its mode. It then wires a click handler that either opens settings
 * from the last card or flips a step's last flag and background drawable.
 */
package com.draberel.phonefinder.ui.fragment

import app.analytics.AnalyticsManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.data.model.UseStepEntity
import com.draberel.phonefinder.databinding.FragmentHelpBinding
import com.draberel.phonefinder.ui.adapter.UseStepAdapter
import com.draberel.phonefinder.ui.enums.UseStep0Enum
import com.draberel.phonefinder.ui.enums.UseStep1Enum
import com.draberel.phonefinder.ui.enums.UseStep2Enum
import com.draberel.phonefinder.ui.enums.UseStep3Enum
import com.draberel.phonefinder.ui.enums.UseStepEnum

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HelpFragment : BaseFragment1<BaseViewModel, FragmentHelpBinding>() {
    /**
     * Built on first use with this fragment's pageTag.
     */
    private val adapter by lazy { UseStepAdapter(fragmentTag = pageTag) }

    override fun createPageTag(): String = "HelpFragment"

    /**
     * Returns a new fragment whose arguments carry the position, and does not touch the instance
     * it is called on. A HelpFragment created without arguments makes requireArguments in
     * loadSteps throw.
     */
    fun newInstance(position: Int): HelpFragment {
        val fragment = HelpFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadSteps()
    }

    private fun loadSteps() {
        // A missing key reads as 0. A value outside 0 to 4 leaves the list empty but is still
        // passed to the adapter as its mode.
        val position = requireArguments().getInt("position")         // 0-4
        val steps = arrayListOf<UseStepEntity>()
        when (position) {
            0 -> {
                steps.addAll(UseStepEnum.entries.map { it.entity })
            }

            1 -> {
                steps.addAll(UseStep0Enum.entries.map { it.entity })
            }

            2 -> {
                steps.addAll(UseStep1Enum.entries.map { it.entity })
            }

            3 -> {
                steps.addAll(UseStep2Enum.entries.map { it.entity })
            }

            4 -> {
                steps.addAll(UseStep3Enum.entries.map { it.entity })
            }
        }
        adapter.setMode(position)
        adapter.submitList(steps)
        binding.stepsRv.setupRecyclerView(
            layoutManager = LinearLayoutManager(binding.stepsRv.context),
            adapter = adapter,
            isScrollEnabled = false
        )

        // An empty lambda is registered, so the adapter's settings action does nothing on this
        // page.
        adapter.setSettingAction { }

        // On pages 1 and 2, every card toggles. On the other pages, a tap on the final index opens
        // settings and returns early; for example, with 4 steps on page 0, index 3 opens settings.
        adapter.addOnItemChildClickListener(R.id.constraint) { _, _, index ->
            // The last card links to the settings page, except on pages 1 and 2
            if (position != 1 && position != 2 && index == adapter.itemCount - 1) {
                AnalyticsManager.trackClick("card_settings", "Settings")
                navigateFromFragment(R.id.settingsFragment)
                return@addOnItemChildClickListener
            }
            val step = adapter.getItem(index)!!
            // Flips last and keeps bgRes in step with it: a step that becomes last gets
            // yellow_top, and one that stops being last gets yellow_bottom.
            if (step.last) {
                step.last = false
                step.bgRes = R.drawable.yellow_bottom
            } else {
                step.last = true
                step.bgRes = R.drawable.yellow_top
            }
            // The step was changed in place, so the whole list is redrawn to show the new
            // background.
            adapter.notifyDataSetChanged()
        }
    }
}

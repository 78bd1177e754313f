/*
 * Edits the commute-mode settings: an on/off switch, a morning and an evening time range, and the
 * weekdays each range applies to. On start it rebuilds two day grids from JSON lists in
 * AppSettingsStore, then fills in the switch and time fields from the same store. Tapping a day
 * flips the selected flag held on the enum constant, and tapping a time opens a wheel picker that
 * writes HH:mm back into that TextView. Nothing is stored until the toolbar save item runs
 * saveSettings, which reads the views and both adapters back into AppSettingsStore and navigates
 * up.
 */
package com.draberel.phonefinder.ui.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.setAdapterItemClick
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.FragmentCommuteModeBinding
import com.draberel.phonefinder.ui.adapter.CommuteEveningAdapter
import com.draberel.phonefinder.ui.adapter.CommuteMorningAdapter
import com.draberel.phonefinder.ui.enums.CommuteEveningEnum
import com.draberel.phonefinder.ui.enums.CommuteMorningEnum
import com.draberel.phonefinder.ui.helper.DialogHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar

class CommuteModeFragment : BaseAdFragment1<BaseViewModel, FragmentCommuteModeBinding>() {

    /**
     * Both adapters hold the enum constants themselves, so saveSettings reads the selections
     * straight off the items that the click handlers toggle.
     */
    private val morningAdapter by lazy { CommuteMorningAdapter() }
    private val eveningAdapter by lazy { CommuteEveningAdapter() }

    override fun createPageTag() = "CommuteModeFragment"

    override fun initView(savedInstanceState: Bundle?) {

        binding.tvUse.run {


            // Assigning the flags replaces the whole flag word with the underline flag, so any
            // other paint flags already on this TextView are dropped.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        setupToolbar()
        initLists()
        setupViews()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setupToolbar(
            tag = pageTag,
            titleStr = getString(R.string.commute_mode_dialog_title), // Set the toolbar title
            navIcon = R.drawable.ic_back, // Set the navigation icon
            menuId = R.menu.menu_save, // Inflate the menu with the save option
            onNavigationClick = { navigateBack() }, // Handle back navigation
            onMenuClick = { menuItem -> // Handle menu item clicks
                when (menuItem.itemId) {
                    // Returning true marks the click as handled; saveSettings has already
                    // navigated up by this point.
                    R.id.save -> {
                        // Handle save action
                        saveSettings()
                        true // Return true to indicate the item was handled
                    }
                    else -> false // Return false for unhandled items
                }
            }
        )
    }



    private fun navigateBack() {
        // Navigate back to the previous fragment
        this.nav().navigateUp()
    }

    private fun initLists() {
        val morningList = CommuteMorningEnum.values().toMutableList()
        // Default when nothing is stored: only Monday is selected. The restore block below
        // overwrites every flag whenever a saved string exists.
        morningList.forEach { it.selected = it == CommuteMorningEnum.Monday }
        val gson = Gson()
        val type = object : TypeToken<List<Int>>() {}.type

        // Restore saved morning days and update morning adapter
        if (!TextUtils.isEmpty(AppSettingsStore.morningListDay)) {
            // The TypeToken keeps the element type for Gson. A stored "[]" selects no day at all,
            // unlike an empty string, which keeps the Monday default. A stored "[1,3]" selects
            // only the constants whose value is 1 or 3. Malformed JSON makes fromJson throw.
            val savedMorningDays = gson.fromJson(AppSettingsStore.morningListDay, type) as List<Int>
            morningList.forEach {

                // The selected flag lives on the enum constant itself, so every instance of this
                // screen in the process shares it; it is set afresh from the saved days each time.
                it.selected = savedMorningDays.contains(it.value)
            }


        }
        morningAdapter.submitList(morningList)
        morningAdapter.setAdapterItemClick(pageTag) { _, position ->
            val item = morningAdapter.getItem(position) as CommuteMorningEnum
            // The toggle mutates the shared enum constant directly and is only stored by
            // saveSettings. notifyDataSetChanged redraws the whole two-column grid.
            item.apply { selected = !selected }
            morningAdapter.notifyDataSetChanged()
        }
        binding.rvMorning.setupRecyclerView(GridLayoutManager(context, 2), morningAdapter, false)

        val eveningList = CommuteEveningEnum.values().toMutableList()
        // The evening list repeats the morning logic with the same Gson instance and List<Int>
        // type, but keeps its own enum and stored string.
        eveningList.forEach { it.selected = it == CommuteEveningEnum.Monday }

        // Restore saved evening days and update evening adapter
        if (!TextUtils.isEmpty(AppSettingsStore.eveningListDay)) {
            val savedEveningDays = gson.fromJson(AppSettingsStore.eveningListDay, type) as List<Int>
            eveningList.forEach {

                it.selected = savedEveningDays.contains(it.value)
            }


        }
        eveningAdapter.submitList(eveningList)
        eveningAdapter.setAdapterItemClick(pageTag) { _, position ->
            val item = eveningAdapter.getItem(position) as CommuteEveningEnum
            item.apply { selected = !selected }
            eveningAdapter.notifyDataSetChanged()
        }
        binding.rvEvening.setupRecyclerView(GridLayoutManager(context, 2), eveningAdapter, false)
    }

    private fun setupViews() {
        // The stored state is applied before the listener is attached, so restoring an enabled
        // switch does not open the confirmation dialog.
        binding.commuteSwitchButton.isChecked = AppSettingsStore.isCommuteMode

        binding.commuteSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                DialogHelper.showCommuteModeDialog(requireContext()) {
                    // A dialog result of 1 turns the switch back off, and any other result leaves
                    // it on. Turning it off re-enters the listener once through the else branch,
                    // which changes nothing, so there is no loop.
                    binding.commuteSwitchButton.isChecked = it != 1
                }
            } else {
                // Turning the switch off needs no dialog; the state is only stored on save.
                binding.commuteSwitchButton.isChecked = false
            }
        }

        // Restore saved times for morning and evening
        binding.tvMorningFrom.text = AppSettingsStore.morningFrom
        // These strings are later parsed by showTimePicker as HH:mm, so the stored values must be
        // in that form for the picker to open on them.
        binding.tvMorningTo.text = AppSettingsStore.morningTo
        binding.tvEveningFrom.text = AppSettingsStore.eveningFrom
        binding.tvEveningTo.text = AppSettingsStore.eveningTo

        binding.tvUse.setThrottledClick(pageTag) {
            // The underlined link only shows an explanatory dialog and changes no settings.
            DialogHelper.showCommuteDialog(requireContext())
        }

        binding.tvMorningFrom.setThrottledClick(pageTag) {
            showTimePicker(binding.tvMorningFrom)
        }

        binding.tvMorningTo.setThrottledClick(pageTag) { showTimePicker(binding.tvMorningTo) }

        binding.tvEveningFrom.setThrottledClick(pageTag) { showTimePicker(binding.tvEveningFrom) }

        binding.tvEveningTo.setThrottledClick(pageTag) { showTimePicker(binding.tvEveningTo) }


    }

    /**
     * The picker opens at the time the field currently shows. For example, "07:30" is parsed with
     * HH:mm into a Date at 07:30, and only its hour and minute matter, because only those wheels
     * are shown.
     */
    private fun showTimePicker(view: TextView) {
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtils.string2Date(
            view.text.toString(),
            TimeUtils.getSafeDateFormat("HH:mm")
        )

        // isDialog(true) makes the picker build a dialog, which getDialog then returns so the
        // gravity and animation below can be applied.
        val pvTime =
            TimePickerBuilder(requireContext()) { date, _ ->
                val selectedTime =
                    TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("HH:mm"))
                // The confirmed time is written with the same HH:mm pattern used for parsing, so a
                // picked 18:05 shows as "18:05" and reopens at 18:05.
                view.text = selectedTime
            }
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(-0x1)
                .setSubmitColor(-0x1)
                .setCancelColor(-0x1)
                .setTextColorCenter(-0x1)
                .setDate(calendar)
                .setTextColorOut(Color.parseColor("#496589"))
                .setTitleBgColor(Color.parseColor("#0E2642"))
                .setBgColor(Color.parseColor("#0E2642"))
                .isCenterLabel(false)
                .isDialog(true)
                .build()

        // getDialog() may return null, so each window call is null-safe. The picker slides up from the
        // bottom.
        pvTime?.getDialog()?.window?.setGravity(Gravity.BOTTOM)
        pvTime?.getDialog()?.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        pvTime?.show()
    }

    /**
     * Every value is read back from the views and adapters rather than from earlier state, so
     * unsaved edits are lost only if the user leaves without tapping save.
     */
    private fun saveSettings() {

        AppSettingsStore.run {

            morningFrom = binding.tvMorningFrom.text.toString()
            eveningFrom = binding.tvEveningFrom.text.toString()
            morningTo = binding.tvMorningTo.text.toString()
            eveningTo = binding.tvEveningTo.text.toString()
            // The switch is on here only if the confirmation dialog did not return 1.
            isCommuteMode = binding.commuteSwitchButton.isChecked


            val finalMorningDays = mutableListOf<Int>()
            val finalEveningDays = mutableListOf<Int>()

            // Days are collected in adapter order. For example, selected constants with values 1
            // and 5 become "[1,5]", and an empty selection is stored as "[]".
            morningAdapter.items.forEach {
                val item = it as CommuteMorningEnum
                if (item.selected) {
                    finalMorningDays.add(item.value)
                }
            }

            eveningAdapter.items.forEach {
                val item = it as CommuteEveningEnum
                if (item.selected) {
                    finalEveningDays.add(item.value)
                }
            }


            Gson().also { it ->
                val stringMorningDays = it.toJson(finalMorningDays)
                morningListDay = stringMorningDays

                val stringEveningDays = it.toJson(finalEveningDays)
                eveningListDay = stringEveningDays
            }

            // Navigation happens only after every field is written, so the previous screen reads
            // the new values.
            navigateBack()
        }
    }


}

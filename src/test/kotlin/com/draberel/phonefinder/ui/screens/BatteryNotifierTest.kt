package com.draberel.phonefinder.ui.screens

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.bean.CreateServiceList
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryNotifierTest {

    @After
    fun tearDown() = closeScreens()

    @Test
    fun aRuleIsCreatedListedAndRemoved() {
        val (_, current) = openScreen(R.id.batteryNotifierFragment)
        current().click(R.id.battery_notifier_add)
        val create = current()
        create.click(R.id.save)
        assertEquals(create.getString(R.string.create_service_tips), toastText())
        create.requireView().requireViewById<EditText>(R.id.ed_name).setText("Charged")
        create.click(R.id.tv_connected)
        create.click(R.id.save)
        val stored = GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java).list
        assertEquals("Charged" to 1, stored.single().name to stored.single().type)

        val list = current().requireView().requireViewById<RecyclerView>(R.id.rv_list)
        idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performLongClick()
        idle()
        clickInDialog(R.id.tv_remove)
        idle()
        assertEquals(0, list.adapter!!.itemCount)
    }
}

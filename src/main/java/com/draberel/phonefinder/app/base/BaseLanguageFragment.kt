/*
 * Lists every LanguageEnum value in a two-column grid with the stored language preselected, and
 * applies the chosen one app-wide. initView first asks the subclass for the RecyclerView, then
 * lets it set up its other views, then fills the list. A null RecyclerView still gets the adapter
 * filled but shows nothing. changeLanguage reads the adapter's selection and builds a locale tag.
 * It then stores the choice in AppSettingsStore, sets the application locales and finally calls
 * onLanguageChanged.
 */
package com.draberel.phonefinder.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import com.blankj.utilcode.util.SizeUtils
import com.draberel.phonefinder.app.ext.setupRecyclerView
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.ui.adapter.LanguageAdapter
import com.draberel.phonefinder.ui.enums.LanguageEnum
import com.draberel.phonefinder.ui.widget.GridSpacingItemDecoration
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseLanguageFragment<VM : BaseViewModel, VB : ViewBinding> : BaseAdFragment1<VM, VB>() {
    private var recyclerView: RecyclerView? = null

    /**
     * Created on first access to languageAdapter, so pageTag is read at that moment, not when the
     * fragment is constructed.
     */
    private val adapterLazy = lazy {
        LanguageAdapter(pageTag)
    }

    private val languageAdapter: LanguageAdapter
        get() = adapterLazy.value

    abstract fun createRecyclerView(): RecyclerView?

    abstract fun initListViews()

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView = createRecyclerView()
        initListViews()
        setupLanguageList()
    }

    private fun setupLanguageList() {
        val recyclerView = recyclerView
        // The first key puts ordinals 0-4 ahead of the rest. The second keeps those five in enum
        // order and sorts the others by localized upper-case name, so Int keys are only compared
        // with Int keys and Strings with Strings.
        val list = LanguageEnum.values().toList().sortedWith(compareBy({ if (it.ordinal < 5) 0 else 1 }, {
            // 前5种语言保持原有顺序
            if (it.ordinal < 5) it.ordinal
            // 其余语言按名称排序
            else getString(it.nameRes).uppercase()
        }))
        // This is -1 when the stored language is not in the list, and it is passed to the adapter
        // unchanged.
        val selectedIndex = list.indexOf(AppSettingsStore.language)
        languageAdapter.submitList(list)
        languageAdapter.setSelectedPosition(selectedIndex)
        recyclerView?.apply {
            addItemDecoration(GridSpacingItemDecoration(2, SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), false))
            val layoutManager = GridLayoutManager(context, 2)
            setupRecyclerView(layoutManager, languageAdapter, false)
        }
    }

    fun changeLanguage() {
        val item = languageAdapter.getSelectedItem()
        val channel = ActionHelper.getRegion(requireContext())
        // The region is appended as a tag subtag, e.g. locale "xx" with region "YY" gives "xx-YY".
        // An empty region, or a locale that has its own region ("es-419"), gives the bare locale.
        val tagStr = if (channel.isEmpty() || item.locale.contains('-')) item.locale else "${item.locale}-$channel"
        val locales = LocaleListCompat.forLanguageTags(tagStr)

        AnalyticsManager.logLanguage(getString(item.nameRes))

        // 语言切换时，保存为本地
        AppSettingsStore.language = item
        // 动态修改App语言
        AppCompatDelegate.setApplicationLocales(locales)
        onLanguageChanged()
    }

    abstract fun onLanguageChanged()
}

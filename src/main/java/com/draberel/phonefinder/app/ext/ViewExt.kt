/*
 * View and adapter extensions that attach click handling and click tracking. Each click helper
 * runs the caller's handler first and then reports a tag and value, either to
 * AnalyticsManager.trackClick or, when isPopup is set, to AnalyticsHelper.reportTablePopupClick.
 * The value defaults to the view's id entry name or an item-derived tag. The file also has
 * keyboard hiding and one-call Toolbar and RecyclerView setup.
 */
package com.draberel.phonefinder.app.ext

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.ui.helper.AnalyticsHelper

// ========== 通用扩展 ==========

/**
 * RecyclerView Item 点击（带埋点）
 */
fun BaseQuickAdapter<*, *>.setAdapterItemClick(
    tag: String,
    onClickListener: (view: View, position: Int) -> Unit
) {
    this.setOnItemClickListener { adapter, view, position ->
        val itemTag = adapter.adapterItemTag(position)
        onClickListener.invoke(view, position)
        AnalyticsManager.trackClick(tag = tag, value = itemTag)
    }
}

/**
 * 点击（带节流 + 埋点）
 * @param tag 埋点标签
 * @param viewId 点击的 View 名
 * @param isPopup 是否通过弹窗方式上报
 */
fun View.setThrottledClick(
    tag: String,
    viewId: String = viewIdName(),
    fastClickInterval: Long = 500,
    isPopup: Boolean = false,
    onClickListener: (view: View) -> Unit
) {
    // After an accepted click, further clicks within fastClickInterval ms (500 by default) are
    // dropped. Dropped clicks run neither the handler nor tracking.
    ClickUtils.applySingleDebouncing(this, fastClickInterval) {
        onClickListener.invoke(it)
        if (isPopup) {
            AnalyticsHelper.reportTablePopupClick(context, tag, viewId)
        } else {
            AnalyticsManager.trackClick(tag = tag, value = viewId)
        }
    }
}

/**
 * 点击（带埋点，无节流）
 */
fun View.setClickTracked(
    tag: String,
    viewId: String = viewIdName(),
    onClickListener: (view: View) -> Unit
) {
    // Every click is handled and tracked, including rapid repeats.
    setOnClickListener {
        onClickListener.invoke(it)
        AnalyticsManager.trackClick(tag = tag, value = viewId)
    }
}

// ========== 埋点工具方法 ==========

/**
 * 自动获取 View 的 id 名（如 btn_submit）作为埋点 value
 * 未设置 id 时返回空字符串
 */
fun View.viewIdName(): String {
    if (id == View.NO_ID) return ""
    // A view declared with @+id/btn_submit yields "btn_submit"; a view with no id yields the empty
    // string.
    return resources.getResourceEntryName(id) ?: ""
}

/**
 * RecyclerView Item 点击的埋点 value：item_{item.toString() 小写}，为空时返回空字符串
 */
fun BaseQuickAdapter<*, *>.adapterItemTag(position: Int): String {
    val model = getItem(position)
    // An item whose toString() is "Wifi" gives "item_wifi". An empty string stays empty, and a
    // null item gives "".
    val suffix = model?.toString()?.lowercase()?.let { if (it.isEmpty()) it else "item_$it" } ?: ""
    return suffix
}

/**
 * 隐藏键盘
 */
fun Activity?.hideKeyboard() {
    if (this == null) return
    val currentFocusedView = currentFocus
    // The call does nothing without an Activity or a focused view, because the window token comes
    // from that view.
    if (currentFocusedView != null) {
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

// ========== Toolbar ==========

fun Toolbar.setupToolbar(
    tag: String,
    titleStr: String = "",
    @DrawableRes navIcon: Int? = null,
    @MenuRes menuId: Int? = null,
    onNavigationClick: ((Toolbar) -> Unit)? = null,
    onMenuClick: ((MenuItem) -> Boolean)? = null,
    isPopup: Boolean = false
): Toolbar = apply {
    // Each part is optional; a null navIcon or menuId skips its icon, menu and click tracking.
    this.title = titleStr

    navIcon?.let {
        this.setNavigationIcon(it)
        // The tracked value is the entry name of the icon drawable, such as ic_back. It is
        // reported before onNavigationClick runs.
        this.setNavigationOnClickListener { view ->
            val value = resources.getResourceEntryName(it) ?: ""
            if (isPopup) {
                AnalyticsHelper.reportTablePopupClick(context, tag, value)
            } else {
                AnalyticsManager.trackClick(tag = tag, value = value)
            }
            onNavigationClick?.invoke(this)
        }
    }

    menuId?.let {
        this.inflateMenu(it)
        // Without onMenuClick, no item listener is set, so menu clicks are neither handled nor
        // tracked here.
        onMenuClick?.let { listener ->
            this.setOnMenuItemClickListener { item ->
                val value = resources.getResourceEntryName(item.itemId) ?: ""
                if (isPopup) {
                    AnalyticsHelper.reportTablePopupClick(context, tag, value)
                } else {
                    AnalyticsManager.trackClick(tag = tag, value = value)
                }
                // The listener's Boolean is returned to the Toolbar as the "handled" result.
                listener(item)
            }
        }
    }
}

// ========== RecyclerView ==========

fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScrollEnabled: Boolean
): RecyclerView = apply {
    this.layoutManager = layoutManager
    // Fixed size means adapter content changes do not trigger a re-measure of the RecyclerView
    // itself.
    this.setHasFixedSize(true)
    this.adapter = adapter
    // Removing the item animator turns off add, remove and change animations, including the flash
    // on notifyItemChanged.
    this.itemAnimator = null
    // Passing false leaves scrolling to an enclosing scroll container.
    this.isNestedScrollingEnabled = isScrollEnabled
}

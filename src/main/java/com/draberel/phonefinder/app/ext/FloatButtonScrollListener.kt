/*
 * Hides a FloatingActionButton once a RecyclerView is scrolled back to its top; nothing in this
 * listener makes the button visible again.
 */
package com.draberel.phonefinder.app.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatButtonScrollListener : RecyclerView.OnScrollListener() {

    // recyclerView 为 floatButton 绑定的 View
    lateinit var recyclerView: RecyclerView
    lateinit var floatButton: FloatingActionButton

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 若 recyclerView 已经滑动到顶部，则隐藏 floatButton
        if (!this.recyclerView.canScrollVertically(-1)) {
            floatButton.visibility = View.INVISIBLE
        }

    }
}

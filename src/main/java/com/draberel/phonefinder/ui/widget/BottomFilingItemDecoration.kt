package com.draberel.phonefinder.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [bottomPx] below every item of a list.
 */
class BottomFilingItemDecoration(private val bottomPx: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomPx.toInt()
    }
}

// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of the adapter's title views over its
// indicator; page events select titles, blend the neighbouring ones and move the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private val titleContainer = LinearLayout(context)
    private var titles = listOf<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var selectedIndex = 0

    /**
     * Only assigning an adapter again rebuilds the titles in this stub; the library's
     * CommonNavigatorAdapter also has notifyDataSetChanged, which rebuilds the navigator it is set
     * on.
     */
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            if (parent != null) build()
        }

    private fun build() {
        removeAllViews()
        titleContainer.removeAllViews()
        val adapter = adapter ?: return
        titles = List(adapter.getCount()) { adapter.getTitleView(context, it) }
        titles.forEach { titleContainer.addView(it as View, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)) }
        indicator = adapter.getIndicator(context)
        val content = FrameLayout(context)
        (indicator as? View)?.let { content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            isFillViewport = true
            addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onPageSelected(selectedIndex)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = titles.map { (it as View).run { PositionData(this.left, this.top, this.right, this.bottom) } }
        indicator?.onPositionDataProvide(positions)
        indicator?.onPageScrolled(selectedIndex, 0f, 0)
    }

    override fun onAttachToMagicIndicator() = build()

    override fun onDetachFromMagicIndicator() {}

    /**
     * This stub always tells titles leftToRight = true and never scrolls the tab row; the
     * library's CommonNavigator works out the real direction and scrolls the row to follow the
     * current title.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        titles.forEachIndexed { index, title ->
            when (index) {
                position -> title.onLeave(index, titles.size, positionOffset, true)
                position + 1 -> title.onEnter(index, titles.size, positionOffset, true)
                else -> title.onDeselected(index, titles.size)
            }
        }
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        titles.forEachIndexed { index, title ->
            if (index == position) title.onSelected(index, titles.size) else title.onDeselected(index, titles.size)
        }
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}

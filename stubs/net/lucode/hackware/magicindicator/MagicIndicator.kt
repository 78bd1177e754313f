// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator): the indicator view that hands page
// events to its navigator, and FragmentContainerHelper, which moves attached indicators to a chosen page.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

open class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            field?.onDetachFromMagicIndicator()
            field = value
            removeAllViews()
            if (value is View) {
                addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.onAttachToMagicIndicator()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}

class FragmentContainerHelper {
    private val magicIndicators = mutableListOf<MagicIndicator>()
    private var lastSelectedIndex = -1

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        magicIndicators.add(magicIndicator)
    }

    /**
     * The library's FragmentContainerHelper animates the move by default and reports scroll-state
     * changes; this stub jumps straight to the page and reports no scroll state.
     */
    fun handlePageSelected(selectedIndex: Int) {
        if (selectedIndex == lastSelectedIndex) return
        lastSelectedIndex = selectedIndex
        magicIndicators.forEach {
            it.onPageSelected(selectedIndex)
            it.onPageScrolled(selectedIndex, 0f, 0)
        }
    }
}

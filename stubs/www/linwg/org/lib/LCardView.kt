// Stand-in for LCardView (www.linwg.org.lib): a card with a background colour, rounded corners that clip its
// content, and a shadow of the given size (the view's elevation over its rounded outline).
package www.linwg.org.lib

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.draberel.phonefinder.R

class LCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LCardView)
        background = GradientDrawable().apply {
            setColor(array.getColor(R.styleable.LCardView_cardBackgroundColor, Color.WHITE))
            cornerRadius = array.getDimension(R.styleable.LCardView_cornerRadius, 0f)
        }
        elevation = array.getDimension(R.styleable.LCardView_shadowSize, 0f)
        array.recycle()
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}

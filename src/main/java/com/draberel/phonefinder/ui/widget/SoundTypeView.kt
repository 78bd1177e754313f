/*
 * Draws a circular badge: dispatchDraw paints a blurred shadow, a filled disc and a stroked ring
 * behind the children built in init, which are an optional highlight circle and a round card
 * holding the icon image. onSizeChanged sizes those children from the same shadow, border and
 * spacing values the drawing uses, so the image stays inside the ring. XML attributes override the
 * default fill color, shadow width and visibility flags. Public setters change the paint and flags
 * and call invalidate, or swap the image and highlight with optional fade animations.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.dpToPx
import kotlin.ranges.coerceAtMost

class SoundTypeView : RelativeLayout {

    constructor(context: Context) : super(context)
    /**
     * Property initializers and the init block run before this body, so initPaints has already run
     * once with the defaults and readAttributes runs it again with the XML values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(context, attrs, defStyleAttr)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Only bgColor can be overridden, through the bgColor attribute; the border and shadow colors
     * are fixed.
     */
    private var bgColor = Color.parseColor("#26000000")
    private val borderColor = Color.parseColor("#3A6EB2")
    private val shadowColor = Color.parseColor("#E53871B8")

    /**
     * These are pixel values. shadowWidth can come from an attribute, and setFillMode replaces
     * borderWidth and spacing.
     */
    private var borderWidth = 6f.dpToPx()
    private var shadowWidth = 30f.dpToPx()
    private var spacing = 10f.dpToPx()

    private var blurMaskFilter: BlurMaskFilter? = null

    private var borderVisible = true
    private var shadowVisible = true

    private val animDuration = 200L

    private val activeCircleView: ImageView
    private val cardView: CardView
    private val image: ImageView

    /**
     * Each lookup falls back to the current default when the attribute is absent. The paints are
     * rebuilt before the typed array is recycled.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SoundTypeView, defStyleAttr, 0)

        bgColor = typedArray.getColor(R.styleable.SoundTypeView_bgColor, bgColor)
        shadowWidth = typedArray.getDimension(R.styleable.SoundTypeView_shadowWidth, shadowWidth)
        borderVisible = typedArray.getBoolean(R.styleable.SoundTypeView_borderVisible, true)
        shadowVisible = typedArray.getBoolean(R.styleable.SoundTypeView_shadowVisible, true)

        initPaints()
        typedArray.recycle()
    }

    /**
     * Both sizers take the view explicitly because they run from Runnables posted in
     * onSizeChanged; reassigning layoutParams requests a new layout.
     */
    private fun sizeInnerImage(view: SoundTypeView, size: Int) {
        val lps = view.image.layoutParams
        lps.width = size
        lps.height = size
        view.image.layoutParams = lps
    }

    private fun sizeOuterImage(view: SoundTypeView, size: Int) {
        val lps = view.activeCircleView.layoutParams
        lps.width = size
        lps.height = size
        view.activeCircleView.layoutParams = lps
    }

    private fun initPaints() {
        // A width of zero or less leaves the shadow paint without a blur, so the shadow becomes a
        // plain disc hidden under the fill.
        blurMaskFilter = if (shadowWidth > 0) {
            BlurMaskFilter(shadowWidth, BlurMaskFilter.Blur.SOLID)
        } else {
            null
        }

        fillPaint.apply {
            style = Paint.Style.FILL
            color = bgColor
        }

        shadowPaint.apply {
            style = Paint.Style.FILL
            color = shadowColor
            maskFilter = blurMaskFilter
        }

        borderPaint.apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth
        }
    }

    /**
     * With animate set, the circle first fades to the opposite alpha and then to the target, for
     * 200 ms each. Showing it goes 0 then 1, taking 400 ms in all.
     */
    fun setCircleVisible(on: Boolean, animate: Boolean = false) {
        val alphaFrom = if (on) 0f else 1f
        val alphaTo = if (on) 1f else 0f

        if (animate) {
            activeCircleView.animate()
                .alpha(alphaFrom)
                .setDuration(animDuration)
                .withEndAction {
                    activeCircleView.animate()
                        .alpha(alphaTo)
                        .setDuration(animDuration)
                        .start()
                }
                .start()
        } else {
            activeCircleView.alpha = alphaTo
        }
    }

    /**
     * A strokeDp of 0 removes the ring, and spacing drops to zero. Only the drawing is refreshed
     * here; child sizes are recomputed only in onSizeChanged.
     */
    fun setFillMode(strokeDp: Float = 0f) {
        borderWidth = strokeDp.dpToPx()
        borderPaint.strokeWidth = borderWidth
        spacing = 0f.dpToPx()
        invalidate()
    }

    /**
     * A non-null url is loaded through Glide with imageRes as the error fallback. Otherwise the
     * resource is set directly.
     */
    private fun loadImage(imageRes: Int, url: String?) {
        if (url != null) {
            Glide.with(this)
                .load(url)
                .error(imageRes)
                .into(image)
        } else {
            image.setImageResource(imageRes)
        }
    }

    /**
     * The animated path shrinks the image to half scale and alpha over 200 ms, swaps it at that
     * point, then grows it back.
     */
    fun setImage(imageRes: Int, url: String? = null, animate: Boolean = false) {
        if (animate) {
            image.animate()
                .alpha(0.5f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(animDuration)
                .withEndAction {
                    loadImage(imageRes, url)
                    image.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(animDuration)
                        .start()
                }
                .start()
        } else {
            loadImage(imageRes, url)
        }
    }

    /**
     * Drawing before super.dispatchDraw keeps these circles behind the children. For example,
     * 200×160 px with shadowWidth 30 gives size 160, radius 50 and centre (100, 80).
     */
    override fun dispatchDraw(canvas: Canvas) {
        val size = width.coerceAtMost(height)
        val radius = (size - 2 * shadowWidth) / 2
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()

        if (shadowVisible) {
            canvas.drawCircle(cx, cy, radius, shadowPaint)
        }

        // The fill is drawn after the shadow, so only the blur outside the radius stays visible.
        canvas.drawCircle(cx, cy, radius, fillPaint)

        if (borderVisible) {
            // A stroke is centred on its path, so adding half its width puts the ring's inner edge
            // on the fill's edge.
            canvas.drawCircle(cx, cy, radius + borderWidth / 2, borderPaint)
        }

        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, with size 160, shadowWidth 30, borderWidth 6 and spacing 10 (all px),
        // contentSize is 88, outerSize 68 and innerSize 48.
        val size = w.coerceAtMost(h)
        val contentSize = size - 2 * shadowWidth - 2 * borderWidth
        val outerSize = (contentSize - 2 * spacing).toInt()
        val innerSize = (outerSize - 2 * spacing).toInt()

        // Posting applies the new layout params outside the current layout pass; inside the
        // lambda, this is the SoundTypeView.
        image.post { sizeInnerImage(this, innerSize) }
        image.post { sizeOuterImage(this, outerSize) }
    }

    /**
     * Changes the paint only and leaves bgColor untouched.
     */
    fun setBgColor(@ColorInt color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBorderVisible(visible: Boolean) {
        borderVisible = visible
        invalidate()
    }

    fun setShadowVisible(visible: Boolean) {
        shadowVisible = visible
        invalidate()
    }

    /**
     * This block is placed after all property declarations, so the paints it configures and the
     * vals it assigns already exist.
     */
    init {
        initPaints()

        activeCircleView = ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            }
            setImageResource(R.drawable.ic_active_circle)
            // The highlight starts hidden until setCircleVisible shows it.
            alpha = 0f
        }

        cardView = CardView(context).apply {
            // A radius this large turns the card into a circle around the image.
            radius = 1000f
            elevation = 0f
            setCardBackgroundColor(0)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            }
        }

        image = ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            }
        }

        // The circle is added first, so the card and its image draw on top of it.
        cardView.addView(image)
        addView(activeCircleView)
        addView(cardView)
    }
}

/*
 * A frame layout that fades its children toward transparent at any chosen edges. It first draws
 * the children into an offscreen layer. It then draws a gradient band over each faded edge with
 * DST_IN, which keeps the children's pixels scaled by the band's alpha. Edges use the bit values
 * top 1, bottom 2, left 4 and right 8, both in the fadeEdges attribute and in mDirtyFlags.
 * Attribute parsing, the setters, size changes and padding changes only set dirty bits.
 * dispatchDraw then rebuilds the rectangle and gradient of each dirty edge before drawing, so
 * geometry is recomputed lazily, once per change.
 */
package com.priveren.vc.common.widgets.fadingedgelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.priveren.lillytogether.R

/**
 * Layout which draws a fading edge on its children.
 */
class FadingEdgeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var mFadeTop = false
    private var mFadeBottom = false
    private var mFadeLeft = false
    private var mFadeRight = false
    private var mTopLength = 0
    private var mBottomLength = 0
    private var mLeftLength = 0
    private var mRightLength = 0

    /**
     * A bit mask of edges whose rectangle and shader must be recomputed at the next dispatchDraw:
     * top 1, bottom 2, left 4, right 8.
     */
    private var mDirtyFlags = 0

    private var mTopPaint: Paint? = null
    private var mBottomPaint: Paint? = null
    private var mRightPaint: Paint? = null
    private var mLeftPaint: Paint? = null

    private var mTopRect: Rect? = null
    private var mBottomRect: Rect? = null
    private var mRightRect: Rect? = null
    private var mLeftRect: Rect? = null

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // 80 dp converted to pixels is the fallback length for every edge; at a density of 2 this
        // is 160 px.
        val lengthDp = 80f
        val defaultLength = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, lengthDp,
            resources.displayMetrics
        ).toInt()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout, defStyleAttr, 0)
            // Example: fadeEdges 5 (1 | 4) enables the top and left fades and leaves bottom and
            // right off.
            val fadeEdges = typedArray.getInt(R.styleable.FadingEdgeLayout_fadeEdges, 0)
            mFadeTop = (fadeEdges and 1) == 1
            mFadeBottom = (fadeEdges and 2) == 2
            mFadeLeft = (fadeEdges and 4) == 4
            mFadeRight = (fadeEdges and 8) == 8

            mTopLength = typedArray.getDimensionPixelSize(
                R.styleable.FadingEdgeLayout_topLength,
                defaultLength
            )
            mBottomLength = typedArray.getDimensionPixelSize(
                R.styleable.FadingEdgeLayout_bottomLength,
                defaultLength
            )
            mLeftLength = typedArray.getDimensionPixelSize(
                R.styleable.FadingEdgeLayout_leftLength,
                defaultLength
            )
            mRightLength = typedArray.getDimensionPixelSize(
                R.styleable.FadingEdgeLayout_rightLength,
                defaultLength
            )
            // Each value is true when its edge needs no band, because it is not faded or its
            // length is zero or less. Only the remaining edges are marked dirty.
            val top = !mFadeTop || mTopLength <= 0
            val left = !mFadeLeft || mLeftLength <= 0
            val bottom = !mFadeBottom || mBottomLength <= 0
            val right = !mFadeRight || mRightLength <= 0
            if (!top) {
                mDirtyFlags = mDirtyFlags or 1
            }
            if (!left) {
                mDirtyFlags = mDirtyFlags or 4
            }
            if (!bottom) {
                mDirtyFlags = mDirtyFlags or 2
            }
            if (!right) {
                mDirtyFlags = mDirtyFlags or 8
            }
            typedArray.recycle()
        } else {
            // Without attributes, all four lengths take the default, but every fade flag stays
            // false until setFadeEdges is called.
            mTopLength = defaultLength
            mRightLength = mTopLength
            mBottomLength = mRightLength
            mLeftLength = mBottomLength
        }
        // DST_IN keeps the already-drawn children only where the band is opaque, so a
        // black-to-transparent gradient gradually erases them.
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mTopPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTopPaint!!.xfermode = xfermode
        mBottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBottomPaint!!.xfermode = xfermode
        mLeftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mLeftPaint!!.xfermode = xfermode
        mRightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mRightPaint!!.xfermode = xfermode
        mTopRect = Rect()
        mLeftRect = Rect()
        mBottomRect = Rect()
        mRightRect = Rect()
    }

    private fun updateBottomFade() {
        val outLength: Int
        val l: Int
        val t: Int
        val r: Int
        val b: Int
        // Example: height 500 with 10 px top and bottom padding gives an inner height of 480. A
        // 160 px length makes the band run from t = 330 to b = 490. A length above 480 is capped,
        // so the band never extends past the padding.
        val height = (height - paddingTop - paddingBottom)
        outLength = mBottomLength.coerceAtMost(height)
        l = paddingLeft
        t = paddingTop + height - outLength
        r = width - paddingRight
        b = t + outLength
        mBottomRect?.set(l, t, r, b)
        // The vertical gradient goes from opaque at the band's top to transparent at the bottom
        // edge, so the content fades out downward.
        val gradient = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            l.toFloat(),
            b.toFloat(),
            FADE_OUT_COLORS,
            null,
            Shader.TileMode.CLAMP
        )
        mBottomPaint?.shader = gradient
    }

    private fun updateLeftFade() {
        val outLength: Int
        val l: Int
        val t: Int
        val r: Int
        val b: Int
        // The inner width caps the band. The top and bottom still come from the view height minus
        // padding.
        val width = (width - paddingLeft - paddingRight)
        outLength = mLeftLength.coerceAtMost(width)
        l = paddingLeft
        t = paddingTop
        r = l + outLength
        b = height - paddingBottom
        mLeftRect?.set(l, t, r, b)
        // The horizontal gradient goes from transparent at the left edge to opaque at the band's
        // right end, so the content fades in from the left.
        val gradient = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            r.toFloat(),
            t.toFloat(),
            FADE_IN_COLORS,
            null,
            Shader.TileMode.CLAMP
        )
        mLeftPaint?.shader = gradient
    }

    private fun updateRightFade() {
        val outLength: Int
        val l: Int
        val t: Int
        val r: Int
        val b: Int
        val width = (width - paddingLeft - paddingRight)
        outLength = mRightLength.coerceAtMost(width)
        // Example: width 400 with no padding and a 160 px length puts the band at l = 240 and r =
        // 400, with opaque at l fading to transparent at the right edge.
        l = paddingLeft + width - outLength
        t = paddingTop
        r = l + outLength
        b = height - paddingBottom
        mRightRect?.set(l, t, r, b)
        val gradient = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            r.toFloat(),
            t.toFloat(),
            FADE_OUT_COLORS,
            null,
            Shader.TileMode.CLAMP
        )
        mRightPaint?.shader = gradient
    }

    private fun updateTopFade() {
        val outLength: Int
        val l: Int
        val t: Int
        val r: Int
        val b: Int
        val height = (height - paddingTop - paddingBottom)
        // Capped at the inner height, so with a 100 px inner height and a 160 px length, the band
        // covers the whole content vertically.
        outLength = mTopLength.coerceAtMost(height)
        l = paddingLeft
        t = paddingTop
        r = width - paddingRight
        b = t + outLength
        mTopRect?.set(l, t, r, b)
        val gradient = LinearGradient(
            l.toFloat(),
            t.toFloat(),
            l.toFloat(),
            b.toFloat(),
            FADE_IN_COLORS,
            null,
            Shader.TileMode.CLAMP
        )
        mTopPaint?.shader = gradient
    }

    override fun dispatchDraw(canvas: Canvas) {
        val width = width
        val height = height
        val drawTop = mFadeTop
        val drawBottom = mFadeBottom
        val drawLeft = mFadeLeft
        val drawRight = mFadeRight
        val shouldDraw = drawTop || drawBottom || drawLeft || drawRight
        // With nothing to fade or nothing visible, the children are drawn normally, with no
        // offscreen layer and no shader rebuild.
        if (visibility == GONE || width == 0 || height == 0 || !shouldDraw) {
            super.dispatchDraw(canvas)
            return
        }
        // Create the fading paints if necessary:
        if ((mDirtyFlags and 0x1) == 1) {
            // Each bit is cleared before its rebuild, so a later change sets it again and triggers
            // a fresh rebuild on the next draw.
            mDirtyFlags = mDirtyFlags and 0x1.inv()
            updateTopFade()
        }
        if ((mDirtyFlags and 0x4) == 4) {
            mDirtyFlags = mDirtyFlags and 0x4.inv()
            updateLeftFade()
        }
        if ((mDirtyFlags and 0x2) == 2) {
            mDirtyFlags = mDirtyFlags and 0x2.inv()
            updateBottomFade()
        }
        if ((mDirtyFlags and 0x8) == 8) {
            mDirtyFlags = mDirtyFlags and 0x8.inv()
            updateRightFade()
        }
        // The layer covers the whole view so that DST_IN only alters the children drawn into it,
        // not what lies behind the view. restoreToCount then composites the result.
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // An edge with a length of zero or less is skipped even when enabled, because its
        // rectangle and shader were never built for it.
        if (drawTop && mTopLength > 0) {
            canvas.drawRect(mTopRect!!, mTopPaint!!)
        }
        if (drawLeft && mLeftLength > 0) {
            canvas.drawRect(mLeftRect!!, mLeftPaint!!)
        }
        if (drawBottom && mBottomLength > 0) {
            canvas.drawRect(mBottomRect!!, mBottomPaint!!)
        }
        if (drawRight && mRightLength > 0) {
            canvas.drawRect(mRightRect!!, mRightPaint!!)
        }
        canvas.restoreToCount(saved)
    }

    /**
     * Sets which edges should be faded.
     *
     * @param top Whether the top edge should be faded.
     * @param left Whether the left edge should be faded.
     * @param bottom Whether the bottom edge should be faded.
     * @param right Whether the right edge should be faded.
     */
    fun setFadeEdges(top: Boolean, left: Boolean, bottom: Boolean, right: Boolean) {
        var dirtyFlags = 0
        if (mFadeTop != top) {
            mFadeTop = top
            dirtyFlags = dirtyFlags or 0x1
        }
        if (mFadeLeft != left) {
            mFadeLeft = left
            dirtyFlags = dirtyFlags or 0x4
        }
        if (mFadeBottom != bottom) {
            mFadeBottom = bottom
            dirtyFlags = dirtyFlags or 0x2
        }
        if (mFadeRight != right) {
            mFadeRight = right
            dirtyFlags = dirtyFlags or 0x8
        }
        mDirtyFlags = mDirtyFlags or dirtyFlags
        // Invalidates whenever any bit is pending, including bits left over from earlier changes,
        // not only those set by this call.
        if (mDirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Set the fading lengths the indicate how long the edge should be faded.
     *
     * @param top The length at which the top edge should be cropped.
     * @param left The length at which the left edge should be cropped.
     * @param bottom The length at which the bottom edge should be cropped.
     * @param right The length at which the right edge should be cropped.
     */
    fun setFadeLengths(top: Int, left: Int, bottom: Int, right: Int) {
        // Lengths are in pixels and are capped to the inner size when the bands are rebuilt;
        // values of zero or less switch an edge's band off.
        var dirtyFlags = 0
        if (mTopLength != top) {
            mTopLength = top
            dirtyFlags = dirtyFlags or 0x1
        }
        if (mLeftLength != left) {
            mLeftLength = left
            dirtyFlags = dirtyFlags or 0x4
        }
        if (mBottomLength != bottom) {
            mBottomLength = bottom
            dirtyFlags = dirtyFlags or 0x2
        }
        if (mRightLength != right) {
            mRightLength = right
            dirtyFlags = dirtyFlags or 0x8
        }
        mDirtyFlags = mDirtyFlags or dirtyFlags
        if (mDirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Width or height changes queue all four edges (0xF = 1 | 2 | 4 | 8), since every band also
     * spans the content in the other direction.
     */
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            mDirtyFlags = mDirtyFlags or 0xF
        }
        if (h != oldh) {
            mDirtyFlags = mDirtyFlags or 0xF
        }
    }

    /**
     * Each changed side marks the edge on the same side. The comparisons run before
     * super.setPadding, so the padding getters still return the old values.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeft != left) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        if (paddingTop != top) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        if (paddingRight != right) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        if (paddingBottom != bottom) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        super.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * Colors used for fading.
         */
        private val FADE_IN_COLORS = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        /**
         * Opaque first, then transparent: under DST_IN this keeps the content at the band's start
         * and erases it at the band's end, while FADE_IN_COLORS does the reverse.
         */
        private val FADE_OUT_COLORS = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    }
}

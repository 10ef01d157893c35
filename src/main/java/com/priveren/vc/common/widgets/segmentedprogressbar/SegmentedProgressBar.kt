/*
 * Draws a horizontal bar split into equal segments, filling the first completedSegments in the
 * progress colour and the rest in the container colour. The segment count only moves from the
 * properties into segments inside refresh. A caller that changes the object returned by
 * getProperties must therefore call refresh, or pass the object to setProperties, before a new
 * count shows.
 */
package com.priveren.vc.common.widgets.segmentedprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar in equal segments: the first [completedSegments] drawn in the progress colour, the others in the
 * container colour, with the gap and rounded corners of its [SegmentedProgressBarProperties].
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var properties = SegmentedProgressBarProperties()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var segments: Int = properties.segmentCount

    /**
     * Out-of-range values are clamped, and every set redraws. For example, 5 on a 3-segment bar
     * fills all 3, and -1 fills none.
     */
    var completedSegments: Int = 0
        set(value) {
            field = value.coerceIn(0, segments)
            invalidate()
        }

    fun getProperties(): SegmentedProgressBarProperties = properties

    fun setProperties(properties: SegmentedProgressBarProperties) {
        this.properties = properties
        refresh()
    }

    /** Takes over a changed segment count; the filled segments stay within it. */
    fun refresh() {
        // A count of 0 or less becomes 1, so the division in onDraw never divides by zero.
        segments = properties.segmentCount.coerceAtLeast(1)
        // Assigning through the setter clamps again and calls invalidate, so refresh also redraws
        // the bar.
        completedSegments = completedSegments.coerceAtMost(segments)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = properties.segmentPadding.toFloat()
        // The gaps are taken out before dividing. Width 100, gap 8 and 3 segments give (100 - 16)
        // / 3 = 28, so the segments start at 0, 36 and 72.
        val segmentWidth = (width - gap * (segments - 1)) / segments
        val radius = properties.cornerRadius.toFloat()
        for (i in 0 until segments) {
            val left = i * (segmentWidth + gap)
            rect.set(left, 0f, left + segmentWidth, height.toFloat())
            paint.color = if (i < completedSegments) properties.progressColor else properties.containerColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}

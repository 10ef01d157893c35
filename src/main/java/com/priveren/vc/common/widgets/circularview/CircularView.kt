/*
 * Draws one anti-aliased filled circle, as large as fits inside the padded content area and
 * centred in it, in a colour that setCircleColor changes and then redraws.
 */
package com.priveren.vc.common.widgets.circularview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircularView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var paint: Paint
    /**
     * Default colour is an opaque light grey until setCircleColor is called.
     */
    private var circleColor: Int = 0xFFCCCCCC.toInt()

    companion object {}

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val widthSize = width
        val heightSize = height

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        val contentWidth = widthSize - (paddingLeft + paddingRight)
        val contentHeight = heightSize - (paddingTop + paddingBottom)

        val diameter = Math.min(contentWidth, contentHeight)

        // Integer division happens before the float conversion, so an odd diameter loses half a
        // pixel. For example, 200×120 with padding 10 on each side gives content 180×100, diameter
        // 100, radius 50 and centre (100, 60).
        val radius = (diameter / 2).toFloat()

        val centerX = (paddingLeft + contentWidth / 2).toFloat()
        val centerY = (paddingTop + contentHeight / 2).toFloat()

        paint.color = circleColor

        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        // invalidate schedules onDraw, so the new colour shows on the next frame.
        invalidate()
    }
}

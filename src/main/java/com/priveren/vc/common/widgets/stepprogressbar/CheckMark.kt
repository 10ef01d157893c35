/*
 * Draws a tick as one stroked three-point path. The view draws it over its whole area, and
 * StepProgressBarInternal calls drawCheckMark to put ticks inside its completed thumbs.
 */
package com.priveren.vc.common.widgets.stepprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A check mark (tick) drawn across the view in the colour given to [setup].
 */
class CheckMark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
    }
    private val path = Path()

    fun setup(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCheckMark(canvas, paint, 0f, 0f, width.toFloat(), height.toFloat(), path)
    }

    companion object {
        /** Draws a tick inside the box left, top, width, height with a stroke a tenth of its size. */
        fun drawCheckMark(canvas: Canvas, paint: Paint, left: Float, top: Float, width: Float, height: Float, path: Path) {
            // The stroke scales with the box and overwrites the caller's paint width. A 40 by 40
            // box at the origin gets width 4 and the points (8, 22), (16.8, 30) and (32, 12).
            paint.strokeWidth = minOf(width, height) / 10f
            // The path is shared across calls, so it is reset first; otherwise earlier ticks would
            // be drawn again.
            path.reset()
            path.moveTo(left + width * 0.2f, top + height * 0.55f)
            path.lineTo(left + width * 0.42f, top + height * 0.75f)
            path.lineTo(left + width * 0.8f, top + height * 0.3f)
            canvas.drawPath(path, paint)
        }
    }
}

/*
 * Every thumb and the bar share one centre line, half the current thumb height down from the top,
 * and the step names sit below it. The bar splits at lastDone, the last step that is current or
 * completed. barPaint serves both the bar and the outlines of future thumbs, so its shader and
 * style are reset between uses.
 */
package com.priveren.vc.common.widgets.stepprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import stepper.StepIndicatorProperties
import stepper.StepItem

/**
 * Draws the steps evenly across the width: a bar joining them (the completed part in the completed gradient, the
 * rest in the incomplete colour), a thumb for each step (the current one larger, completed ones filled and ticked)
 * and each step's name under its thumb. A step's state is 1 when completed, 0 when current, -1 when still to come.
 */
class StepProgressBarInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var properties: StepIndicatorProperties = StepIndicatorProperties()
    var steps: List<StepItem> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps.isEmpty()) return
        val props = properties
        // Each step gets an equal slot and sits at its centre. Width 400 with 4 steps gives slots
        // of 100 and x positions 50, 150, 250 and 350.
        val slot = width.toFloat() / steps.size
        val centreY = props.currentThumbHeight / 2f
        val xs = steps.indices.map { slot * it + slot / 2f }
        // With states [1, 1, 0, -1] this is 2, so the gradient covers 50 to 250 and the incomplete
        // line covers 250 to 350. When every state is -1 it is -1, and only the incomplete line is
        // drawn, starting from the first step.
        val lastDone = steps.indexOfLast { it.state >= 0 }

        barPaint.strokeWidth = props.stepBarHeight.toFloat()
        if (lastDone > 0) {
            // With no positions given, the three colours are spread evenly, so the middle colour
            // falls halfway between the first step and lastDone.
            barPaint.shader = LinearGradient(
                xs.first(), centreY, xs[lastDone], centreY,
                intArrayOf(props.completedGradientStartColor, props.completedGradientMiddleColor, props.completedGradientEndColor),
                null, Shader.TileMode.CLAMP
            )
            canvas.drawLine(xs.first(), centreY, xs[lastDone], centreY, barPaint)
        }
        // A shader overrides the paint colour, so it is cleared before the incomplete line and the
        // thumb outlines use barPaint.
        barPaint.shader = null
        if (lastDone < steps.lastIndex) {
            barPaint.color = props.incompleteBarColor
            canvas.drawLine(xs[maxOf(lastDone, 0)], centreY, xs.last(), centreY, barPaint)
        }

        textPaint.textSize = props.stepTextSize
        textPaint.typeface = props.stepTextTypeFace
        steps.forEachIndexed { i, step ->
            val diameter = when {
                step.state == 0 -> props.currentThumbHeight
                step.state > 0 -> props.completedThumbHeight
                else -> props.inCompleteThumbHeight
            }.toFloat()
            val radius = diameter / 2f
            thumbPaint.color = if (step.state > 0) props.completedBarColor else props.thumbColor
            canvas.drawCircle(xs[i], centreY, radius, thumbPaint)
            if (step.state < 0) {
                barPaint.color = props.incompleteBarColor
                barPaint.style = Paint.Style.STROKE
                canvas.drawCircle(xs[i], centreY, radius, barPaint)
                barPaint.style = Paint.Style.FILL
            }
            if (step.state > 0) {
                checkPaint.color = props.checkMarkColor
                // The tick is drawn in the thumb's bounding square, centred on the step.
                CheckMark.drawCheckMark(canvas, checkPaint, xs[i] - radius, centreY - radius, diameter, diameter, path)
            }
            textPaint.color = if (step.state >= 0) props.completedTextColor else props.incompleteTextColor
            // The baseline sits one and a half text sizes below the top of the text area, which
            // starts at the current thumb's height. A null name draws as empty text.
            canvas.drawText(step.name.orEmpty(), xs[i], props.currentThumbHeight + props.stepTextSize * 1.5f, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height leaves half a text size under the baseline. A thumb of 40 and text of
        // 20 give a baseline at 70 and a wanted height of 80, which the parent's spec may still
        // cut down.
        val wanted = (properties.currentThumbHeight + properties.stepTextSize * 2f).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }
}

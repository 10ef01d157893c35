/*
 * Applies a Compose DrawStyle to an Android text paint, so spans of text are drawn either filled
 * or as outlined strokes. Fill only switches the paint style. Stroke also copies the width, miter
 * limit, join, cap and path effect. The two private helpers translate Compose cap and join values
 * into their Paint equivalents.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    /**
     * Maps the three Compose caps one to one, and any other value falls back to BUTT.
     */
    private fun toStrokeCap(strokeCap: StrokeCap) = when {
        strokeCap == StrokeCap.Butt -> Paint.Cap.BUTT
        strokeCap == StrokeCap.Round -> Paint.Cap.ROUND
        strokeCap == StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Maps the three Compose joins one to one, and any other value falls back to MITER.
     */
    private fun toStrokeJoin(strokeJoin: StrokeJoin) = when {
        strokeJoin == StrokeJoin.Miter -> Paint.Join.MITER
        strokeJoin == StrokeJoin.Round -> Paint.Join.ROUND
        strokeJoin == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    /**
     * A null paint is left alone. For example, Stroke(width = 4f, cap = StrokeCap.Round) yields
     * STROKE style, width 4 and Paint.Cap.ROUND.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val style = drawStyle) {
                // Only the style changes here, so any stroke settings already on the paint stay as
                // they were.
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = style.width
                    this.strokeMiter = style.miter
                    this.strokeJoin = toStrokeJoin(style.join)
                    this.strokeCap = toStrokeCap(style.cap)
                    // A stroke without a path effect sets null, which clears any effect already on
                    // the paint.
                    this.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}

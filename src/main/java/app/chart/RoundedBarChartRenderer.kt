/*
 * Replaces the chart's per-data-set bar drawing with one that fills each bar as a rounded
 * rectangle, in the data set's colour for that entry.
 */
package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the bars with rounded corners of [setRadius] pixels in place of the stock square bars.
 */
class RoundedBarChartRenderer(
    animator: ChartAnimator,
    chart: BarDataProvider,
    viewPortHandler: ViewPortHandler
) : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Zero by default, which draws square corners; a radius of 8 rounds every corner by 8 pixels
     * in both directions.
     */
    private var radius = 0

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Bars are centred on their x value, with half the configured bar width on each side.
        val barWidthHalf = mChart.barData.barWidth / 2f
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j) ?: continue
            // Fills mBarRect in pixels from 0 up to the entry's y scaled by the animation phase,
            // so bars grow while animating: with phase 0.5 a value of 10 draws as 5.
            prepareBarHighlight(e.x, e.y * mAnimator.phaseY, 0f, barWidthHalf, trans)
            // Bars ending left of the viewport are skipped. The first bar starting right of it
            // ends the loop, which relies on entries being ordered by x.
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break
            mRenderPaint.color = dataSet.getColor(j)
            c.drawRoundRect(mBarRect, radius.toFloat(), radius.toFloat(), mRenderPaint)
        }
    }
}

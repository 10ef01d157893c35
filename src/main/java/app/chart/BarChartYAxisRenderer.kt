/*
 * Draws the y axis of the same bar chart, using caller-supplied text labels and evenly spaced
 * horizontal grid lines. renderAxisLabels sets up the label paint and x position, then passes the
 * library's transformed positions to drawYLabels. drawYLabels places each label at the pixel y of
 * a matching entry; in flare/topical mode it uses instead the two quarter-point rows that
 * BarChartXAxisRenderer also uses for indicators. renderGridLines does not use the axis's computed
 * entries: it draws observationNumberOfLinesYAxis lines from the axis minimum across the axis
 * range.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.priveren.vc.common.manager.FeatureAvailabilityChecker

class BarChartYAxisRenderer(
    viewPortHandler: ViewPortHandler?,
    private val yAxis: YAxis?,
    private val trans: Transformer?,
    private val yAxisLabels: List<String>,
    private val observationNumberOfLinesYAxis: Int?,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val isFlareTopicalEnabled: Boolean?
) : YAxisRenderer(viewPortHandler, yAxis, trans) {


    /**
     * positions holds (x, y) pairs, so label i reads index 2i + 1, and an index past the end falls
     * back to 0. Each line of a newline-split label sits 36 px below the one before. Example in
     * flare mode: positions[1] = 400 and positions[3] = 100 give halfData 313 and 163; after
     * reversing, label 0 lands at 313 and every later label at 163.
     */
    override fun drawYLabels(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        for ((i, label) in yAxisLabels.withIndex()) {
            val part = label.split("\n")
            if (positions.isNotEmpty() && (isFlareTopicalEnabled != true || positions.size >= 4)) {
                part.indices.forEach { j ->
                    val pntX = positions.size
                    var pntIn = (2 * i) + 1
                    if (isFlareTopicalEnabled == true) {
                        val halfData = FloatArray(2)
                        val validCoordinate = positions
                        // These are quarter points between the first two label positions, raised
                        // by 12 px. They match the indicator rows in BarChartXAxisRenderer. At
                        // least four positions are needed, which the check above ensures.
                        halfData[0] = (validCoordinate[1] + (validCoordinate[1] + validCoordinate[3]) / 2) / 2 - 12f
                        halfData[1] = (validCoordinate[3] + (validCoordinate[1] + validCoordinate[3]) / 2) / 2 - 12f
                        if (pntIn >= (halfData.size)) {
                            pntIn = 0
                        }
                        canvas?.drawText(
                            part[j],
                            fixedPosition,
                            ((halfData.reversed()[pntIn]) + offset) + (j * (36f)),
                            mAxisLabelPaint,
                        )
                    } else {
                        if (pntIn >= pntX) {
                            pntIn = 0
                        }
                        canvas?.drawText(
                            part[j],
                            fixedPosition,
                            ((positions[pntIn]) + offset) + (j * (36f)),
                            mAxisLabelPaint,
                        )
                    }
                }
            }
        }
    }
    /**
     * Returns early when the axis or its labels are disabled. The vertical offset is the height of
     * "A" divided by 2.5, plus the axis yOffset, so 20 px text with a 0 offset gives 8. Left-axis
     * labels are always left-aligned; right-axis labels are left-aligned outside the chart and
     * right-aligned inside it.
     */
    override fun renderAxisLabels(canvas: Canvas?) {
        if (!mYAxis.isEnabled || !mYAxis.isDrawLabelsEnabled) return
        val textPositions = transformedPositions
        mAxisLabelPaint.typeface = mYAxis.typeface
        mAxisLabelPaint.textSize = mYAxis.textSize
        mAxisLabelPaint.color = mYAxis.textColor
        val xOffset = mYAxis.xOffset
        val yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.yOffset
        val dependency = mYAxis.axisDependency
        val labelPosition = mYAxis.labelPosition
        val xPosition: Float
        if (dependency === YAxis.AxisDependency.LEFT) {
            xPosition = if (labelPosition === YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft()
            } else {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                mViewPortHandler.offsetLeft() + xOffset
            }
        } else {
            if (labelPosition === YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                xPosition = mViewPortHandler.contentRight() + xOffset
            } else {
                mAxisLabelPaint.textAlign = Paint.Align.RIGHT
                xPosition = mViewPortHandler.contentRight() - xOffset
            }

        }
        drawYLabels(canvas, xPosition, textPositions,  yOffset)
    }

    /**
     * Example: minimum 0, range 6 and 4 lines give a spacing of 2, so lines at 0, 2, 4 and 6 are
     * converted to pixels and drawn from contentLeft to contentRight. Nothing is drawn when the
     * line count is null, when spacing is null (null yAxis), or when spacing is negative or NaN,
     * which !(spacing >= 0) also catches.
     */
    override fun renderGridLines(c: Canvas) {
        if (yAxis != null && (!yAxis.isEnabled || !yAxis.isDrawGridLinesEnabled)) return

        observationNumberOfLinesYAxis?.let {
            val noOfLines = it
            val spacing = yAxis?.mAxisRange?.div((noOfLines - 1))
            if (spacing == null || !(spacing >= 0)) {
                return
            }
            for (i in 0 until noOfLines) {
                val yValue = (yAxis?.axisMinimum ?: 0f) + i * spacing
                val pts = trans?.getPixelForValues(0f, yValue)

                if (pts != null) {
                    c.drawLine(
                        mViewPortHandler.contentLeft(),
                        pts.y.toFloat(),
                        mViewPortHandler.contentRight(),
                        pts.y.toFloat(),
                        mGridPaint
                    )
                }
            }
        }
    }

}

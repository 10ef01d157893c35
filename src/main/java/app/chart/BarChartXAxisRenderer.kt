/*
 * Draws the x axis of a bar chart in weekly or monthly view: day labels coloured by whether the
 * day is past, today or future, and up to two dosing indicator shapes per day stacked above the
 * label baseline. At construction it builds a week-label formatter from the date strings, or from
 * monthDateRange when they are null. When isFlareTopicalEnabled is true it also precomputes two
 * pixel rows from the y axis for the flare and topical indicator rows. drawGridLine counts its
 * calls in gridLineIndex, which drawLabels resets to zero at its end. Each labels pass reports the
 * rounded centre of the last indicator drawn, minus 6, to onDosingIndicatorDrawn.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.enums.DosingIndicatorType
import com.priveren.vc.nonsamd.utils.GraphViewType
import app.support.ThemeColors
import barchart.BarChartIndicator
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * getCorrespondingPixelValue turns the fixed indicator sizes used below into pixel distances. When
 * isFlareTopicalEnabled is true, indicators come from chartFlareIndicatorsList and
 * chartTopicalIndicatorsList as two circle rows; otherwise barChartIndicatorsList is used, with a
 * shape per indicator type.
 */
class BarChartXAxisRenderer(
    private val startDate: String?,
    private val endDate: String?,
    private val viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    private val yAxis: YAxis?,
    private val trans: Transformer?,
    private val getCorrespondingPixelValue: (Float) -> Float,
    private val barChartIndicatorsList: List<BarChartIndicator>?,
    private val barChartConfigManager: ThemeColors,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val monthDateRange: Pair<ZonedDateTime, ZonedDateTime>,
    private val selectedViewType: GraphViewType,
    private val onDosingIndicatorDrawn: (Int) -> Unit,
    private val chartTopicalIndicatorsList: List<BarChartIndicator>?,
    private val chartFlareIndicatorsList: List<BarChartIndicator>?,
    private val observationNumberOfLinesYAxis: Int?,
    private val isFlareTopicalEnabled: Boolean?
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Only every seventh day index gets text: index 0 gives the first week label, 7 the second and
     * 14 the third. Any other index, including -1 (since -1 % 7 is -1), gives an empty string.
     */
    private class WeekAxisLabelFormatter(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ) : ValueFormatter() {
        /**
         * Computed once from the range passed at construction.
         */
        private val labels = DateUtils.weekLabels(Pair(startDate, endDate))

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            val dayIndex = value.toInt()
            return if (dayIndex % 7 == 0) {
                labels[dayIndex / 7]
            } else {
                ""
            }
        }
    }

    // Calculate middle points of left Y-axis labels using actual transformed positions
    private var firstIndicatorY: Float = 0f
    private var secondIndicatorY: Float = 0f
    private var topPixelY: Float = 0f
    private var bottomPixelY: Float = 0f

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the four position fields; above them, their "= 0f" initializers would run afterwards
     * and overwrite the computed values.
     */
    init {
        if (isFlareTopicalEnabled == true) {
            computeIndicatorPositions()
        }
    }

    /**
     * Finds the pixel y of the bottom grid line (axis minimum, i = 0) and the top one (last i),
     * then places two rows at the quarter points between them. Example: bottom 400 and top 100
     * give a midpoint of 250, firstIndicatorY 175 (nearer the top) and secondIndicatorY 325. If
     * observationNumberOfLinesYAxis is null, both ends stay 0 and both rows land at pixel 0.
     */
    private fun computeIndicatorPositions() {
        observationNumberOfLinesYAxis?.let { noOfLines ->
            val spacing = yAxis?.mAxisRange?.div(noOfLines - 1) ?: 0f
            // Uses the same spacing formula as BarChartYAxisRenderer.renderGridLines, so the rows
            // line up with the drawn horizontal lines; only the first and last values are kept.
            for (i in 0 until noOfLines) {
                val yValue = (yAxis?.axisMinimum ?: 0f) + i * spacing
                val pixel = trans?.getPixelForValues(0f, yValue)?.y?.toFloat()
                pixel?.let {
                    when (i) {
                        0 -> bottomPixelY = it
                        noOfLines - 1 -> topPixelY = it
                    }
                }
            }
        }
        val actualBottomY = bottomPixelY
        val actualTopY = topPixelY
        firstIndicatorY = (actualTopY + ((actualBottomY + actualTopY) / 2)) / 2
        secondIndicatorY = (actualBottomY + ((actualBottomY + actualTopY) / 2)) / 2

    }

    private val paint: Paint = Paint()
    private val labelFormatter: ValueFormatter
    /**
     * gridLineIndex values at which the monthly view draws a vertical line; drawGridLine checks
     * against this list.
     */
    private val weekBoundaryDays = listOf(7, 15, 23, 31)

    /**
     * Each date string is parsed to its start of day, then re-tagged as UTC while keeping the same
     * wall-clock time; a null string falls back to the matching end of monthDateRange.
     */
    init {
        val start = startDate
            ?.let { DateUtils.parseStartOfDay(it, "yyyy-MM-dd") }
            ?.withZoneSameLocal(ZoneOffset.UTC)
            ?: monthDateRange.first
        val end = endDate
            ?.let { DateUtils.parseStartOfDay(it, "yyyy-MM-dd") }
            ?.withZoneSameLocal(ZoneOffset.UTC)
            ?: monthDateRange.second
        labelFormatter = WeekAxisLabelFormatter(start, end)
    }

    /**
     * n is the even index into the x/y pairs array used by drawLabels, so n / 2 is the entry
     * index, and entries past the list end draw nothing. The anchor passed to indicatorY is
     * adjustedTopicalIndicatorY minus textSize, which ties the row to a precomputed y position
     * rather than only the label baseline.
     */
    private fun drawIndicators(
        n: Int,
        topicalIndicators: List<BarChartIndicator>?,
        y: Float,
        indicatorOffset: Float,
        textSize: Float,
        canvas: Canvas?,
        x: Float,
        pixelToDpFunction: Float,
        adjustedTopicalIndicatorY: Float
    ) {
        topicalIndicators?.let { topical ->
            val topicalIndex = n / 2
            if (topicalIndex < topical.size) {
                val count = topical[topicalIndex].count.coerceAtMost(2)
                // A single indicator uses multiplier 1, and a pair uses 0 and 1 so the two stack.
                // With weekly sizes, the single one sits at offset 12 and the pair at 6 and 18
                // (before pixel conversion).
                repeat(count) { j ->
                    val cy = indicatorY(
                        y,
                        indicatorOffset,
                        textSize / 2,
                        if (count == 1) 1 else j,
                        count,
                        adjustedTopicalIndicatorY - textSize
                    )
                    canvas?.drawCircle(x, cy, pixelToDpFunction, paint)
                }
            }
        }
    }

    /**
     * index is the zero-based day. While today lies within start..end inclusive, index + 1 is
     * compared with today's day of week (Calendar numbering, Sunday = 1) in weekly view, or with
     * the day of month otherwise: lower means past (black), higher means future (black38), equal
     * means today (primary). A range that starts after today dims every day, while a past range or
     * missing dates keep black. Example: monthly view on the 10th gives index 9 primary and index
     * 12 black38.
     */
    private fun indicatorColor(index: Int, selectedViewType: GraphViewType): Int {
        var indicatorColor = barChartConfigManager.getBlackColor()
        val calendar = Calendar.getInstance()
        val todaysDate = LocalDate.now()
        if (startDate != null && endDate != null) {
            val start = startDate.let { DateUtils.parseLocalDate(it, "yyyy-MM-dd") }
            val end = endDate.let { DateUtils.parseLocalDate(it, "yyyy-MM-dd") }
            val currentValue = if (selectedViewType == GraphViewType.WEEKLY) calendar.get(Calendar.DAY_OF_WEEK) else calendar.get(Calendar.DAY_OF_MONTH)
            if (todaysDate.isEqual(start) || todaysDate.isEqual(end) || (todaysDate.isAfter(start) && todaysDate.isBefore(end))) {
                indicatorColor = when {
                    index + 1 < currentValue -> barChartConfigManager.getBlackColor()   // Past date
                    index + 1 > currentValue -> barChartConfigManager.getBlack38Color()   // Future date
                    else -> barChartConfigManager.getPrimaryColor()               // Today
                }
            } else if (todaysDate.isBefore(start)) {
                indicatorColor = barChartConfigManager.getBlack38Color()
            }
        }
        return indicatorColor
    }

    /**
     * Returns the indicator centre y. The distance above labelPos is baseDistance +
     * indicatorRadius, plus noOfIndicators * (indicatorRadius + 1) * multiplier, converted by
     * getCorrespondingPixelValue. In weekly view (base 1, radius 5), offset is 6; a single
     * indicator gives 6 + 1*6*1 = 12. In flare mode yAxisPosition is subtracted from the converted
     * distance, so the result moves down by yAxisPosition pixels, because canvas y grows downward.
     */
    private fun indicatorY(
        labelPos: Float,
        baseDistance: Float,
        indicatorRadius: Float,
        multiplier: Int,
        noOfIndicators: Int,
        yAxisPosition: Float
    ): Float {
        val offset = baseDistance + indicatorRadius
        val totalOffset = offset + noOfIndicators * (indicatorRadius + 1f) * multiplier
        return labelPos - (if (isFlareTopicalEnabled == true) (getCorrespondingPixelValue(totalOffset) - yAxisPosition) else getCorrespondingPixelValue(totalOffset))
    }

    /**
     * Number of drawGridLine calls in the current pass; drawLabels sets it back to 0 at its end.
     */
    private var gridLineIndex = 0

    /**
     * Monthly view draws only when the counter is below entryCount and in weekBoundaryDays. Weekly
     * view draws the first six calls, each shifted right by half of one entry's share of the
     * content width: a 700 px width and 7 entries give +50. Other view types draw no vertical
     * lines. The counter advances on every call, including calls that draw nothing or have a null
     * viewPortHandler, so it stays matched to call order.
     */
    override fun drawGridLine(canvas: Canvas?, x: Float, y: Float, gridLinePath: Path?) {
        if (viewPortHandler != null) {
            val contentWidth = viewPortHandler.contentWidth()
            val entryCount = mXAxis.mEntryCount
            val centerX = x + (contentWidth / entryCount / 2)

            if (selectedViewType == GraphViewType.MONTHLY) {
                if (gridLineIndex < entryCount &&
                    weekBoundaryDays.contains(gridLineIndex) &&
                    gridLineIndex != 0 // Skip grid line at index 0
                ) {
                    super.drawGridLine(canvas, x, y, gridLinePath)
                }
            } else if (selectedViewType == GraphViewType.WEEKLY) {
                if (gridLineIndex < 6) { // Only the first six grid lines in weekly view
                    super.drawGridLine(canvas, centerX, y, gridLinePath) // Draw grid line at center
                }
            }
        }

        gridLineIndex++ // Increment for tracking grid line indices
    }


    /**
     * positions holds (x, y) pairs with y left at 0, because pointValuesToPixel converts pairs;
     * only the even x slots are read afterwards. Indicator paint is set once to a primary-colour
     * fill. graphLabelPos, which is pos plus the indicator text size in pixels, is the baseline
     * for both labels and indicators.
     */
    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        val labelCount = mXAxis.mEntryCount * 2
        val positions = FloatArray(labelCount)
        paint.style = Paint.Style.FILL
        paint.color = barChartConfigManager.getPrimaryColor()
        // Weekly view uses larger indicators (size 10 against 6), with the radius at half the
        // size.
        val indicatorTextSize =
            if (selectedViewType == GraphViewType.WEEKLY) 10f else 6f
        val indicatorRadiusInDp = indicatorTextSize / 2
        val indicatorRadiusInPx = getCorrespondingPixelValue(indicatorRadiusInDp)
        val radiusOffset =
            if (selectedViewType == GraphViewType.WEEKLY) 2f else 1f // Corner radius of square indicators
        val graphLabelBasePosition = if(selectedViewType == GraphViewType.WEEKLY) 1f else 4f
        val graphLabelPos = pos + getCorrespondingPixelValue(indicatorTextSize)

        for (i in 0 until labelCount step 2) {
            positions[i] = if (centeringEnabled) mXAxis.mCenteredEntries[i / 2] else mXAxis.mEntries[i / 2]
        }

        mTrans.pointValuesToPixel(positions)
        // Rounded centre of the last indicator drawn in the non-flare branch; it stays 0 if none
        // is drawn, so the callback then receives -6.
        var y = 0

        for (i in 0 until labelCount step 2) {
            val x = positions[i]
            if (mViewPortHandler.isInBoundsX(x)) {
                if (isFlareTopicalEnabled == true) {
                    // Two circle rows: flare indicators anchored at firstIndicatorY, topical ones
                    // at secondIndicatorY.
                    drawIndicators(i, chartFlareIndicatorsList, graphLabelPos, graphLabelBasePosition, indicatorTextSize, canvas, x, indicatorRadiusInPx, firstIndicatorY)
                    drawIndicators(i, chartTopicalIndicatorsList, graphLabelPos, graphLabelBasePosition, indicatorTextSize, canvas, x, indicatorRadiusInPx, secondIndicatorY)
                } else {
                    barChartIndicatorsList?.let { indicatorList ->
                        val idx = i / 2
                        if (idx < indicatorList.size) {
                            val indicator = indicatorList[idx]
                            val count = indicator.count.coerceAtMost(2)
                            repeat(count) { j ->
                                val cy = indicatorY(
                                    graphLabelPos,
                                    graphLabelBasePosition,
                                    indicatorTextSize / 2,
                                    if (count == 1) 1 else j,
                                    count,
                                    0f // Default yAxisPosition
                                )
                                y = cy.roundToInt()
                                when (indicator.type) {
                                    DosingIndicatorType.ROUND -> {
                                        canvas?.drawCircle(x, cy, indicatorRadiusInPx, paint)
                                    }

                                    // A square of side twice the radius, centred on (x, cy), with
                                    // corners rounded by radiusOffset after pixel conversion.
                                    DosingIndicatorType.SQUARE -> {
                                        // Draw square if needed
                                            val left = x - indicatorRadiusInPx
                                            val top = cy - indicatorRadiusInPx
                                            val right = x + indicatorRadiusInPx
                                            val bottom = cy + indicatorRadiusInPx
                                        canvas?.drawRoundRect(RectF(left, top, right, bottom), getCorrespondingPixelValue(radiusOffset), getCorrespondingPixelValue(radiusOffset), paint)
                                    }
                                    else -> {
                                        // Other types draw nothing
                                    }
                                }
                            }
                        }
                    }
                }
                // Weekly view shows the axis formatter's text as is. Monthly view reads that text
                // as a day number and subtracts 1 to get a zero-based index for labelFormatter, so
                // only days 1, 8, 15 and so on show a week label. Empty text becomes "0", then -1,
                // which gives no label.
                val xLabelText = if (selectedViewType == GraphViewType.WEEKLY) {
                    mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i / 2])
                } else {
                    val rawValue = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i / 2])
                    val sanitizedValue = rawValue.ifEmpty { "0" }
                    labelFormatter.getAxisLabel(sanitizedValue.toFloat() - 1, mXAxis)
                }
                // The raw entry value serves as the day index for the colour choice.
                val colorValue = indicatorColor(mXAxis.mEntries[i / 2].toInt(), selectedViewType)
                mAxisLabelPaint.color = colorValue
                var min = positions[i]
                // With first/last clipping avoidance on, a label wider than twice the right offset
                // that would run past the chart width is moved left by half its width.
                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    if (i == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        val labelWidth =
                            Utils.calcTextWidth(mAxisLabelPaint, xLabelText).toFloat()
                        if (labelWidth > mViewPortHandler.offsetRight() * 2
                            && min + labelWidth > mViewPortHandler.chartWidth
                        ) min -=
                            (Utils.calcTextWidth(
                                mAxisLabelPaint,
                                xLabelText
                            ) / 2).toFloat() else if (i == 0) {
                            val labelWidth =
                                Utils.calcTextWidth(mAxisLabelPaint, xLabelText)
                            min += (labelWidth / 2).toFloat()
                        }
                    }
                }
                // Labels are drawn only when the baseline is below 100 px; indicators above are
                // drawn either way.
                if (graphLabelPos > 100) {
                    drawLabel(
                        canvas,
                        xLabelText,
                        min,
                        graphLabelPos,
                        anchor,
                        labelRotationAngleDegrees
                    )
                }
            }
        }
        onDosingIndicatorDrawn( y - 6 ) // Report the position of the last drawn indicator
        // Makes the next pass of drawGridLine calls count from 0 again.
        gridLineIndex = 0
    }
}

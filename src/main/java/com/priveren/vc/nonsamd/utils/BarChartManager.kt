/*
 * Sets up a combined bar-and-line chart. The constructor splits barValues into a baseline series,
 * drawn as a dashed line, and an event series, drawn as bars. It styles both axes and the legend,
 * attaches the data, and then, on a later UI-thread turn, reports the baseline's pixel height
 * through onInitComplete. The y axis places one label from yLabels at each integer step.
 * configureWeeklyMonthlyGraphView is called afterwards to set x labels, spacing and custom
 * renderers for the chosen view, and it reads the CombinedData that the constructor attached.
 */
package com.priveren.vc.nonsamd.utils

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.priveren.lillytogether.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import app.support.ThemeColors
import kotlin.math.roundToInt
import ne.YAxisValueFormatter
import oe.CustomBarDataSet
import app.chart.BarChartXAxisRenderer
import app.chart.BarChartYAxisRenderer
import app.chart.CombinedRenderer
import barchart.BarChartData

class BarChartManager(
    private val context: Context,
    private val combinedChart: CombinedChart,
    private val yLabels: List<String>,
    private val barValues: List<BarChartData>?,
    private val unit: String,
    private val observationNumberOfLinesYAxis: Int?,
    private val barChartConfigManager: ThemeColors,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val onInitComplete: (Int) -> Unit,
) {
    /**
     * The first entry flagged as baseline feeds the line and the first unflagged one feeds the
     * bars. Either is null when barValues is null or holds no such entry.
     */
    private val baseLineValues = barValues?.find { it.isBaseLine }
    private val rtEValues: BarChartData? = barValues?.find { !it.isBaseLine }

    init {
        // draw bars behind lines
        combinedChart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)


        combinedChart.description.isEnabled = false
        // Caps value drawing at the number of bar events, which is 0 when there is no event
        // series.
        combinedChart.maxVisibleValueCount = rtEValues?.events?.size ?: 0
        combinedChart.setScaleEnabled(false)
        combinedChart.setDrawGridBackground(false)
        combinedChart.animateY(1000)


        combinedChart.axisRight.isEnabled = false
        val yAxisLeft = combinedChart.axisLeft
        // With labelCount equal to yLabels.size, minimum 0, maximum size - 1 and granularity 1,
        // each label sits on one integer level. For example, five labels give levels 0 to 4, and
        // the formatter maps each level back to its text.
        yAxisLeft.labelCount = yLabels.size
        yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.valueFormatter =
            YAxisValueFormatter(yLabels)
        yAxisLeft.spaceTop = 0f
        yAxisLeft.granularity = 1f
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.axisMaximum = (yLabels.size - 1).toFloat()
        yAxisLeft.textColor = barChartConfigManager.getDefaultBlackColor()

        // Swaps in a custom left-axis renderer that receives the raw labels, the observation line
        // count and the flare/topical flag.
        combinedChart.setRendererLeftYAxis(
            BarChartYAxisRenderer(
                combinedChart.viewPortHandler,
                combinedChart.axisLeft,
                combinedChart.getTransformer(YAxis.AxisDependency.LEFT),
                yLabels,
                observationNumberOfLinesYAxis,
                featureFlagManager = featureFlagManager,
                isFlareTopicalEnabled = rtEValues?.isFlareTopicalEnabled
            )
        )

        val xAxis = combinedChart.xAxis
        val count = rtEValues?.events?.size ?: 0
        xAxis.setLabelCount(count, true)
        xAxis.labelCount = rtEValues?.events?.size ?: 0

        // Labels go on both top and bottom only when the event series exists and has the
        // flare/topical flag set. Otherwise they appear at the bottom only.
        if (rtEValues != null && rtEValues.isFlareTopicalEnabled) {
            xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
        } else {
            xAxis.position = XAxis.XAxisPosition.BOTTOM
        }

        xAxis.granularity = 1F
        xAxis.yOffset = Utils.convertDpToPixel(8F)

        val legend = combinedChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.NONE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 1f

        timber.log.Timber.i("### Unit value %s", unit)

        val data = CombinedData()
        // Bars are always set, even for a null event series. The line layer is attached only when
        // a baseline was found, but lineData is still built because the posted callback below
        // needs it.
        data.setData(createBarData(rtEValues))

        val lineData = createLineData(baseLineValues)
        if (baseLineValues != null) {
            data.setData(lineData)
        }

        combinedChart.data = data

        combinedChart.invalidate()
        // Posting defers the pixel lookup to a later UI-thread turn than this setup.
        combinedChart.post {
            // Retrieve the y position of the base line and pass it to onInitComplete
            notifyInitComplete(lineData, this)
        }
    }

    private fun notifyInitComplete(
        baseLine: LineData,
        manager: BarChartManager
    ) {
        // Gives the baseline's first entry as a rounded screen y in pixels, taken from the
        // left-axis transformer. If there are no line data sets, or the first set has no entries,
        // 0 is reported instead.
        val lineY = if (baseLine.dataSets.isNullOrEmpty()) 0
        else if (baseLine.dataSets[0]?.entryCount ?: 0 > 0) {
            val entryForIndex = baseLine.dataSets[0]?.getEntryForIndex(0)
            val point = manager.combinedChart.getPosition(entryForIndex, YAxis.AxisDependency.LEFT)
            point.y.roundToInt()
        } else 0

        manager.onInitComplete(lineY)
    }

    /**
     * Converts dp to pixels with the current display density; for example, 8dp at density 2 gives
     * 16px. The x-axis renderer receives this as a function reference.
     */
    private fun getCorrespondingPixelValue(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }

    private fun createBarData(barChartValues: BarChartData?): BarData {
        // The bar set takes the events and their per-bar colors, with an empty label.
        val barSet =
            CustomBarDataSet(barChartValues?.events, "", barChartValues?.barGraphColors)
        barSet.setDrawIcons(false)
        barSet.setDrawValues(false)

        // The dataset's own color list holds one resource three times, so any index into it yields
        // bar_color.
        barSet.setColors(
            mutableListOf(
                ContextCompat.getColor(context, R.color.bar_color),
                ContextCompat.getColor(context, R.color.bar_color),
                ContextCompat.getColor(context, R.color.bar_color)
            )
        )

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(barSet)


        val barData = BarData(dataSets)
        barData.setDrawValues(false)
        // Each bar takes 0.7 of its one-unit x slot, which leaves 0.3 between neighbours.
        barData.barWidth = 0.7f

        return barData
    }

    private fun createLineData(baseLineValues: BarChartData?): LineData {
        // Without a baseline, this set is built from null events, but it is still handed to
        // notifyInitComplete.
        val lineSet = LineDataSet(baseLineValues?.events, "")
        lineSet.axisDependency = YAxis.AxisDependency.LEFT
        lineSet.color = barChartConfigManager.getPrimaryColor()
        lineSet.fillColor = barChartConfigManager.getPrimaryColor()
        lineSet.lineWidth = 2.5f
        lineSet.mode = LineDataSet.Mode.LINEAR
        // Dash and gap lengths are both 10, with a phase of 1.
        lineSet.enableDashedLine(10f, 10f, 1f)
        lineSet.setDrawCircleHole(false)
        lineSet.setDrawCircles(false)
        lineSet.setDrawValues(false)


        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineSet)


        val lineData = LineData(dataSets)
        return lineData
    }

    /**
     * Builds the x-axis renderer from the series' start and end, its dose, topical and flare
     * indicators, the month range for dataCount, and the view type. onDrawLabelComplete is passed
     * through for the renderer to call.
     */
    private fun createXAxisRenderer(
        barChartValues: BarChartData?,
        selectedViewType: GraphViewType,
        dataCount: Int,
        onDrawLabelComplete: ((Int) -> Unit)
    ): BarChartXAxisRenderer {
        combinedChart.fitsSystemWindows = true
        val monthRange = DateUtils.monthRange(dataCount.toLong())
        val start = barChartValues?.start
        val end = barChartValues?.end
        return BarChartXAxisRenderer(
            start,
            end,
            combinedChart.viewPortHandler,
            combinedChart.xAxis,
            combinedChart.axisLeft,
            combinedChart.getTransformer(YAxis.AxisDependency.LEFT),
            ::getCorrespondingPixelValue,
            barChartValues?.doseIndicators,
            barChartConfigManager,
            featureFlagManager,
            monthRange,
            selectedViewType,
            onDrawLabelComplete,
            barChartValues?.topicalIndicators,
            barChartValues?.flareIndicators,
            observationNumberOfLinesYAxis,
            barChartValues?.isFlareTopicalEnabled
        )
    }

    /**
     * Adjusts the x axis for the weekly or monthly view. The last two lines cast
     * combinedChart.data to CombinedData, so the chart passed in must already hold one, as the
     * constructor sets on its own chart.
     */
    fun configureWeeklyMonthlyGraphView(
        selectedGraphViewType: GraphViewType,
        combinedChart: CombinedChart,
        barChartValues: BarChartData?,
        labels: List<String>,
        dateCount: Int,
        dosingIndicatorConfiguredCallback: ((Int) -> Unit)
    ) {
        val isWeekly: Boolean = selectedGraphViewType == GraphViewType.WEEKLY
        combinedChart.xAxis.setDrawGridLines(true)
        combinedChart.xAxis.valueFormatter =
            IndexAxisValueFormatter(labels)
        // Weekly pads 0.8 units at each end and monthly pads 0.3. The x offsets of axis and legend
        // are nonzero (8) only for monthly.
        combinedChart.xAxis.spaceMax = if (isWeekly) 0.8f else 0.3f
        combinedChart.xAxis.spaceMin = if (isWeekly) 0.8f else 0.3f
        combinedChart.xAxis.xOffset = if (isWeekly) 0f else 8f
        // Replaces the chart's data renderer with a CombinedRenderer built on this chart.
        combinedChart.renderer =
            CombinedRenderer(combinedChart)

        combinedChart.legend.xOffset = if (isWeekly) 0f else 8f
        combinedChart.setXAxisRenderer(
            createXAxisRenderer(
                barChartValues,
                selectedGraphViewType,
                dateCount
            ) {
                dosingIndicatorConfiguredCallback(
                    it
                )
            })
        // Extending the axis half a unit past the first and last x keeps the outer bars whole. For
        // example, x values from 0 to 6 give an axis from -0.5 to 6.5, which clears a 0.7 bar's
        // 0.35 half-width.
        combinedChart.xAxis.axisMinimum = ((combinedChart.data as CombinedData).xMin - 0.5F)
        combinedChart.xAxis.axisMaximum = ((combinedChart.data as CombinedData).xMax + 0.5F)
    }
}

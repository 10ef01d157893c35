/*
 * A contract for one chart's content. Every property is a var, so implementers must allow both
 * reading and writing, and the lists and colours may be null.
 */
package barchart

import com.github.mikephil.charting.data.BarEntry

/**
 * The values of one bar chart: the bar (or base line) entries between start and end ("yyyy-MM-dd"), a colour for
 * each bar, and the dosing, topical and flare indicators drawn under the x-axis labels.
 */
interface BarChartData {
    var start: String
    var end: String
    var barGraphColors: List<String>?
    var events: List<BarEntry>?
    var isFlareTopicalEnabled: Boolean
    var isBaseLine: Boolean
    var doseIndicators: List<BarChartIndicator>?
    var topicalIndicators: List<BarChartIndicator>?
    var flareIndicators: List<BarChartIndicator>?
}

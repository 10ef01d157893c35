/*
 * Mutable bar-chart model that implements BarChartData, so a chart can read its date range,
 * colours, entries and indicator lists, while the extra fields carry the title, description,
 * maximum, animation and symptom flags.
 */
package com.priveren.vc.common.ui.insights.entity

import androidx.annotation.Keep
import com.github.mikephil.charting.data.BarEntry
import com.priveren.vc.common.enums.DosingIndicatorType
import kotlin.Pair
import barchart.BarChartData
import barchart.BarChartIndicator

@Keep
class BarGraphItem : BarChartData {
    var max = 0
    var title: String? = null
    var desc: String? = null
    var animate = false
    override var start: String = ""
    override var end: String = ""
    var isSymptom = true
    /**
     * Pairs of an Int with a DosingIndicatorType, kept apart from the BarChartIndicator lists the
     * interface exposes.
     */
    var barIndicators: List<Pair<Int, DosingIndicatorType>>? = null
    override var barGraphColors: List<String>? = null
    override var events: List<BarEntry>? = null
    override var isFlareTopicalEnabled: Boolean = false
    override var isBaseLine: Boolean = false
    override var doseIndicators: List<BarChartIndicator>? = null
    override var topicalIndicators: List<BarChartIndicator>? = null
    override var flareIndicators: List<BarChartIndicator>? = null
}

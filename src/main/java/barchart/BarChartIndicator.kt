package barchart

import com.priveren.vc.common.enums.DosingIndicatorType

/**
 * The indicators under one x-axis entry: how many (the renderer draws at most two) and their shape. The default is
 * no indicator.
 */
data class BarChartIndicator(
    val count: Int = 0,
    val type: DosingIndicatorType = DosingIndicatorType.NO_INDICATOR
)

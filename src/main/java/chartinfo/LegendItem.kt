package chartinfo

/**
 * One entry of a logbook chart's legend: a level of the selected observation and the label the
 * chart shows for it.
 */
data class LegendItem(val id: String, val label: String)

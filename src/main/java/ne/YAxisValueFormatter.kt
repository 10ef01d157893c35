/*
 * The chart calls getFormattedValue for each axis value; the float is truncated toward zero, so
 * 1.9 shows labels[1].
 */
package ne

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the y axis by index: value i shows the i-th label (the axis runs from 0 to the label count minus 1 in
 * steps of 1); other values show nothing.
 */
class YAxisValueFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}

/*
 * The chart asks getColor for each bar index, and an entry in barGraphColors overrides the set's
 * colour for that index only.
 */
package oe

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.priveren.vc.common.extensions.parseColorSafe

/**
 * A bar data set whose bars each take their own colour from [barGraphColors] (colour strings, one a bar); a bar
 * without one takes the set's colours.
 */
class CustomBarDataSet(
    entries: List<BarEntry>?,
    label: String,
    private val barGraphColors: List<String>?
) : BarDataSet(entries, label) {
    /**
     * A missing index or an empty string falls back to super.getColor. For example, with colours
     * ["#FF0000", ""], bar 1 and bar 2 use the set's colour.
     */
    override fun getColor(index: Int): Int =
        barGraphColors?.getOrNull(index)?.takeIf { it.isNotEmpty() }?.let { parseColorSafe(it) }
            ?: super.getColor(index)
}

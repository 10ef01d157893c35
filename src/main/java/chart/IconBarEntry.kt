/*
 * Chart bar entry holding stacked y values, an optional icon and an EntryStyle as its data; the
 * short constructor leaves the icon null.
 */
package chart

import android.graphics.drawable.Drawable

import com.github.mikephil.charting.data.BarEntry

import style.EntryStyle

class IconBarEntry(
    x: Float,
    y: FloatArray,
    icon: Drawable?,
    data: EntryStyle?
) : BarEntry(x, y, icon,data) {
    constructor(x: Float, y: FloatArray, data: EntryStyle) : this(x, y, null, data)
}

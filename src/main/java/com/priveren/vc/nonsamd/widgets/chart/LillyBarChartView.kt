/*
 * A combined chart that answers the zoom, bar-shadow and value-above-bar queries from its own
 * fields, and never draws markers or highlights touches. Callers switch zoom on by setting
 * enablePinchZoom and enableDoubleTapZoom, and style the axes through the helper methods.
 */
package com.priveren.vc.nonsamd.widgets.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight

import logging.Logger2

class LillyBarChartView : CombinedChart {
    /**
     * Nothing here changes these two, so the matching overrides below report false.
     */
    private var drawBarShadow = false
    private var drawValueAboveBar = false
    /**
     * Both default to false, so pinch and double-tap zoom stay off until a caller sets them.
     */
    var enablePinchZoom = false
    var enableDoubleTapZoom = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * set format of left axis labels
     */
    fun styleLeftAxis(tf: Typeface, size: Float, color: Int) {
        axisLeft.typeface = tf
        axisLeft.textSize = size
        axisLeft.textColor = color
    }

    /**
     * set format of xAxis labels; the color is only logged
     */
    fun styleXAxis(tf: Typeface, size: Float, color: Int) {
        xAxis.typeface = tf
        xAxis.textSize = size
        Logger2.log(String.format("### x axis text color = %s", color))
    }

    /***
     * Markers are not drawn on this chart
     */
    override fun drawMarkers(canvas: Canvas) {}

    /***
     * Touches never produce a highlight
     */
    override fun getHighlightByTouchPoint(x: Float, y: Float): Highlight? {
        return null
    }

    public override fun isDoubleTapToZoomEnabled(): Boolean {
        return enableDoubleTapZoom
    }

    public override fun isDrawBarShadowEnabled(): Boolean {
        return drawBarShadow
    }

    override fun isDrawValueAboveBarEnabled(): Boolean {
        return drawValueAboveBar
    }

    /**
     * Passes the base chart's own flag through unchanged.
     */
    public override fun isHighlightFullBarEnabled(): Boolean {
        return mHighlightFullBarEnabled
    }

    public override fun isPinchZoomEnabled(): Boolean {
        return enablePinchZoom
    }

    /**
     * The x axis line and its grid lines share one color, and both are drawn 1f wide.
     */
    fun setXAxisLineColor(color: Int) {
        xAxis.axisLineColor = color
        xAxis.axisLineWidth = 1f
        xAxis.gridLineWidth = 1f
        xAxis.gridColor = color
    }

    /**
     * Only the left axis grid is styled here; its axis line keeps its existing color.
     */
    fun setYAxisLineColor(color: Int) {
        axisLeft.gridColor = color
        axisLeft.gridLineWidth = 1f
    }

    override fun setData(data: CombinedData?) {
        super.setData(data)
    }
}

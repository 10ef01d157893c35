/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/**
 * A chart that draws its kinds of data together, in its draw order, with the renderer the app sets (app.chart's
 * CombinedRenderer); until then no data is drawn. The app's data holds bars and a line only, so there is never any
 * bubble, candle or scatter data.
 */
public abstract class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider,
        BubbleDataProvider, CandleDataProvider, ScatterDataProvider {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    /** Read by the app's chart; nothing turns it on. */
    protected boolean mHighlightFullBarEnabled = false;
    protected DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE,
            DrawOrder.SCATTER};

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        // Only createRenderers runs here, and only once the app has set a CombinedChartRenderer;
        // MPAndroidChart also sets a combined highlighter and calls the renderer's initBuffers.
        if (mRenderer instanceof CombinedChartRenderer) ((CombinedChartRenderer) mRenderer).createRenderers();
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BubbleData getBubbleData() {
        return null;
    }

    @Override
    public CandleData getCandleData() {
        return null;
    }

    @Override
    public ScatterData getScatterData() {
        return null;
    }

    /** Declared for the app's chart, which draws no bar shadows. */
    public abstract boolean isDrawBarShadowEnabled();

    /** Declared for the app's chart, which draws no value texts. */
    public abstract boolean isDrawValueAboveBarEnabled();

    /** Declared for the app's chart. */
    public abstract boolean isHighlightFullBarEnabled();
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis and a left y axis, over the ranges the app fixes for them (axisMinimum, axisMaximum), drawn
 * once the app has given it its data and its axis renderers (BarChartManager). Each frame it leaves room for the
 * labels and draws grid, data, axis lines and labels. The app draws all its data
 * against the left axis and turns the right one off, so the right axis is not drawn and shares the left one's
 * transformer; the chart neither scales nor zooms.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected YAxisRenderer mAxisRendererLeft;
    protected XAxisRenderer mXAxisRenderer;
    protected int mMaxVisibleCount;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike MPAndroidChart, no limit lines, highlights, value texts, legend, description or
        // markers are drawn, and the data is not clipped to the content area.
        if (mData == null || mXAxisRenderer == null || mAxisRendererLeft == null) return;
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange,
                mAxisLeft.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset();
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        if (mRenderer != null) mRenderer.drawData(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
    }

    /**
     * Leaves room around the content: a margin (10 dp) for the labels at its edges, and beside it the left axis's
     * labels and the x axis's labels (below, or on both sides).
     */
    protected void calculateOffsets() {
        // A fixed 10 dp margin, where MPAndroidChart uses a 15 dp minimum offset by default and
        // also leaves room for the legend and the right axis.
        float margin = Utils.convertDpToPixel(10f);
        float left = 0f;
        float top = margin;
        float bottom = margin;
        if (mAxisLeft.isEnabled()) {
            mLabelPaint.setTextSize(mAxisLeft.getTextSize());
            mLabelPaint.setTypeface(mAxisLeft.getTypeface());
            for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
                left = Math.max(left, Utils.calcTextWidth(mLabelPaint, mAxisLeft.getFormattedLabel(i)));
            }
            left += mAxisLeft.getXOffset() + margin;
        }
        if (mXAxis.isEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float labelHeight = Utils.calcTextHeight(mLabelPaint, "Q") + mXAxis.getYOffset();
            bottom += labelHeight;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        mViewPortHandler.restrainViewPort(left, top, margin, bottom);
    }

    /** Every data set is drawn against the left axis (see the class comment). */
    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    @Override
    public float getLowestVisibleX() {
        // The axis minimum outright; MPAndroidChart converts the content's left edge to a value,
        // which gives the same only while unzoomed and unscrolled.
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getHighestVisibleX() {
        return mXAxis.mAxisMaximum;
    }

    /** The pixel position of an entry against the given axis. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        float[] pts = {e.getX(), e.getY()};
        getTransformer(axis).pointValuesToPixel(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setRendererLeftYAxis(YAxisRenderer rendererLeftYAxis) {
        mAxisRendererLeft = rendererLeftYAxis;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /** Value texts are not drawn here (the app turns them off on its data), so the count is only kept. */
    public int getMaxVisibleValueCount() {
        return mMaxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The chart neither scales nor zooms (see the class comment). */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No grid background is drawn; the app turns it off. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Declared for the app's chart, which turns pinch zoom off. */
    public abstract boolean isPinchZoomEnabled();

    /** Declared for the app's chart, which turns double-tap zoom off. */
    public abstract boolean isDoubleTapToZoomEnabled();

    @Override
    public void notifyDataSetChanged() {
        // Only the data's min and max are recomputed here; MPAndroidChart also refits the axes,
        // the legend and the offsets and re-initialises the renderer's buffers.
        if (mData != null) mData.calcMinMax();
        invalidate();
    }
}

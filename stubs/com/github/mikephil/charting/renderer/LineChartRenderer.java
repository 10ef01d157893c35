/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

/**
 * Draws the line data sets, each as the app's renderer (app.chart.LinearLineRenderer) draws it. A dashed set is
 * drawn on a bitmap canvas that is then drawn onto the chart.
 */
public abstract class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        Bitmap drawBitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(drawBitmap);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            // MPAndroidChart skips sets that are not visible, while this checks only for
            // emptiness.
            if (set.getEntryCount() == 0) continue;
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            // Unlike MPAndroidChart, the dash effect is not reset to null after the set is drawn.
            drawLinear(c, set);
        }
        c.drawBitmap(drawBitmap, 0f, 0f, null);
    }

    protected abstract void drawLinear(Canvas c, ILineDataSet dataSet);

    /** Fills the area between the visible line and the bottom of the content with the fill colour. */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        Path path = new Path();
        float[] point = new float[2];
        for (int j = bounds.min; j <= bounds.max; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            point[0] = e.getX();
            point[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(point);
            // This fills to the content bottom, while MPAndroidChart fills to its fill formatter's
            // line and adds steps for stepped sets.
            if (j == bounds.min) path.moveTo(point[0], mViewPortHandler.contentBottom());
            path.lineTo(point[0], point[1]);
        }
        path.lineTo(point[0], mViewPortHandler.contentBottom());
        path.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The set's fill alpha is not applied here, while MPAndroidChart uses it, with a default
        // of 85.
        fill.setColor(dataSet.getFillColor());
        c.drawPath(path, fill);
    }
}

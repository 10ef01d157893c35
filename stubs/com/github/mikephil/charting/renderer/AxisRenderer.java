/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis's label values and draws its labels, grid lines and line. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Fills the axis's entries for the range min..max. */
    public void computeAxis(float min, float max) {
        computeAxisValues(min, max);
    }

    /**
     * With forced labels, labelCount values spread evenly from min to max; otherwise the values on multiples of an
     * interval (at least the granularity) that fit about labelCount labels.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            float interval = (float) range / (float) (labelCount - 1);
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) entries[i] = min + i * interval;
        } else {
            double interval = range / labelCount;
            if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Math.floor(max / interval) * interval;
            int n = interval == 0.0 ? 0 : (int) Math.round((last - first) / interval) + 1;
            entries = new float[Math.max(n, 0)];
            for (int i = 0; i < entries.length; i++) entries[i] = (float) (first + i * interval);
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mCenteredEntries = new float[entries.length];
        float offset = entries.length > 1 ? (entries[1] - entries[0]) / 2f : 0f;
        for (int i = 0; i < entries.length; i++) mAxis.mCenteredEntries[i] = entries[i] + offset;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}

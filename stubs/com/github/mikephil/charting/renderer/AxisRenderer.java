/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis's labelled values and draws its labels, grid lines and line. */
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
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Fills the axis's entries for the range min..max: with forced labels, labelCount values spread evenly from min
     * to max; otherwise the multiples of the step (range / labelCount, at least the granularity) inside the range.
     * The app's bar chart, one bar a whole x value, so gets one entry for each bar.
     */
    public void computeAxis(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        float range = max - min;
        float[] entries;
        if (labelCount <= 0 || !(range > 0)) {
            entries = new float[0];
        } else if (mAxis.isForceLabelsEnabled()) {
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) entries[i] = labelCount == 1 ? min : min + i * range / (labelCount - 1);
        } else {
            // The step is used unrounded. MPAndroidChart first rounds it to one significant digit,
            // so a range of 7 over 3 labels steps by 2.33 here but by 2 there.
            float step = range / labelCount;
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) step = mAxis.getGranularity();
            double first = Math.ceil(min / step) * step;
            int count = (int) Math.floor((max - first) / step) + 1;
            entries = new float[Math.max(count, 0)];
            for (int i = 0; i < entries.length; i++) entries[i] = (float) (first + i * step);
        }
        // The axis's decimals are left unset, whereas MPAndroidChart's computeAxisValues also
        // fills them.
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Entries joined by a line, straight or stepped, optionally dashed. The line is not filled below and no circles
 * are drawn at the entries: the app fills no line and turns the circles off.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        /**
         * MPAndroidChart's Mode also has CUBIC_BEZIER and HORIZONTAL_BEZIER.
         */
        LINEAR, STEPPED
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth;
    private int mFillColor;
    private DashPathEffect mDashPathEffect = null;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** The width in dp. */
    public void setLineWidth(float width) {
        // The width is taken as given, while MPAndroidChart first clamps it to 0 to 10 dp.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public boolean isDashedLineEnabled() {
        return mDashPathEffect != null;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        // This is always false here, whereas MPAndroidChart returns the flag set by setDrawFilled.
        return false;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    /**
     * Enabled is ignored here, while in MPAndroidChart it turns the circles on or off.
     */
    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * A bar whose height is the sum of its values. The icon and the object the app attaches (chart.IconBarEntry) are
 * not drawn or read, so they are not kept.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float[] vals, Drawable icon, Object data) {
        super(x, sum(vals));
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        return sum;
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** The type of a combined chart's bubble data, which the app's chart never holds (CombinedChart). */
public class BubbleData extends ChartData<IDataSet<Entry>> {
    private BubbleData() {
        super(null);
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Bubble data sets; each entry is drawn as a mark at its x and y. */
public class BubbleData extends ChartData<IDataSet<Entry>> {
    public BubbleData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}

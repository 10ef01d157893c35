/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the renderers of charts with axes: finds the entries inside the visible x range. */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The indices of the first and last entry inside the visible x range, and their distance. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            // This takes the first x at or above low, while MPAndroidChart rounds down, so x
            // values 0, 1, 2, 3 with low 1.5 give min 2 here and 1 there.
            while (min < count - 1 && dataSet.getEntryForIndex(min) != null && dataSet.getEntryForIndex(min).getX() < low) {
                min++;
            }
            max = Math.max(count - 1, 0);
            while (max > min && dataSet.getEntryForIndex(max) != null && dataSet.getEntryForIndex(max).getX() > high) {
                max--;
            }
            // This is not scaled by the animator's x phase, unlike in MPAndroidChart.
            range = max - min;
        }
    }
}

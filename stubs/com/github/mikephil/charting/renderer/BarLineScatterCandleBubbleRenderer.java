/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the members the app
 * calls or overrides, doing their work in a small way.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the renderers of charts with axes: finds the entries inside the visible x range. */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Draws every visible entry of the data set as a dot of the given radius (in pixels). */
    protected void drawMarks(Canvas c, BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> dataSet, float radius) {
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(chart, dataSet);
        float[] point = new float[2];
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null) continue;
            point[0] = e.getX();
            point[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(point);
            if (!mViewPortHandler.isInBoundsX(point[0])) continue;
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawCircle(point[0], point[1], radius, mRenderPaint);
        }
    }

    /** The indices of the first and last entry inside the visible x range, and how many of them are drawn. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            while (min < count - 1 && dataSet.getEntryForIndex(min) != null && dataSet.getEntryForIndex(min).getX() < low) {
                min++;
            }
            max = Math.max(count - 1, 0);
            while (max > min && dataSet.getEntryForIndex(max) != null && dataSet.getEntryForIndex(max).getX() > high) {
                max--;
            }
            range = (int) ((max - min) * phaseX);
        }
    }
}

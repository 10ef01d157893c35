/*
 * Builds the sub-renderers a combined chart draws with, following the chart's draw order and
 * adding one only for data types the chart currently has. Bars get a rounded bar renderer and
 * lines get the custom linear line renderer, while bubble, candle and scatter data use the
 * library's stock renderers. The chart is read through a weak reference, so the list comes out
 * empty once that chart is gone.
 */
package app.chart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer

import java.lang.ref.WeakReference

class CombinedRenderer(chart: CombinedChart)
    : CombinedChartRenderer(chart, chart.animator, chart.viewPortHandler) {
    init {
        // The chart is held only weakly, and the list is rebuilt after this reference is set so
        // that createRenderers reads this chart.
        this.mChart = WeakReference(chart)
        createRenderers()
    }

    override fun createRenderers() {
        mRenderers.clear()
        val chart = (mChart.get() as CombinedChart?) ?: return
        for (drawOrder in chart.drawOrder) {
            when (drawOrder) {
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) {
                    mRenderers.add(RoundedBarChartRenderer(mAnimator, chart, mViewPortHandler)
                                       .apply { setRadius(10) })
                }
                CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) {
                    mRenderers.add(
                        BubbleChartRenderer(
                            chart,
                            mAnimator,
                            mViewPortHandler
                        )
                    )
                }
                CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) {
                    // Gets its own new ChartAnimator rather than the shared mAnimator, so chart
                    // animations do not drive this renderer's phase values.
                    mRenderers.add(LinearLineRenderer(ChartAnimator(),chart, mViewPortHandler))
                }
                CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) {
                    mRenderers.add(CandleStickChartRenderer(chart, mAnimator, mViewPortHandler))
                }
                CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) {
                    mRenderers.add(
                        ScatterChartRenderer(
                            chart,
                            mAnimator,
                            mViewPortHandler
                        )
                    )
                }
            }
        }
    }


}

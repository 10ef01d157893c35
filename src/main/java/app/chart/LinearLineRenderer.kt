/*
 * Draws a line data set as straight or stepped segments in place of the library's default linear
 * drawing. Data coordinates are collected into a reused float buffer, converted to pixels by the
 * left-axis transformer and drawn with drawLines. With several colors, each segment is built,
 * bounds-checked and drawn alone in its entry's color. With one color, all visible segments go
 * into the buffer and are drawn in one call, after offsetBuffer shifts their x values by the
 * matrix's horizontal translation.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class LinearLineRenderer(
    chartAnimator: ChartAnimator,
    lineDataProvider: LineDataProvider,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(lineDataProvider, chartAnimator, viewPortHandler) {

    private var pointBuffer = FloatArray(4)

    /**
     * Returns a half-length copy: even (x) values in the first quarter of buffer are reduced by
     * offset and those in the second quarter are increased, odd (y) values are copied, and the
     * second half of buffer is dropped; for an 8-float buffer, result[0] = buffer[0] - offset and
     * result[2] = buffer[2] + offset.
     */
    private fun offsetBuffer(buffer: FloatArray, offset: Float):FloatArray{
        val indices = buffer.size/2
        val result = FloatArray(indices)
        buffer.withIndex().forEach {
            when {
                it.index < indices/2 -> {
                    if (it.index %2 == 0)
                        result[it.index] = it.value - offset
                    else result[it.index] = it.value
                }
                it.index < indices -> {
                    if (it.index %2 == 0)
                        result[it.index] = it.value + offset
                    else result[it.index] = it.value
                }
            }
        }

        return result
    }
    /**
     * Draws the provided Line DataSet.

     */
    override fun drawLinear(c: Canvas?, dataSet: ILineDataSet?) {

        val entryCount = dataSet!!.entryCount
        val isDrawSteppedEnabled = dataSet.mode == LineDataSet.Mode.STEPPED
        val pointsPerEntryPair = if (isDrawSteppedEnabled) 4 else 2
        val trans = mChart.getTransformer(YAxis.AxisDependency.LEFT)
        val matrix = FloatArray(9)
        trans.valueMatrix.getValues(matrix)
        // Horizontal translation of the left transformer's value matrix, later passed to
        // offsetBuffer.
        val offset = matrix[Matrix.MTRANS_X]

        mRenderPaint.style = Paint.Style.STROKE
        val canvas = if (dataSet.isDashedLineEnabled) mBitmapCanvas else c

        // if the data-set is dashed, draw on bitmap-canvas

        val phaseY = mAnimator.phaseY


        // make sure the lines don't do shitty things outside bounds
        mXBounds[mChart] = dataSet


        // Draw full curve if filling is enabled
        if (dataSet.isDrawFilledEnabled && entryCount > 0) {
            drawLinearFill(c, dataSet, trans, mXBounds)
        }

        // more than 1 color
        if (dataSet.colors.size > 1) {

            // Grows the buffer to 8 floats for plain lines or 16 for stepped ones, since a stepped
            // pair writes up to index 7.
            if (pointBuffer.size <= pointsPerEntryPair * 2) pointBuffer = FloatArray(pointsPerEntryPair * 4)

            val max = mXBounds.min + mXBounds.range
            for (j in mXBounds.min..max) {
                var e = dataSet.getEntryForIndex(j)
                if (e == null) continue
                pointBuffer[0] = e!!.x
                pointBuffer[1] = e.y * phaseY

                // Builds the segment to the next entry; stepped mode adds a horizontal then a
                // vertical segment, and the last entry gets a zero-length segment onto itself.
                if (j < mXBounds.max) {
                    e = dataSet.getEntryForIndex(j + 1)
                    if (e == null) break


                    if (isDrawSteppedEnabled) {
                        pointBuffer[2] = e.x
                        pointBuffer[3] = pointBuffer[1]
                        pointBuffer[4] = pointBuffer[2]
                        pointBuffer[5] = pointBuffer[3]
                        pointBuffer[6] = e.x
                        pointBuffer[7] = e.y * phaseY
                    } else {
                        pointBuffer[2] = e.x
                        pointBuffer[3] = e.y * phaseY
                    }
                } else {
                    pointBuffer[2] = pointBuffer[0]
                    pointBuffer[3] = pointBuffer[1]

                }

                trans.pointValuesToPixel(pointBuffer)

                // Stops once the start point is past the right edge; skips a segment whose end is
                // left of the left edge, or whose start is beyond the top while its end is beyond
                // the bottom.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0])) break
                //                 make sure the lines don't do shitty things outside bounds
                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[2])
                    || !mViewPortHandler.isInBoundsTop(pointBuffer[1]) && !mViewPortHandler.isInBoundsBottom(pointBuffer[3])
                ) continue


                mRenderPaint.color = dataSet.getColor(j)
                // Draws pointsPerEntryPair * 2 floats: one segment, or two in stepped mode.
                canvas!!.drawLines(pointBuffer, 0, pointsPerEntryPair * 2, mRenderPaint)
            }
        } else { // only one color per dataset

            // Makes room for every entry; for example, 10 entries in plain mode need 10 * 2 * 4 =
            // 80 floats.
            if (pointBuffer.size < Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 4)
                pointBuffer = FloatArray(Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 4)

            if (dataSet.getEntryForIndex(mXBounds.min) != null) {
                var j = 0
                for (x in mXBounds.min..(mXBounds.range + mXBounds.min)) {

                    // Each visible x pairs entry x - 1 with entry x; at x = 0, entry 0 is paired
                    // with itself.
                    val e = dataSet.getEntryForIndex(if (x == 0) 0 else x - 1)
                    var e2: Entry? = dataSet.getEntryForIndex(x)
                    if (e!== null) {
                        if (e2 != null) {
                            pointBuffer[j++] = e.x
                            pointBuffer[j++] = e.y * phaseY

                            if (isDrawSteppedEnabled) {
                                pointBuffer[j++] = e2.x
                                pointBuffer[j++] = e.y * phaseY
                                pointBuffer[j++] = e2.x
                                pointBuffer[j++] = e.y * phaseY
                            }



                            pointBuffer[j++] = e2.x
                            pointBuffer[j++] = e2.y * phaseY
                        }
                    }
                }

                if (j > 0) {
                    trans.pointValuesToPixel(pointBuffer)
                    // The float count covers range + 1 pairs; range 4 in plain mode gives 5 * 2 *
                    // 2 = 20 floats, which is five segments.
                    val size = Math.max(
                        (mXBounds.range + 1) * pointsPerEntryPair,
                        pointsPerEntryPair
                    ) * 2
                    mRenderPaint.color = dataSet.color
                    canvas!!.drawLines(offsetBuffer(pointBuffer, offset), 0, size, mRenderPaint)
                }
            }
        }

        // Leaves mRenderPaint with no path effect for whatever draws with it next.
        mRenderPaint.pathEffect = null
    }
}

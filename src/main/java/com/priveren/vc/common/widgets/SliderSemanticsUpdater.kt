/*
 * Turns a requested slider value into a committed one: clamp it into the range, snap it to the
 * nearest step when steps are set, and report it only if it differs from the current value. The
 * result tells the caller whether anything changed.
 */
package com.priveren.vc.common.widgets

import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderSemanticsUpdater(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val coerced: Float,
    private val onValueChange: (Float) -> Unit
) : (Float) -> Boolean {
    override fun invoke(f: Float): Boolean {
        var newValue = f.coerceIn(valueRange.start, valueRange.endInclusive)

        if (steps > 0) {
            // With range 0..1 and 3 steps there are 5 stops at 0, 0.25, 0.5, 0.75 and 1; a request
            // of 0.6 snaps to 0.5.
            val stepValues = steps + 2 // since `steps` is exclusive endpoints
            var closestValue = newValue
            val initialDistance = floatArrayOf(Float.MAX_VALUE)
            for (i in 0 until stepValues) {
                val stepValue = lerp(
                    valueRange.start,
                    valueRange.endInclusive,
                    i.toFloat() / (stepValues - 1)
                )
                val distance = stepValue - newValue
                // Using <= means a value exactly between two stops goes to the later, higher one.
                if (abs(distance) <= initialDistance[0]) {
                    initialDistance[0] = abs(distance)
                    closestValue = stepValue
                }
            }
            newValue = closestValue
        }
        if (newValue != coerced) {
            onValueChange(newValue)
            return true
        }
        return false
    }
}

/*
 * Builds a 24 by 24 right-pointing chevron ImageVector as an extension on Icons.Filled, filled
 * solid black with no stroke. The result is cached in a file-private variable, so the first access
 * builds the path and later accesses return that instance.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.material.icons.Icons
import androidx.compose.ui.unit.Dp

public val Icons.Filled.KeyboardArrowRight: ImageVector
    get() {
        val cached = _keyboardArrowRight
        if (cached != null) return cached
        val result = Builder(name = "Filled.KeyboardArrowRight", defaultWidth = Dp(24.0f),
                defaultHeight = Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Since stroke is null, the stroke width, cap, join and miter values have no visible
            // effect.
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f, strokeLineCap =
                    Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f) {
                // Traced outline: from (8.59,16.59) to (13.17,12), then to (8.59,7.41), then to
                // (10,6), then to the tip at (16,12), then to (10,18), and back to (8.59,16.59).
                // Each x is 24 minus the matching x of the left arrow.
                moveTo(8.59f, 16.59f)
                lineTo(13.17f, 12.0f)
                lineTo(8.59f, 7.41f)
                lineTo(10.0f, 6.0f)
                lineToRelative(6.0f, 6.0f)
                lineToRelative(-6.0f, 6.0f)
                lineToRelative(-1.41f, -1.41f)
                // The final relative step lands on the start point, so close adds no visible edge.
                close()
            }
        }.build()
        _keyboardArrowRight = result
        return result
    }

/**
 * Starts null and is set once the getter has built the vector.
 */
private var _keyboardArrowRight: ImageVector? = null

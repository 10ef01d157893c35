/*
 * Builds a 24 by 24 left-pointing chevron ImageVector as an extension on Icons.Filled, filled
 * solid black with no stroke. The result is kept in a file-private variable, so the path is built
 * only on first access and the same instance is returned afterwards.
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

public val Icons.Filled.KeyboardArrowLeft: ImageVector
    get() {
        val cached = _keyboardArrowLeft
        if (cached != null) return cached
        val result = Builder(name = "Filled.KeyboardArrowLeft", defaultWidth = Dp(24.0f), defaultHeight =
                Dp(24.0f), viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke set to null, the line width, cap, join and miter settings draw nothing;
            // only the fill shows.
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f, strokeLineCap =
                    Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f) {
                // Traced outline: from (15.41,16.59) to (10.83,12), then up to (15.41,7.41), then
                // to (14,6), then to the tip at (8,12), then to (14,18), and back to
                // (15.41,16.59). The result is a 1.41-unit-wide chevron pointing left.
                moveTo(15.41f, 16.59f)
                lineTo(10.83f, 12.0f)
                lineToRelative(4.58f, -4.59f)
                lineTo(14.0f, 6.0f)
                lineToRelative(-6.0f, 6.0f)
                lineToRelative(6.0f, 6.0f)
                lineToRelative(1.41f, -1.41f)
                // The last relative step already returns to the start point, so close only seals
                // the shape for filling.
                close()
            }
        }.build()
        _keyboardArrowLeft = result
        return result
    }

/**
 * Null until the getter first runs, and holds the built vector after that.
 */
private var _keyboardArrowLeft: ImageVector? = null

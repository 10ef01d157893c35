/*
 * Paints a toggle switch onto a draw scope: a rounded track coloured by the checked flag, then a
 * white circle whose centre follows an animated state. The checked flag and thumb radius are fixed
 * when the object is built. animatePosition is read only at draw time, so the thumb moves as that
 * state changes without the object being rebuilt.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.priveren.digh.ltshared.ui.design.color.ColorSheet

/**
 * Draws the switch. The thumb's horizontal centre comes from animatePosition, which is read in
 * pixels, not dp.
 */
internal class CustomSwitchDraw(
    private val isSwitchChecked: Boolean,
    private val components: ComposeComponents,
    private val thumbRadius: Dp,
    private val animatePosition: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        drawSwitch(p1)
    }

    /**
     * The thumb is centred vertically at half the canvas height; e.g. on a 48 px tall canvas its
     * centre y is 24 px.
     */
    private fun drawSwitch(canvas: DrawScope) {
        val backgroundColor =
            if (isSwitchChecked) {
                components.composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            } else {
                components.composeBinding.toComposeColor(ColorSheet.NEUTRAL_GRAY)
            }
        // 16 dp is used as the corner radius, not the track width; at density 2 the radius is 32
        // px on both axes, which makes the ends rounded.
        val trackWidth = canvas.run { 16.dp.toPx() }

        // Drawn before the circle so the thumb is painted on top; with no size or offset given,
        // the track covers the whole draw area from the top-left corner.
        canvas.drawRoundRect(
            color = backgroundColor,
            cornerRadius = CornerRadius(trackWidth, trackWidth),
            style = Fill,
        )
        // The thumb is white in both states, so only the track colour shows whether the switch is
        // checked.
        canvas.drawCircle(
            color = if (isSwitchChecked) {
                components.composeBinding.toComposeColor(ColorSheet.WHITE)
            } else {
                components.composeBinding.toComposeColor(ColorSheet.WHITE)
            },
            radius = canvas.run { thumbRadius.toPx() },
            center = Offset(
                x = animatePosition.value,
                y = canvas.size.height / 2
            ),
            style = Fill,
        )
    }
}

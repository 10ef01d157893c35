/*
 * Places a slider's measured track and thumb at precomputed offsets inside a placement scope.
 */
package com.priveren.vc.common.widgets

import androidx.compose.ui.layout.Placeable

internal class SliderPlacementBlock(
    private val trackPlaceable: Placeable,
    private val trackOffsetX: Int,
    private val trackOffsetY: Int,
    private val thumbPlaceable: Placeable,
    private val thumbOffsetX: Int,
    private val thumbOffsetY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // The track is placed before the thumb so the thumb draws above it; placeRelative mirrors
        // x in right-to-left layouts.
        with(layout) { trackPlaceable.placeRelative(x = trackOffsetX, y = trackOffsetY) }
        with(layout) { thumbPlaceable.placeRelative(x = thumbOffsetX, y = thumbOffsetY) }
    }
}

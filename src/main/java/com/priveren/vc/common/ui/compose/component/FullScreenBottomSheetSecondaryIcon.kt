package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap

// Icon content of the bottom sheet's secondary button.
internal class FullScreenBottomSheetSecondaryIcon(
    private val icon: ImageBitmap,
    private val secondaryButtonContentDescription: String?,
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope receiver goes unused; the icon is placed in whatever row the button provides.
     */
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // A null description makes the icon decorative, so accessibility services skip it.
        Icon(
            bitmap = icon,
            contentDescription = secondaryButtonContentDescription,
        )
    }
}

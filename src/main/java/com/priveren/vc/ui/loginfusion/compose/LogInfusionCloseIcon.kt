/*
 * Draws the close icon from a bitmap supplied at construction, labelled with the localized close
 * string and pushed to the end of its available width. Colour and spacing come from ComposeBinding
 * and ComposeSpacing rather than literals.
 */
package com.priveren.vc.ui.loginfusion.compose

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.foundation.layout.wrapContentWidth

/**
 * Close icon with a localized accessibility label, padded down from the top and tinted black.
 */
internal class LogInfusionCloseIcon(
    private val icon: ImageBitmap,
    private val context: Context,
    private val composeBinding: ComposeBinding,
) : @Composable () -> Unit {
    /**
     * wrapContentWidth(Alignment.End) lets the icon keep its own width and sit at the end side of
     * whatever width its parent gives it.
     */
    @Composable
    override fun invoke() {
        // The tint is converted from the shared color sheet so it matches the rest of the design
        // system.
        Icon(
            icon,
            context.getString(R.string.accessibility_close),
            Modifier
                .wrapContentWidth(Alignment.End)
                .padding(top = ComposeSpacing.closeIconTopPadding),
            composeBinding.toComposeColor(ColorSheet.BLACK)
        )
    }
}

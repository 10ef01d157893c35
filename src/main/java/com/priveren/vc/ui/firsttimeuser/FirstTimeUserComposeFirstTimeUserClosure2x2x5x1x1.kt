/*
 * Draws the close icon from a supplied bitmap, with a localized accessibility description, a test
 * tag for UI tests and a black tint produced through the compose binding.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.widgets.withTestTag

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x5x1x1(private val composeBinding: ComposeBinding, private val icon: ImageBitmap) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val accessibilityClose = stringResource(R.string.accessibility_close)
        // ColorSheet values are turned into Compose colors through the binding, and the resulting
        // tint recolors the bitmap instead of showing its own colors.
        val iconTint = composeBinding.toComposeColor(ColorSheet.BLACK)
        Icon(bitmap = icon, contentDescription = accessibilityClose, modifier = Modifier.withTestTag("icon_close"), tint = iconTint)
    }
}

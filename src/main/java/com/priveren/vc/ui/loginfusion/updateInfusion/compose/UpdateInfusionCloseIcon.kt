/*
 * Supplies the close button's icon as a composable content lambda. It is built once with a bitmap
 * and a binding and draws on every invocation. The binding's only job is to turn the colour token
 * into a Compose colour.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.wrapContentWidth

/**
 * Takes the bitmap already resolved by the caller, so this lambda never handles a missing icon.
 */
internal class UpdateInfusionCloseIcon(
    private val icon: ImageBitmap,
    private val composeBinding: ComposeBinding,
) : @Composable () -> Unit {

    /**
     * wrapContentWidth(Alignment.End) lets the icon keep its own width and pushes it to the end
     * edge when its slot is wider, matching the close button's top-end placement.
     */
    @Composable
    override fun invoke() {
        // The icon is drawn tinted black regardless of the bitmap's own colours. Its content
        // description comes from the close accessibility string, so screen readers announce it as
        // a close action.
        Icon(
            bitmap = icon,
            contentDescription = stringResource(R.string.accessibility_close),
            modifier = Modifier.wrapContentWidth(Alignment.End),
            tint = composeBinding.toComposeColor(ColorSheet.BLACK),
        )
    }
}

/*
 * Draws the call-us button's icon from the bitmap given at construction. Its accessibility
 * description comes from a string resource. Its tint is the PRIMARY_DEFAULT color sheet entry,
 * converted by composeBinding. The bitmap is non-null here, so this class never loads or checks
 * the image itself.
 */
package com.priveren.vc.ui.about

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding

internal class CallUsIconContent(
    private val icon: ImageBitmap,
    private val composeBinding: ComposeBinding
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            bitmap = icon,
            contentDescription = stringResource(id = R.string.accessibility_call_us_icon),
            tint = composeBinding.toComposeColor(colorSheet = ColorSheet.PRIMARY_DEFAULT)
        )
    }
}

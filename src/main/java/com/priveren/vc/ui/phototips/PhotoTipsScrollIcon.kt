/*
 * Draws the arrow for the photo tips scroll button. It loads a bitmap from the shared photo tips
 * assets and, when one is found, shows it as an Icon. The Icon is tinted white and described by
 * the scroll accessibility string.
 */
package com.priveren.vc.ui.phototips

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.phone.PhotoTips
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Icon content for the scroll button; dirty is kept but never read here.
 */
class PhotoTipsScrollIcon(
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Delegates to iconContent so the drawing code can also be called directly as a
        // composable.
        iconContent()
    }

    // Arrow icon shown on the scroll button.
    @Composable
    fun iconContent() {
        // May return null, in which case no icon is drawn at all.
        val icon = composeComponents.loadImageFromAssets(PhotoTips.Images.below_arrow_icon)
        // Icon paints the tint over the bitmap, so the arrow shows in white whatever colours the
        // asset has.
        icon?.let { bitmap ->
            Icon(bitmap = bitmap,
                contentDescription = stringResource(id = R.string.accessibility_scroll),
                tint = composeBinding.toComposeColor(ColorSheet.WHITE ))
        }
    }
}

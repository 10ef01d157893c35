/*
 * Draws the spinner's arrow. It picks an icon name from string resources according to the expanded
 * state, resolves the drawable through the compose binding, and shows it tinted with arrowTint and
 * with a localised content description.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R

internal class SpinnerViewArrowIcon(
    private val components: ComposeComponents,
    private val isExpanded: Boolean?,
    private val context: Context,
    private val arrowTint: ColorSheet,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isExpanded is force-unwrapped below, so it must not be null when this composes, or a
        // NullPointerException is thrown.
        val composeBinding = components.composeBinding
        // The arrow icon is looked up by name, depending on whether the spinner is expanded
        val iconName = if (isExpanded!!) {
            context.getString(R.string.arrowExpandedIcon)
        } else {
            context.getString(R.string.arrowCollapsedIcon)
        }
        // If the named icon cannot be resolved, nothing is drawn and no icon or space is shown.
        val imageBitmap = composeBinding.getIconDrawable(iconName, null)?.toBitmap()?.asImageBitmap()
        if (imageBitmap != null) {
            val tint = components.composeBinding.toComposeColor(arrowTint)
            // The drawable is converted to a bitmap again on each composition.
            Icon(
                bitmap = imageBitmap,
                contentDescription = context.getString(R.string.arrowContentDescription),
                tint = tint,
            )
        }
    }
}

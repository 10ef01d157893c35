/*
 * Fills a button's row slot with an optional icon. invoke takes the RowScope that a row content
 * lambda requires and hands off to a private helper. The helper converts the drawable to a bitmap
 * and shows it through Material Icon, tinted black via the compose binding, with a content
 * description read from string resources through the captured context.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

import com.priveren.lillytogether.R

import com.priveren.digh.ltshared.ui.design.color.ColorSheet

/**
 * @param context required for translatable cross button content description
 */
internal class CrossIconButtonContent(
    private val icon: Drawable?,
    private val context: Context,
    private val components: ComposeComponents
) : @Composable (RowScope) -> Unit {
    /**
     * Draws nothing when icon is null, leaving the row slot empty rather than failing.
     */
    @Composable
    override fun invoke(buttonScope: RowScope) {
        drawIcon()
    }

    @Composable
    private fun drawIcon() {
        // Copied to a local so the null check smart-casts; the property itself is a val, but the
        // local keeps the check and use together.
        val currentIcon = icon
        if (currentIcon != null) {
            // The bitmap is rebuilt from the drawable each time this composes, and the tint draws
            // it in black.
            Icon(
                bitmap = currentIcon.toBitmap().asImageBitmap(),
                contentDescription = context.getString(R.string.cross_icon_description),
                tint = components.composeBinding.toComposeColor(ColorSheet.BLACK)
            )
        }
    }
}

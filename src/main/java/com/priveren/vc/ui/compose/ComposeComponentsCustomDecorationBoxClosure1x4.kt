/*
 * Draws the trailing icon of a password field. It picks an icon name based on the current
 * visibility and asks the binding for that icon tinted with the primary default colour. It then
 * converts the icon to an image bitmap and shows it with the matching tint.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.DrawableKt
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import resources.R

internal class ComposeComponentsCustomDecorationBoxClosure1x4(
    private val isPassVisible: Boolean,
    private val context: Context,
    private val composeComponents: ComposeComponents
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Skips only when the masked flags equal 2 and the composer allows skipping. For example,
        // 0x6 masks to 2 and may skip, while 0x4 masks to 0 and recomposes.
        if ((flags and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Icon name looked up by the binding, depends on the current visibility
            val iconName = if (isPassVisible) {
                // A visible password selects the hide resource, and a hidden one selects the show
                // resource.
                context.getString(R.string.text_field_hide_password_icon_content_description)
            } else {
                context.getString(R.string.text_field_show_password_icon_content_description)
            }
            val binding: ComposeBinding = composeComponents.composeBinding
            val colorSheet = ColorSheet.PRIMARY_DEFAULT
            val tint = binding.toComposeColor(colorSheet)
            val drawable: Drawable? = composeComponents.composeBinding.getTintedIcon(iconName, colorSheet)
            val bitmap: Bitmap? = drawable?.let { DrawableKt.b(it, 0, 0, null, 7, null) }
            val imageBitmap = bitmap?.asImageBitmap()
            // When the binding returns no drawable, bitmap and imageBitmap stay null and nothing
            // is drawn.
            if (imageBitmap != null) {
                Icon(
                    imageBitmap,
                    context.getString(R.string.text_field_toggle_password_icon_content_description),
                    null,
                    tint,
                    composer,
                    8,
                    4
                )
            }
        }
    }

}

/*
 * Draws a tappable icon in one of two forms, chosen by isIconButton: a Material icon button
 * showing the icon alone, or a clickable row with the icon and optional text. Both forms tint the
 * icon with binding.color, and the row form uses it for its text as well, so the caller sets the
 * colour through the binding it passes in.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding

/**
 * An icon from the app's drawables, tinted with the binding's colour. As an icon button it shows the icon
 * alone; otherwise the icon is followed by [ButtonText] in the binding's font and colour, and the whole row
 * is the button. A tap calls [onClick].
 */
@Composable
fun CMLIcon(
    binding: ComposeBinding,
    @DrawableRes iconImageRes: Int,
    ButtonText: String?,
    modifier: Modifier = Modifier,
    contentDescription: String?,
    isIconButton: Boolean = false,
    onClick: () -> Unit
) {
    // In the icon-button form ButtonText is ignored, so contentDescription is the only label
    // screen readers get.
    if (isIconButton) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(
                painter = painterResource(iconImageRes),
                contentDescription = contentDescription,
                tint = binding.color
            )
        }
    } else {
        // Only the size, style, weight and family are taken from the bold callout style; the text
        // colour comes from the binding instead.
        val style = binding.getTextStyle(Weight.BOLD, Typography.CALLOUT, LocalContext.current)
        // Role.Button tells accessibility services the row acts as a button. The caller's modifier
        // comes before clickable, so any padding it adds lies outside the touch area.
        Row(
            modifier = modifier.clickable(role = Role.Button, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconImageRes),
                contentDescription = contentDescription,
                tint = binding.color
            )
            // A null ButtonText leaves the icon alone in the row; otherwise the text follows the
            // icon with 4.dp of spacing.
            ButtonText?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 4.dp),
                    color = binding.color,
                    fontSize = style.fontSize,
                    fontStyle = style.fontStyle,
                    fontWeight = style.fontWeight,
                    fontFamily = style.fontFamily
                )
            }
        }
    }
}

/*
 * Renders a generic pill-shaped chip that shows a caller-formatted label for one item and reports
 * taps on it. The background and text colors come from three states, and selected takes priority
 * over active. Only an active chip responds to clicks, and a click passes the item back to the
 * caller.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.priveren.vc.common.ui.compose.theme.CoreUITheme

/**
 * Passing a textModifier replaces the default theme padding entirely rather than adding to it.
 */
@Composable
fun <T> Chip(
    backgroundModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.padding(
        horizontal = CoreUITheme.spacing.textPaddingHorizontal,
        vertical = CoreUITheme.spacing.textPaddingVertical,
    ),
    selected: Boolean = false,
    active: Boolean = false,
    text: (content: T) -> String,
    inactiveColor: Color,
    activeColor: Color,
    selectedColor: Color,
    textColorInActive: Color,
    textColorActive: Color,
    textColorSelected: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    item: T,
    onClick: (content: T) -> Unit,
) {
    val spacing = CoreUITheme.spacing
    val shape = CircleShape

    // Selected outranks active, so a chip that is selected but inactive shows selectedColor yet
    // still ignores taps, because clickable follows active alone.
    val backgroundColor = if (selected) {
        selectedColor
    } else if (active) {
        activeColor
    } else {
        inactiveColor
    }

    val textColor = if (selected) {
        textColorSelected
    } else if (active) {
        textColorActive
    } else {
        textColorInActive
    }

    // Padding comes before clip and clickable, so the horizontal chip spacing lies outside the
    // circular clickable area.
    Surface(
        modifier = backgroundModifier
            .padding(horizontal = spacing.chipPaddingHorizontal)
            .clip(shape)
            .clickable(
                enabled = active,
                onClick = {
                    onClick(item)
                },
            ),
        shape = shape,
        color = backgroundColor,
    ) {
        // The label is rebuilt from the item by the caller's formatter on every recomposition.
        Text(
            text = text(item),
            modifier = textModifier,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
        )
    }
}

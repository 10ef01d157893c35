/*
 * Draws a top app bar as one full-width row: an optional clickable navigation icon on the left,
 * then a title drawn by the supplied ComposeComponents. When no icon bitmap is passed, a
 * fixed-size spacer fills the icon slot. All spacing comes from CoreUITheme dimensions. The click
 * callback runs only when the icon is tapped.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * appBarHeight sets only the icon slot's height. The row wraps its content height, so the padded
 * title box can also make the bar taller. A null topBarBackgroundColor falls back to gray.
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    components: ComposeComponents,
    navigationIcon: ImageBitmap? = null,
    navigationIconContentDescription: String? = null,
    topBarBackgroundColor: Color? = null,
    appBarHeight: Dp = 56.dp,
    onClickNavIcon: () -> Unit = {},
) {
    // isTraversalGroup makes accessibility services visit the icon and title together as one
    // group. mergeDescendants = false keeps them as separate nodes.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = topBarBackgroundColor ?: Color.Gray)
            .semantics(mergeDescendants = false) { isTraversalGroup = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot has a fixed height. Its width wraps the icon, or the spacer, plus the
        // start and end padding.
        Box(
            modifier = Modifier
                .height(appBarHeight)
                .wrapContentWidth()
                .padding(
                    start = CoreUITheme.dimensions.topBarStartPadding,
                    top = CoreUITheme.dimensions.navIconPadding,
                    end = CoreUITheme.dimensions.navIconEndPadding,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // With a null bitmap, let yields null and the elvis branch emits a Spacer from the Box
            // lambda, so no clickable node exists.
            navigationIcon?.let {
                // A null content description becomes an empty string. The ripple is unbounded,
                // black, and sized by navIconPadding. remember keeps one interaction source across
                // recompositions.
                Icon(
                    bitmap = navigationIcon,
                    contentDescription = navigationIconContentDescription ?: "",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            radius = CoreUITheme.dimensions.navIconPadding,
                            color = Color.Black,
                        ),
                        enabled = true,
                        role = Role.Button,
                    ) {
                        // This forwards the tap to the caller. By default it does nothing.
                        onClickNavIcon()
                    },
                )
            } ?: return@Box Spacer(Modifier.size(CoreUITheme.dimensions.navIconSpacerSize))
        }

        // A Row measures unweighted children in order, so this box's fillMaxWidth takes whatever
        // width the icon slot leaves. That leaves SpaceBetween with no extra space to spread.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoreUITheme.dimensions.titlePadding,
                    end = CoreUITheme.dimensions.titleEndPadding,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The title is centred within the remaining width, not the whole bar, so a wider icon
            // slot shifts it right. The toolbar_title tag lets UI tests find this text.
            components.textViewCompose(
                title,
                Modifier.padding(top = CoreUITheme.dimensions.titlePadding),
                textAlign = TextAlign.Center,
                weight = Weight.LIGHT,
                typography = Typography.TITLE1,
                color = ColorSheet.BLACK,
                testTag = "toolbar_title"
            )
        }
    }
}

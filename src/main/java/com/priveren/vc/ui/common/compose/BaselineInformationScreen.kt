/*
 * Shows a list of baseline information entries inside a full-screen bottom sheet. The sheet's
 * secondary button uses the close drawable and forwards its click to onCrossIconClick. Inside the
 * sheet, a Column puts one divider above a LazyColumn. The LazyColumn emits an optional icon, a
 * title and a subtitle for each entry. After each entry it adds a divider, or a trailing spacer
 * after the last one.
 */
package com.priveren.vc.ui.common.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import androidx.compose.ui.res.stringResource
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents
import model.BaselineInfo

/**
 * With the default empty list, only the top divider is rendered below the sheet header, because
 * itemsIndexed emits nothing.
 */
@Composable
fun BaselineInformationScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    screenTitle: String? = null,
    baselineInfoList: ArrayList<BaselineInfo> = ArrayList(),
    onCrossIconClick: () -> Unit = {},
    closeIconDrawable: Drawable?,
) {
    // The close drawable is converted to a bitmap on every recomposition. A null drawable yields a
    // null bitmap through the safe calls rather than throwing.
    FullScreenBottomSheet(
        screenTitle = screenTitle,
        composeComponents = composeComponents,
        secondaryButtonBitmap = closeIconDrawable?.toBitmap()?.asImageBitmap(),
        secondaryButtonContentDescription = stringResource(R.string.accessibility_close),
        onSecondaryButtonClick = { onCrossIconClick() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // This divider sits outside the LazyColumn, so it stays fixed above the scrolling
            // entries and appears even when the list is empty.
            composeComponents.divider(
                color = ColorSheet.BLACK_10,
                thickness = ComposeSpacing.dividerThickness(),
                modifier = Modifier
                    .padding(vertical = CoreUITheme.spacing.medium)
                    .fillMaxWidth()
            )
            LazyColumn {
                // The index is used only by the last-entry check below, which decides between a
                // divider and a spacer.
                itemsIndexed(baselineInfoList) { index, item ->
                    val iconDrawable = item.icon?.lightIcon?.let { composeComponents.loadIconByName(it) }
                    iconDrawable?.let {
                        Icon(
                            bitmap = it.asImageBitmap(),
                            contentDescription = "${item.icon?.lightIcon}",
                            modifier = Modifier.padding(
                                start = CoreUITheme.spacing.start,
                                top = CoreUITheme.spacing.vertical
                            ),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                        )
                    }
                    // Vertical gaps come from top padding on an empty Spacer rather than from an
                    // explicit height.
                    Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.vertical))
                    composeComponents.textViewCompose(
                        text = item.title,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = CoreUITheme.spacing.horizontal),
                        textAlign = TextAlign.Start,
                        textWeight = Weight.NORMAL,
                        textType = Typography.BODY,
                        textColor = ColorSheet.BLACK
                    )
                    Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.vertical))
                    // The subtitle uses lighter weight and colour than the title so the two read
                    // as a primary and a secondary line.
                    composeComponents.textViewCompose(
                        text = item.subtitle,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = CoreUITheme.spacing.horizontal),
                        textAlign = TextAlign.Start,
                        textWeight = Weight.LIGHT,
                        textType = Typography.BODY,
                        textColor = ColorSheet.BLACK_64
                    )
                    // For three entries, size - 1 is 2, so indices 0 and 1 get a divider and index
                    // 2 falls to the else branch. No divider follows the final entry.
                    if (index < baselineInfoList.size - 1) {
                        composeComponents.divider(
                            color = ColorSheet.BLACK_10,
                            thickness = ComposeSpacing.dividerThickness(),
                            modifier = Modifier.padding(ComposeSpacing.dividerPadding())
                                .fillMaxWidth()
                        )
                    } else {
                        // This padding leaves a gap after the final entry in place of the divider
                        // that would otherwise follow it.
                        Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.horizontal))
                    }
                }
            }
        }
    }
}

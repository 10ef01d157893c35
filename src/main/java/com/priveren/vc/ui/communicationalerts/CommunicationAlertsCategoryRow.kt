/*
 * Draws one row of the communication alerts list for the item at a given index: a bold black title
 * over a grey caption subtitle, followed by a right-arrow icon tinted with the primary colour. The
 * lazy list calls invoke with its item scope and index, the row reads items[index], and a tap
 * passes that alert's id to setSelectedId on the view model. The items list given here must be the
 * same list whose size the lazy list uses, or indices will not line up. A vertical spacer after
 * each row separates it from the next.
 */
package com.priveren.vc.ui.communicationalerts

import notification.AlertItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmapOrNull
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Item content for a lazy list over items. Each row is clickable and marks its alert as selected
 * in the view model.
 */
class CommunicationAlertsCategoryRow(
    private val items: List<AlertItem>,
    private val communicationAlertsVM: CommunicationAlertsVM,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The LazyItemScope parameter is not used; only the index decides what is drawn.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items; an index beyond the list
        // throws IndexOutOfBoundsException.
        val alertItem = items[index]
        // Because the clickable modifier follows fillMaxWidth, the whole width of the row responds
        // to taps, not just the text or the icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The id is captured when this item composes, so a click reports the alert
                    // shown at that moment.
                    communicationAlertsVM.setSelectedId(alertItem.id)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title and subtitle are stacked in their own column so the arrow icon sits beside the
            // pair rather than beside one line.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                composeComponents.textViewCompose(
                    value = alertItem.title,
                    typo = Typography.BODY, fontWeight = Weight.BOLD,
                    textColor = ColorSheet.BLACK,
                )
                composeComponents.textViewCompose(
                    value = alertItem.subtitle,
                    typo = Typography.CAPTION1,
                    fontWeight = Weight.NORMAL,
                    textColor = ColorSheet.BLACK_64,
                )
            }
            // The arrow icon is looked up by a resource-string name inside a bundle. Either the
            // drawable lookup or the bitmap conversion can yield null.
            val bitmap =
                composeBinding.getIconDrawable(
                    iconId = stringResource(id = R.string.arrow_right),
                    moduleId = stringResource(id = R.string.module_global)
                )?.toBitmapOrNull()?.asImageBitmap()

            // When no bitmap is available the icon is left out and the row keeps only its text
            // column.
            bitmap?.let {
                // The icon is sized by ComposeSpacing.iconSize and tinted PRIMARY_DEFAULT whatever
                // the drawable's own colours, and its content description reuses the arrow_right
                // string used for the lookup.
                Icon(
                    bitmap = it,
                    contentDescription = stringResource(id = R.string.arrow_right),
                    modifier = Modifier.size(ComposeSpacing.iconSize()),
                    tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                )
            }
        }
        // The Spacer is emitted after the Row, not inside it, so the gap follows every item, the
        // last one included.
        Spacer(modifier = Modifier.height(ComposeSpacing.verticalSpacing()))
    }
}

/*
 * Draws a single fixed alert as a row that cannot be acted on: its title and subtitle sit in a
 * left column, and a rounded pill filled with PRIMARY_DEFAULT carries the view model's coming-soon
 * text in white. Unlike the category row, it holds one AlertItem directly instead of indexing into
 * a list, so the lazy list calls it with only its item scope. The pill text is read from a
 * LiveData through observeAsState, so the row recomposes when that text changes and passes null to
 * textViewCompose while the LiveData has no value yet.
 */
package com.priveren.vc.ui.communicationalerts

import notification.AlertItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Renders one alert as a disabled row: title and subtitle are greyed with BLACK_38, there is no
 * click handler, and a pill on the right shows the coming-soon text.
 */
internal class CommunicationAlertsDosingReminderRow(
    private val composeBinding: ComposeBinding,
    private val alertItem: AlertItem,
    private val composeComponents: ComposeComponents,
    private val communicationAlertsVM: CommunicationAlertsVM,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The item scope parameter is not used; the content depends only on alertItem and the view
     * model.
     */
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // With Arrangement.Start and no weights, the pill follows directly after the text column
        // instead of being pushed to the far edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                composeComponents.textViewCompose(
                    alertItem.title,
                    typo = Typography.BODY, fontWeight = Weight.BOLD,
                    textColor = ColorSheet.BLACK_38,
                )
                composeComponents.textViewCompose(
                    alertItem.subtitle,
                    typo = Typography.CAPTION1,
                    fontWeight = Weight.NORMAL,
                    textColor = ColorSheet.BLACK_38,
                )
            }
            // All four corners take the same cornerRadius, which makes the shape a uniform rounded
            // rectangle behind the label.
            Surface(
                shape = RoundedCornerShape(
                    ComposeSpacing.cornerRadius(),
                    ComposeSpacing.cornerRadius(),
                    ComposeSpacing.cornerRadius(),
                    ComposeSpacing.cornerRadius()
                ),
                color = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            ) {
                // The padding sits inside the Surface, so the pill extends around the text by
                // horizontalPadding on each side and verticalPadding above and below.
                composeComponents.textViewCompose(
                    modifier = Modifier.padding(
                        start = ComposeSpacing.horizontalPadding(),
                        end = ComposeSpacing.horizontalPadding(),
                        top = ComposeSpacing.verticalPadding(),
                        bottom = ComposeSpacing.verticalPadding()
                    ),
                    value = communicationAlertsVM.comingSoonText
                        .observeAsState().value,
                    typo = Typography.CAPTION1,
                    fontWeight = Weight.LIGHT,
                    textColor = ColorSheet.WHITE
                )
            }
        }
        // The spacer sits outside the Row, so the gap falls below every item, including the last
        // one.
        Spacer(modifier = Modifier.height(ComposeSpacing.verticalSpacing()))
    }
}

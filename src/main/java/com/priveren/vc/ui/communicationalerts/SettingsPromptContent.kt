/*
 * Draws the notification-settings prompt that ItemContent places inside its rounded card, shown
 * only while the VM's global switch state is true. It reads two strings from
 * CommunicationAlertsVM: sectionTitle as centred callout text, and subheading as the label of a
 * filled button. Tapping the button calls openNotificationSettings directly.
 */
package com.priveren.vc.ui.communicationalerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

internal class SettingsPromptContent(
    private val communicationAlertsVM: CommunicationAlertsVM,
    private val composeComponents: ComposeComponents,
    private val openNotificationSettings: () -> Unit,
) {
    /**
     * Must be called from a composable context; ItemContent calls it inside a Surface's content
     * block.
     */
    @Composable
    fun renderSettingsPrompt() {
        // Padding is set only on start, top and end, so the button sits on the card's bottom edge
        // with no inner gap below it.
        Column(
            modifier = Modifier.padding(
                start = ComposeSpacing.spacingMedium(),
                top = ComposeSpacing.spacingMedium(),
                end = ComposeSpacing.spacingMedium()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // sectionTitle is not nullable here, so it is always drawn above the button.
            composeComponents.textViewCompose(
                text = communicationAlertsVM.sectionTitle,
                textAlign = TextAlign.Center,
                weight = Weight.NORMAL,
                typography = Typography.CALLOUT,
                colorSheet = ColorSheet.BLACK
            )

            // A null subheading falls back to an empty label, yet the button is still drawn full
            // width and still opens the settings when clicked.
            composeComponents.borderlessStatesButtonFilledView(
                text = communicationAlertsVM.subheading ?: "",
                onClick = openNotificationSettings,
                modifier = Modifier.fillMaxWidth(),
                bgColorSheet = ColorSheet.PRIMARY_DEFAULT,
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
            )
        }

    }
}

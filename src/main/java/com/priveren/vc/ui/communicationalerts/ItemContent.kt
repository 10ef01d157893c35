/*
 * Builds the body of one communication-alerts list item from values held by CommunicationAlertsVM.
 * It stacks header text, a clamped subtitle, body text, optional HTML category text and a
 * right-aligned label with a switch, then a settings prompt, a divider and a second text section,
 * with spacers between them. User actions go out through the three callbacks passed to the
 * constructor. The prompt is shown only while the VM's globalSwitchState LiveData holds true, and
 * it is drawn by SettingsPromptContent, which receives the same VM, components and settings
 * callback.
 */
package com.priveren.vc.ui.communicationalerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import notification.CnaNotification

/**
 * Holds no state of its own: every rendered value is read from communicationAlertsVM during
 * composition, and the callbacks are passed straight to child components.
 */
internal class ItemContent(
    private val communicationAlertsVM: CommunicationAlertsVM,
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val customLinkFunction: (String, String) -> Unit,
    private val switchToggle: (CnaNotification) -> Unit,
    private val openNotificationSettings: () -> Unit,
) {
    /**
     * As an extension on LazyItemScope, this can only be called from inside a lazy list item
     * block, and it emits its children directly into that item's layout.
     */
    @Composable
    fun LazyItemScope.renderItemContent() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeComponents.textViewCompose(
                text = communicationAlertsVM.description,
                textAlign = TextAlign.Center,
                weight = Weight.BOLD,
                typography = Typography.HEADLINE,
                colorSheet = ColorSheet.BLACK,
                testTag = "title"
            )
        }
        Spacer(modifier = Modifier.height(ComposeSpacing.spacingLarge()))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The headline is limited to two lines; the description above has no line limit.
            composeComponents.textViewCompose(
                text = communicationAlertsVM.headline,
                textAlign = TextAlign.Center,
                weight = Weight.LIGHT,
                typography = Typography.BODY,
                colorSheet = ColorSheet.BLACK_64,
                maxLines = 2,
                testTag = "subTitle"
            )
        }

        Spacer(modifier = Modifier.height(ComposeSpacing.spacingSmall()))
        composeComponents.textViewCompose(
            text = communicationAlertsVM.title,
            textAlign = TextAlign.Start,
            weight = Weight.BOLD,
            typography = Typography.BODY,
            colorSheet = ColorSheet.BLACK,
            testTag = "body"
        )
        // This spacer is emitted even when formattedCategory is null, so the gap before the switch
        // row is then XSmall plus XLarge.
        Spacer(modifier = Modifier.height(ComposeSpacing.spacingXSmall()))

        // A null formattedCategory skips only the HTML block; no placeholder is drawn in its
        // place.
        communicationAlertsVM.formattedCategory?.let {
            // The HTML text gets customLinkFunction, a two-String callback, together with
            // baseUtilityProvider, so this item does not handle link taps itself.
            composeComponents.htmlText(
                text = it,
                weight = Weight.NORMAL,
                typography = Typography.BODY,
                color = ColorSheet.BLACK_64,
                baseUtilityProvider = baseUtilityProvider,
                customLinkFunction = customLinkFunction,
                lineSpacing = 1.5F,
                testTag = "textviewbody"
            )
        }

        Spacer(modifier = Modifier.height(ComposeSpacing.spacingXLarge()))

        // End arrangement with end padding pushes the label and switch, in that order, against the
        // right edge, inset by the large spacing.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(end = ComposeSpacing.spacingLarge()),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeComponents.textViewCompose(
                text = communicationAlertsVM.infoText,
                textAlign = TextAlign.Start,
                weight = Weight.BOLD,
                typography = Typography.BODY,
                colorSheet = ColorSheet.BLACK,
                testTag = "label%d"
            )
            // The switch shows whatever toggleState holds when this composes. The change lambda
            // ignores the new Boolean and hands cnaNotification to switchToggle, so the switch
            // only moves if that callback updates toggleState.
            composeComponents.customSwitch(
                checked = communicationAlertsVM.toggleState.value,
                onCheckChanged = {
                    switchToggle(communicationAlertsVM.cnaNotification)
                }
            )
        }
        // observeAsState subscribes to the LiveData while this item is in composition and
        // recomposes when it emits; its first value is the LiveData's current value, which may be
        // null.
        val isChecked = communicationAlertsVM.globalSwitchState.observeAsState()
        // Comparing with true treats both null and false as hidden, so the prompt stays absent
        // until the LiveData has emitted true.
        if (isChecked.value == true) {
            Spacer(modifier = Modifier.height(ComposeSpacing.spacingXxSmall()))

            // The rounded, elevated card takes its corner radius from the medium spacing token,
            // and its colour is converted from ColorSheet through composeBinding.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(ComposeSpacing.spacingMedium()),
                color = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                elevation = ComposeSpacing.surfaceElevation()
            ) {
                // A new SettingsPromptContent is built on every recomposition of this branch; it
                // is cheap because it only stores the three references.
                SettingsPromptContent(
                    communicationAlertsVM,
                    composeComponents,
                    openNotificationSettings
                )
                    .renderSettingsPrompt()
            }
        }

        // This spacer and the divider are emitted whether or not the prompt is shown.
        Spacer(modifier = Modifier.height(ComposeSpacing.spacingXxSmall()))

        composeComponents.divider(
            color = ColorSheet.BLACK_20,
            thickness = ComposeSpacing.dividerThickness(),
        )

        Spacer(modifier = Modifier.height(ComposeSpacing.spacingMedium()))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeComponents.textViewCompose(
                text = communicationAlertsVM.secondaryText,
                textAlign = TextAlign.Center,
                weight = Weight.BOLD,
                typography = Typography.HEADLINE,
                colorSheet = ColorSheet.BLACK,
            )
        }
        Spacer(modifier = Modifier.height(ComposeSpacing.spacingLarge()))
        // Like the headline, primaryText is limited to two lines.
        composeComponents.textViewCompose(
            text = communicationAlertsVM.primaryText,
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            colorSheet = ColorSheet.BLACK_64,
            maxLines = 2
        )
        // The trailing extra-large spacer sets the gap after this item in the list.
        Spacer(modifier = Modifier.height(ComposeSpacing.spacingXLarge()))

    }
}

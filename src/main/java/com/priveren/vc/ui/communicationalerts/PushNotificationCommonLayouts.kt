/*
 * Builds two Compose pieces for push-notification settings: a rounded, light-tinted card that
 * shows a notice text, and a row that pairs a bold title with a switch. Two thin wrappers pass
 * through to these under other parameter names, one of them as an extension on ComposeComponents.
 * The row keeps no state of its own, so the caller must flip isSwitchChecked and recompose for the
 * switch to move.
 */
package com.priveren.vc.ui.communicationalerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
internal fun PushNotificationNotEnabledCard(
    composeComponents: ComposeComponents,
    pushNotificationDisabledText: String = "",
    composeBinding: ComposeBinding
) {
    // The vertical padding sits outside the card, so it spaces the card from its neighbours rather
    // than padding its contents.
    Card(
        modifier = Modifier
            .padding(top = ComposeSpacing.cardVerticalPadding, bottom = ComposeSpacing.cardVerticalPadding),
        shape = RoundedCornerShape(
            topStart = ComposeSpacing.cardCornerRadius,
            topEnd = ComposeSpacing.cardCornerRadius,
            bottomEnd = ComposeSpacing.cardCornerRadius,
            bottomStart = ComposeSpacing.cardCornerRadius
        ),
        backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)
    ) {
        // Filling the width lets the notice text wrap inside the card. With the default empty
        // text, the card still shows as an empty padded strip.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = ComposeSpacing.standardPadding,
                top = ComposeSpacing.standardPadding,
                end = ComposeSpacing.standardPadding,
                bottom = ComposeSpacing.standardPadding
            )

        Row(
            modifier = modifier
        ) {
            // The test tag comes from TestTagModifiers.formatTag with the pattern "label%d" and
            // index 1.
            composeComponents.textViewCompose(
                text = pushNotificationDisabledText,
                textAlign = TextAlign.Start,
                typography = Typography.CALLOUT,
                colorSheet = ColorSheet.BLACK,
                tag = TestTagModifiers.formatTag("label%d", 1),
            )
        }
    }
}

@Composable
internal fun PushNotificationContainer(
    modifier: Modifier,
    composeComponents: ComposeComponents,
    pushNotificationTitle: String,
    onNotificationSwitchTap: () -> Unit,
    isSwitchChecked: Boolean,
    isClickable: Boolean
) {
    // SpaceBetween puts the title at the start and the switch at the end. The horizontal padding
    // is added on top of whatever padding the caller's modifier already has.
    Row(
        modifier = modifier
            .padding(horizontal = ComposeSpacing.standardPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        composeComponents.textViewCompose(
            text = pushNotificationTitle,
            weight = Weight.BOLD,
            typography = Typography.BODY,
            colorSheet = ColorSheet.BLACK,
            tag = "body"
        )
        // The lambda ignores any value that onCheckChanged passes and only invokes the tap
        // callback.
        composeComponents.customSwitch(
            checked = isSwitchChecked,
            enabled = isClickable,
            onCheckChanged = { onNotificationSwitchTap.invoke() })
    }
}

/**
 * The push-notification switch row under the names the topical-reminder screen gives it: [appUtil] is the
 * title, [preference] the switch tap, [isConsentRequired] the switch state, and [isConsentEnabled] whether it
 * takes taps.
 */
@Composable
internal fun PushNotificationCardLayout(
    composeComponents: ComposeComponents,
    appUtil: String,
    preference: () -> Unit,
    isConsentRequired: Boolean,
    isConsentEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The arguments are positional, and the last two are both Booleans. Swapping their order would
    // still compile, but it would silently exchange the switch state with whether the switch takes
    // taps.
    PushNotificationContainer(modifier, composeComponents, appUtil, preference, isConsentRequired, isConsentEnabled)
}

/** The notice that the app's notifications are off, as the topical-reminder screen calls it. */
@Composable
internal fun ComposeComponents.buttonView(text: String, composeBinding: ComposeBinding) {
    // The receiver is passed as the ComposeComponents argument.
    PushNotificationNotEnabledCard(this, text, composeBinding)
}

package com.priveren.vc.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The success screen ([SuccessScreenCompose]) under the names the update-schedule screen gives it: title, body (HTML
 * with links through [baseUtilityProvider]) and one button ([onButtonClick]); [onLinkClick] gets the tag of a link
 * tapped in the body.
 */
@Composable
fun successScreen(
    dependencies: ComposeComponents,
    binding: ComposeBinding,
    titleText: String?,
    bodyText: String?,
    buttonText: String?,
    baseUtilityProvider: BaseUtilityProvider?,
    onButtonClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    dependencies.SuccessScreenCompose(
        buttonFactory = binding,
        provider = baseUtilityProvider,
        headerText = titleText,
        bodyText = bodyText,
        primaryText = buttonText,
        secondaryText = null,
        isPrimaryFlow = false,
        spacing = ComposeSpacing.spacingLarge,
        onIconContent = onLinkClick,
        onFinishContent = onButtonClick,
        onLogbookClicked = {}
    )
}

/**
 * The success screen ([SuccessScreenCompose]) under the names the update-infusion screen gives it: the title, the
 * body (HTML with links through [baseUtilityProvider]), the entry's date and time ([screenTime]), the ribbon as the
 * card under the body, a Done button ([onDoneClick]) and, when [isAddToCalendarVisible], an add-to-calendar button.
 */
@Composable
fun SuccessScreenComposeScreen(
    composeComponents: ComposeComponents,
    binding: ComposeBinding,
    screenTitle: String?,
    description: String?,
    ribbonText: String?,
    baseUtilityProvider: BaseUtilityProvider?,
    screenTime: String?,
    onDoneClick: () -> Unit,
    isAddToCalendarVisible: Boolean,
    onTapAddCalendar: () -> Unit
) {
    composeComponents.SuccessScreenCompose(
        buttonFactory = binding,
        provider = baseUtilityProvider,
        headerText = screenTitle,
        bodyText = description,
        primaryText = stringResource(R.string.success_done),
        secondaryText = stringResource(R.string.success_add_to_calendar),
        isPrimaryFlow = isAddToCalendarVisible,
        spacing = ComposeSpacing.spacingLarge,
        onIconContent = {},
        onFinishContent = onDoneClick,
        onLogbookClicked = onTapAddCalendar,
        dateAndTimeText = screenTime,
        warningCardTitle = ribbonText?.takeIf { it.isNotEmpty() }
    )
}

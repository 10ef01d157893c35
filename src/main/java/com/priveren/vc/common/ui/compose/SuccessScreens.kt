package com.priveren.vc.common.ui.compose

import androidx.compose.runtime.Composable
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The success screen ([SuccessScreenCompose]) under the names the update-schedule screen gives it: title, body and
 * one button ([onButtonClick]); [onLinkClick] gets the tag of a link tapped in the body.
 */
@Composable
fun successScreen(
    dependencies: ComposeComponents,
    binding: ComposeBinding,
    titleText: String?,
    bodyText: String?,
    buttonText: String?,
    onButtonClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    dependencies.SuccessScreenCompose(
        buttonFactory = binding,
        provider = null,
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

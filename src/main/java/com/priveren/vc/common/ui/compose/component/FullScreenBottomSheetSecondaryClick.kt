/*
 * Function object that calls the captured secondary-button handler on each invocation and does
 * nothing else.
 */
package com.priveren.vc.common.ui.compose.component

/**
 * Wraps the secondary-button callback so it can be passed where a plain function is expected.
 */
internal class FullScreenBottomSheetSecondaryClick(
    private val onSecondaryButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSecondaryButtonClick()
    }
}

/*
 * Function object that runs the captured warning card click every time it is invoked.
 */
package com.priveren.vc.common.ui.compose

/**
 * Wraps the warning card click so it can be passed where a Function0 is expected.
 */
internal class SuccessScreenWarningIconClick(private val onWarningCardClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onWarningCardClick()
    }
}

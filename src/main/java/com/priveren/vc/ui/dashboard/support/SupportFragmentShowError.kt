/*
 * Wraps a call to the fragment's showErrorMessage with argument 0 as a no-argument callback.
 */
package com.priveren.vc.ui.dashboard.support

/**
 * Calls goBack with 0 on the fragment each time it is invoked.
 */
internal class SupportFragmentShowError(private val fragment: SupportFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showErrorMessage(0)
    }
}

/*
 * Wraps the caller's close callback in a named Function0, the same way UpdateUserInfoBackClick
 * wraps the back callback.
 */
package com.priveren.vc.ui.profile.userinformation

/** close button click */
internal class UpdateUserInfoCloseClick(
    private val closeButtonClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Forwards to the supplied callback every time it runs, adding no debounce or state of its
     * own.
     */
    override fun invoke() {
        closeButtonClick()
    }
}

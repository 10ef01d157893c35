/*
 * Wraps the caller's back callback in a named Function0, so it can be passed wherever a click
 * lambda is expected.
 */
package com.priveren.vc.ui.profile.userinformation

/** back button click */
internal class UpdateUserInfoBackClick(
    private val backButtonClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Forwards to the supplied callback on each invocation, with no guard against repeated taps.
     */
    override fun invoke() {
        backButtonClick()
    }
}

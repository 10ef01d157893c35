package com.priveren.vc.ui.profile.userinformation

/** back button click */
internal class UpdateUserInfoBaseScreenUpdateUserInfoBaseScreenClosure2x1x2x1x1(
    private val backButtonClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Forwards to the supplied callback on each invocation, with no guard against repeated taps.
     */
    override fun invoke() {
        backButtonClick()
    }
}

package com.priveren.vc.ui.profile.userinformation

/** close button click */
internal class UpdateUserInfoBaseScreenUpdateUserInfoBaseScreenClosure2x1x2x2x1(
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

/*
 * Callback passed to the activity's web view for its success-page event. It only ever writes true,
 * so once the success state is set, nothing here resets it.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import androidx.compose.runtime.MutableState

internal class WebEnrollmentSuccessPageShown(
    private val activity: WebEnrollmentActivity,
    private val isSuccessPage: MutableState<Boolean>
): () -> Unit {

    /**
     * Updates the composed success flag that hides the close button, and the activity flag that
     * makes back presses do nothing.
     */
    override fun invoke() {
        WebEnrollmentContent.setSuccessFlag(isSuccessPage, true)
        activity.successPageShown = true
    }
}

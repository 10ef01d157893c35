/*
 * A retry callback that marks the activity binding for a full rebind, redraws the step progress
 * view, and then signals a retry.
 */
package com.priveren.vc.ui.onboarding

import app.databinding2.OnboardingActivityBinding

/**
 * Invoked as a closure; the step progress and the binding are reset before the retry event is
 * emitted.
 */
internal class OnboardingResetAndRetry(
    private val activity: OnboardingActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.invalidateAll()
        (activity.binding as OnboardingActivityBinding).stepProgress.invalidate()
        // postValue delivers the value on the main thread later, not during this call.
        activity.onboardingViewModel.retryEvent.postValue(true)
    }
}

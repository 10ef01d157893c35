package com.priveren.vc.ui.onboarding

import app.databinding2.OnboardingActivityBinding

/**
 * Invoked as a closure; the step progress and the binding are reset before the retry event is
 * emitted.
 */
internal class OnboardingActivityInitObserversOnChangedClosure2x2x1(
    private val activity: OnboardingActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.I()
        (activity.binding as OnboardingActivityBinding).stepProgress.g()
        activity.onboardingViewModel.retryEvent.m(true)
    }
}

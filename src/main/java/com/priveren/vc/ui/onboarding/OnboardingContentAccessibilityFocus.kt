/*
 * A no-argument callback that gives the onboarding layout accessibility focus, then copies the
 * shared view model's current focus target into the onboarding view model's focus event.
 */
package com.priveren.vc.ui.onboarding

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Moves accessibility focus onto the layout and announces it as focused before the focus event is
 * sent.
 */
internal class OnboardingContentAccessibilityFocus(
    private val layout: ConstraintLayout,
    private val activity: OnboardingActivity
) : () -> Unit {

    override fun invoke() {
        // move accessibility focus onto the layout
        layout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        // Runs after the focus action and before the view model update, so the event comes from a
        // layout that has just been asked to take focus.
        layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Passes the shared view model's current focus target on, so this screen's view model
        // knows where focus went.
        activity.onboardingViewModel.accessibilityFocusEvent.setValue(activity.sharedViewModel.accessibilityFocusTarget)
    }
}

/*
 * Looks up activity.viewModelStore on every call, which requires the activity to be attached to
 * its application first.
 */
package com.priveren.vc.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's own store, so view models live as long as the activity.
 */
class OnboardingViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * A factory supplier that reads the activity's default ViewModelProvider factory on each call
 * instead of capturing it at construction.
 */
package com.priveren.vc.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory, so view models are built the same way as without a
 * custom factory.
 */
class OnboardingSharedViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

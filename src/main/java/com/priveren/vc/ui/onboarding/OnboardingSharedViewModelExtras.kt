/*
 * Supplies CreationExtras for creating a view model. The producer and the activity's default are
 * read again on every call, so nothing is cached here.
 */
package com.priveren.vc.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A supplied producer wins; if it is null or returns null, the activity's default extras are used.
 */
class OnboardingSharedViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/*
 * Supplies CreationExtras for a view model lookup, preferring a caller-given producer.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class WebEnrollmentActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * Uses the activity's default extras both when no producer was passed and when the producer
     * returns null.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

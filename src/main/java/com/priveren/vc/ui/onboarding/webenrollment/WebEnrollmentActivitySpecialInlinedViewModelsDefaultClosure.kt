/*
 * Hands the activity's default ViewModelProvider.Factory to a view model lookup, read only when
 * invoked rather than at construction.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class WebEnrollmentActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

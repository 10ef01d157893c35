/*
 * Returns the activity's ViewModelStore as a no-argument function, so the store is fetched at call
 * time, not when constructed.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class WebEnrollmentActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

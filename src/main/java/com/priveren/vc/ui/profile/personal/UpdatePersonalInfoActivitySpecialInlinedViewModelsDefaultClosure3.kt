/*
 * Resolves CreationExtras by calling the optional producer first and falling back to the
 * activity's default creation extras.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// androidx.activity.ComponentActivity.getDefaultViewModelCreationExtras()
class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        var extras: CreationExtras? = null
        if (function != null) {
            extras = function.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // For example, with extrasProducer set to null, or to a lambda returning null, this line
        // runs and the activity defaults are returned.
        extras = activity.defaultViewModelCreationExtras
        return extras
    }
}

/*
 * Chooses CreationExtras from the optional producer, falling back to the activity's
 * defaultViewModelCreationExtras when the producer is null or returns null.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        var extras: CreationExtras? = null
        // A producer that returns non-null extras short-circuits here, so the activity defaults
        // are read only on the fallback path.
        if (function != null) {
            extras = function.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        extras = activity.defaultViewModelCreationExtras
        return extras
    }
}

/*
 * Supplies CreationExtras for building a ViewModel, preferring extras from an optional producer
 * and otherwise falling back to the activity's defaults.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class UpdateDosingScheduleActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val function = extrasProducer
        // A null producer and a producer that returns null both end at the activity's default
        // extras.
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}

/*
 * Produces CreationExtras for building a view model, preferring a caller-supplied producer and
 * otherwise using the activity's defaults.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class StayingOnScheduleActivitySpecialInlinedViewModelsDefaultClosure6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A present producer is called anew on each invoke, and its result is returned as is,
        // without merging in the activity's defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Produces CreationExtras for view-model creation, using the supplied producer's result when the
 * producer exists and returns non-null, otherwise the activity's default creation extras.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SymptomsLoggingReminderActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked rather than when it is constructed.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SymptomsLoggingReminderActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

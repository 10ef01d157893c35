/*
 * Returns the activity's ViewModelStore each time it is invoked, wherever a function producing a
 * store is expected.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SymptomsLoggingReminderActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

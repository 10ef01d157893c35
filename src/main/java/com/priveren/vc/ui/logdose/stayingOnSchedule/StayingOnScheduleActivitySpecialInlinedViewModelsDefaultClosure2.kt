/*
 * Wraps an activity as a no-argument function that returns its ViewModelStore, which holds the
 * activity's view models.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StayingOnScheduleActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * The store is looked up on every call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

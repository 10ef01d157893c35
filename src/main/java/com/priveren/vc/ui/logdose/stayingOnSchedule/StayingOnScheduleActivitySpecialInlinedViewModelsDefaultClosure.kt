/*
 * Wraps an activity as a no-argument function that returns its default ViewModelProvider.Factory.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class StayingOnScheduleActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read from the activity on each call, not captured once.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

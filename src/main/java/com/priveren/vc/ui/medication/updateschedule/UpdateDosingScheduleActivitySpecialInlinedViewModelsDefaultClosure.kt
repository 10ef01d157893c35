/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it from the
 * activity each time it is invoked.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UpdateDosingScheduleActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Supplies the activity's ViewModelStore on demand; each invocation reads the store from the
 * activity at call time.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UpdateDosingScheduleActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Supplies the activity's ViewModelStore as a no-argument function, read from the activity each
 * time it is invoked.
 */
package com.priveren.vc.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DashboardActivitySpecialInlinedViewModelsDefaultClosure2(private val componentActivity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}

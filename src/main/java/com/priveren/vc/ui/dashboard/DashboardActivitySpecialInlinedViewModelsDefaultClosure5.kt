/*
 * Returns the activity's viewModelStore when invoked, fetching it anew on each call instead of
 * caching it.
 */
package com.priveren.vc.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DashboardActivitySpecialInlinedViewModelsDefaultClosure5(private val componentActivity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}

/*
 * A function object that hands out the activity's own viewModelStore each time it is called.
 */
package com.priveren.vc.ui.logbookreport

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * View models are stored in the activity's store, so they live as long as the activity survives
 * configuration changes.
 */
class LogbookReportActivityVMStore(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Hands out the activity's own ViewModelStore each time it is invoked, so it fits anywhere a () ->
 * ViewModelStore producer is expected.
 */
package com.priveren.vc.ui.studyinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StudyInfoActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Return the ViewModelStore of the activity
        return activity.viewModelStore
    }
}

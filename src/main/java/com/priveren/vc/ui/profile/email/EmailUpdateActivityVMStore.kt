/*
 * Store provider for the view model lazy, which calls it when the view model is first read.
 */
package com.priveren.vc.ui.profile.email

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Scopes the ViewModel to this activity's store, so it survives configuration changes.
 */
class EmailUpdateActivityVMStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}

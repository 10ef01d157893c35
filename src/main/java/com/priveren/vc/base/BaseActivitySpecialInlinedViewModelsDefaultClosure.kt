/*
 * Supplies the activity's default ViewModel factory when invoked, so ViewModel creation can read
 * it lazily.
 */
package com.priveren.vc.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BaseActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

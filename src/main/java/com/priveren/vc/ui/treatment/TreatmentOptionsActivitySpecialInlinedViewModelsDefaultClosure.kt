/*
 * Supplies the activity's default ViewModelProvider factory as a no-argument function, which reads
 * it each time it is invoked.
 */
package com.priveren.vc.ui.treatment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TreatmentOptionsActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

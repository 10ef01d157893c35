/*
 * Returns the given activity's ViewModelStore as a no-argument function, reading it again on every
 * call.
 */
package com.priveren.vc.ui.treatment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TreatmentOptionsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}

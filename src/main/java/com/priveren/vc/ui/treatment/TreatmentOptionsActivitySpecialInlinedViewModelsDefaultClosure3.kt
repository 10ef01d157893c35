/*
 * Produces view-model creation extras. It uses the caller's producer when that producer exists and
 * returns non-null, and otherwise falls back to the activity's defaults.
 */
package com.priveren.vc.ui.treatment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TreatmentOptionsActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

/*
 * Produces CreationExtras for view model creation, preferring extras from an optional producer and
 * otherwise using the activity's defaults.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ForgotPasswordActivitySpecialInlinedViewModelsDefaultClosure3(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  public override fun `invoke`(): CreationExtras {
    val extras = extrasProducer?.invoke()
    // Falls back when the producer is absent or when it returns null.
    return extras ?: activity.defaultViewModelCreationExtras
  }
}

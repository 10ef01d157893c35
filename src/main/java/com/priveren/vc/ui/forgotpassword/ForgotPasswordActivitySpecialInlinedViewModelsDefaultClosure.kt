/*
 * Supplies the activity's default ViewModelProvider.Factory when called, reading it from the
 * activity on every call instead of keeping a copy.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ForgotPasswordActivitySpecialInlinedViewModelsDefaultClosure(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  public override fun `invoke`(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Returns the activity's own ViewModelStore each time it is called, so view models kept in that
 * store are held by that activity.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ForgotPasswordActivitySpecialInlinedViewModelsDefaultClosure2(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  public override fun `invoke`(): ViewModelStore = activity.viewModelStore
}

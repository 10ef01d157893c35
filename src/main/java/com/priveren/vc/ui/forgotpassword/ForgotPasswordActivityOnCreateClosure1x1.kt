package com.priveren.vc.ui.forgotpassword

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class ForgotPasswordActivityOnCreateClosure1x1(
  private val activity: ForgotPasswordActivity,
) : Function0<Unit> {
  public override fun `invoke`() {
    // Calls b on whatever Y0 returns for this activity.
    activity.Y0().b()
  }
}

package com.priveren.vc.ui.forgotpassword


internal class ForgotPasswordActivityOnCreateClosure1x1(
  private val activity: ForgotPasswordActivity,
) : () -> Unit {
  public override fun `invoke`() {
    // Calls b on whatever Y0 returns for this activity.
    activity.onBackPressedDispatcher.onBackPressed()
  }
}

package com.priveren.vc.ui.forgotpassword


internal class ForgotPasswordActivityOnCreateClosure1x1(
  private val activity: ForgotPasswordActivity,
) : () -> Unit {
  public override fun `invoke`() {
    // Passes the back press on to the activity's back dispatcher.
    activity.onBackPressedDispatcher.onBackPressed()
  }
}

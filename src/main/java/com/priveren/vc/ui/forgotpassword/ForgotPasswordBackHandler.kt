/*
 * A function object that calls the activity's onBackNavigation each time it is invoked.
 */
package com.priveren.vc.ui.forgotpassword


internal class ForgotPasswordBackHandler(
  private val activity: ForgotPasswordActivity,
) : () -> Unit {
  public override fun `invoke`() {
    // The activity's own back handling (the dispatcher would route back here).
    activity.onBackNavigation()
  }
}

/*
 * Reacts to the view model's email-sent result by clearing the view model's loading flag and
 * navigating the activity's controller to the resetEmailSuccessScreen route.
 */
package com.priveren.vc.ui.forgotpassword

import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM

internal class ForgotPasswordEmailSentObserver(
  private val vm: ForgotPasswordVM,
  private val activity: ForgotPasswordActivity,
) : (Boolean) -> Unit {
  /**
   * The sent value is ignored; any emission clears loading and moves on.
   */
  public override fun invoke(sent: Boolean) {
    vm.loading.set(false)
    // Loading is turned off before navigating to the success screen.
    activity.navController.navigate("resetEmailSuccessScreen", NavigateForgotPassword)
  }
}

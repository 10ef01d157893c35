/*
 * Wraps the activity's ForgotPasswordParentContainer composable as a function object, calling it
 * on each composition with the activity as receiver.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.compose.runtime.Composable

/**
 * Composable content for onCreate that renders the activity's parent container.
 */
internal class ForgotPasswordContent(
  private val activity: ForgotPasswordActivity,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    activity.ForgotPasswordParentContainer()
  }
}

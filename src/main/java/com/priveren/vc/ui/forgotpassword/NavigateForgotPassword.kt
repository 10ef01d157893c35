/*
 * Configures navigation to pop the back stack up to and including the forgotPassword route.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.navigation.NavOptionsBuilder

internal object NavigateForgotPassword : (NavOptionsBuilder) -> Unit {
  public override fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo("forgotPassword", ConfigurePopUpTo)
  }
}

/*
 * Makes a pop-up-to navigation option inclusive, so the target destination is popped too.
 */
package com.priveren.vc.ui.forgotpassword

import androidx.navigation.PopUpToBuilder

internal object ConfigurePopUpTo : (PopUpToBuilder) -> Unit {
  public override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}

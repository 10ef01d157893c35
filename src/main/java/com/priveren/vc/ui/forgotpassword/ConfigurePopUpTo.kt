package com.priveren.vc.ui.forgotpassword

import androidx.navigation.PopUpToBuilder

internal object ConfigurePopUpTo : (PopUpToBuilder) -> Unit {
  /**
   * Makes the pop inclusive, so the destination popped up to is removed as well.
   */
  public override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}

package com.priveren.vc.ui.forgotpassword

import androidx.navigation.PopUpToBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ConfigurePopUpTo : Function1<PopUpToBuilder, Unit> {
  /**
   * Makes the pop inclusive, so the destination popped up to is removed as well.
   */
  public override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}

package com.priveren.vc.ui.forgotpassword

import androidx.navigation.PopUpToBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ConfigurePopUpTo : Function1<PopUpToBuilder, Unit> {
  /**
   * Passes true to the builder's c method; what that flag means is not visible here.
   */
  public override fun invoke(builder: PopUpToBuilder): Unit = builder.setInclusive(true)
}

package com.priveren.vc.ui.forgotpassword

import androidx.navigation.NavOptionsBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object NavigateForgotPassword : Function1<NavOptionsBuilder, Unit> {
  public override fun invoke(builder: NavOptionsBuilder) {
    // Navigation options that pop back to the "forgotPassword" route, configured by
    // ConfigurePopUpTo.
    builder.popUpTo("forgotPassword", ConfigurePopUpTo)
  }
}

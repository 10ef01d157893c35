/*
 * Supplies the activity's ViewModelStore, reading it from the activity on each invoke.
 */
package com.priveren.vc.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class SplashActivityStoreLambda(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke() = activity.viewModelStore

}

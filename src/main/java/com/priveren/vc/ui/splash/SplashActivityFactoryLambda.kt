/*
 * Supplies the activity's default ViewModelProvider.Factory, reading the property afresh on each
 * invoke.
 */
package com.priveren.vc.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class SplashActivityFactoryLambda(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke() = activity.defaultViewModelProviderFactory
}

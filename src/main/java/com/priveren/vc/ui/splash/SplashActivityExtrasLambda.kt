/*
 * Yields the given CreationExtras producer's result when one was supplied, else the activity's
 * default creation extras.
 */
package com.priveren.vc.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class SplashActivityExtrasLambda(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
                // The producer is called on every invoke, and its result is never replaced by the
                // default.
                return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
              }

}

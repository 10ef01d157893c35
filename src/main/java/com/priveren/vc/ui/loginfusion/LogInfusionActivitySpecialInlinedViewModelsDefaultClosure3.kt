/*
 * Supplies CreationExtras for building a ViewModel, preferring a caller-provided producer and
 * falling back to the activity's default extras.
 */
package com.priveren.vc.ui.loginfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class LogInfusionActivitySpecialInlinedViewModelsDefaultClosure3(
    val extrasProducer: Function0<CreationExtras?>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The default is also used when the producer exists but returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

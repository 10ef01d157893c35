package com.priveren.vc.ui.loginfusion.updateInfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies CreationExtras for view model creation, preferring the caller's producer when one is
 * given.
 */
class UpdateInfusionActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when there is no producer or it yields null
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            // A null result from the producer is treated like no producer, so the activity's
            // defaults are used.
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}

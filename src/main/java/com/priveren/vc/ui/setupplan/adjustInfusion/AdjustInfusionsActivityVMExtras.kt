package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces [CreationExtras] for creating/obtaining a [androidx.lifecycle.ViewModel].
 *
 * If no explicit [extrasProducer] is provided, or it yields nothing, the activity's
 * [defaultViewModelCreationExtras] are used.
 */
class AdjustInfusionsActivityVMExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * A null producer and a producer returning null both fall back to the activity's default
     * extras, so callers never receive a null value.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

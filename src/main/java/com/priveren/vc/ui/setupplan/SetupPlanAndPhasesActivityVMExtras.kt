/*
 * Gives view model lookup its creation extras, preferring a caller's producer and falling back to
 * the activity's default extras.
 */
package com.priveren.vc.ui.setupplan

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the caller's extras when the producer exists and returns non-null; otherwise uses the
 * activity defaults.
 */
class SetupPlanAndPhasesActivityVMExtras(
    private val extrasProducer: (() -> CreationExtras?)?, private val owner: ComponentActivity
) : () -> CreationExtras {
    /**
     * A producer that returns null is treated like no producer at all, so the default extras are
     * used.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}

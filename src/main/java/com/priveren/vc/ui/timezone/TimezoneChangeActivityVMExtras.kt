package com.priveren.vc.ui.timezone

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the ViewModel creation extras, falling back to the activity's defaults.
 *
 * @param extrasProducer lambda to create extras
 * @param parent the ComponentActivity instance
 */
class TimezoneChangeActivityVMExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val parent: ComponentActivity
) : () -> CreationExtras {
    /**
     * A null producer, or one absent, falls back to the activity's default extras.
     */
    override fun invoke(): CreationExtras {
        // The producer wins when given; the activity defaults are read only if extrasProducer is
        // null.
        return extrasProducer?.invoke() ?: parent.defaultViewModelCreationExtras
    }
}

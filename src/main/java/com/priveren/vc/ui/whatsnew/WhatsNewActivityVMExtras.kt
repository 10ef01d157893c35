/*
 * This is the extras argument of the activity's lazy view-model lookup. It is read on each call,
 * and the activity's defaults are read only when no producer is given.
 */
package com.priveren.vc.ui.whatsnew

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras producer of the activity's view model: the given producer's extras, else the activity's
 * default creation extras.
 */
internal class WhatsNewActivityVMExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

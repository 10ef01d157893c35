package com.priveren.vc.ui.firsttimeuser

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for a ViewModel lookup. A non-null result from the producer always wins
 * over the activity's defaults, even when that result holds no entries.
 */
class FirstTimeUserExperienceActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?,
                                                                              private val activity: ComponentActivity) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

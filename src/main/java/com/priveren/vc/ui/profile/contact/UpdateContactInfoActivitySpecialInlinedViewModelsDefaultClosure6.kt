/*
 * Supplies CreationExtras for a ViewModel, preferring what an optional producer returns.
 */
package com.priveren.vc.ui.profile.contact

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class UpdateContactInfoActivitySpecialInlinedViewModelsDefaultClosure6(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Without a producer, or when it returns null, the activity's default extras are returned.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

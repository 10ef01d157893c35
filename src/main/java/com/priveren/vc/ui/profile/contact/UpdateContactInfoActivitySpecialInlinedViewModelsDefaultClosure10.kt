/*
 * Hands back the activity's default ViewModelProvider factory when invoked, reading it at each
 * call rather than at construction time.
 */
package com.priveren.vc.ui.profile.contact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UpdateContactInfoActivitySpecialInlinedViewModelsDefaultClosure10(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

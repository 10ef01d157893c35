package com.priveren.vc.ui.studyinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class StudyInfoActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Extras come from extrasProducer when it is set and returns non-null; otherwise the
     * activity's default creation extras are used.
     */
    override fun invoke(): CreationExtras {
        // Use the provided extrasProducer or default to the activity's default CreationExtras
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

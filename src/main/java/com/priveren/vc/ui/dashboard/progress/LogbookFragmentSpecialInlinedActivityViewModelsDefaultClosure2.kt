/*
 * Yields CreationExtras for view model creation. It uses the extrasProducer result when that
 * producer exists and returns non-null, and otherwise the host activity's default extras.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    internal val extrasProducer: Function0<CreationExtras>?,
    internal val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If extrasProducer is null or returns null, requireActivity is reached, and it throws
        // when the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

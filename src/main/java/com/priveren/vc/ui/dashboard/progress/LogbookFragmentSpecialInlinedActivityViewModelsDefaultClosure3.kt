/*
 * Supplies the host activity's default ViewModelProvider.Factory, looked up on each invoke. The
 * fragment must be attached at that time, or requireActivity throws.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    internal val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

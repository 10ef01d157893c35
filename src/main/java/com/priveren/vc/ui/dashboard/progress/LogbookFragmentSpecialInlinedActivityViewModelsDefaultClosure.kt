/*
 * Supplies the ViewModelStore of the fragment's host activity. requireActivity throws if the
 * fragment has no activity, so invoke only while it is attached.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    internal val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

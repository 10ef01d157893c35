package com.priveren.vc.ui.dashboard.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PlanFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when no producer is given or it yields none
        val result =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        return result
    }
}

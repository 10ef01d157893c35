/*
 * Forwards to the wrapped owner producer with no caching, so every invocation runs that producer
 * again.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.lifecycle.ViewModelStoreOwner

class ScheduleImportanceFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

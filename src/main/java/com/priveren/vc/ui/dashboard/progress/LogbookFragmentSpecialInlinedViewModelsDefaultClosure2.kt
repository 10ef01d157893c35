/*
 * Calls ownerProducer on every invoke without caching, so separate calls may return different
 * ViewModelStoreOwner instances.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedViewModelsDefaultClosure2(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

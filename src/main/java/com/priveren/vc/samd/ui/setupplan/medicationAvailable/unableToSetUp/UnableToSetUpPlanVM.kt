/*
 * A view model whose only behaviour is setting the inherited dispatcher to the injected one at
 * construction.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp

import com.priveren.vc.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

class UnableToSetUpPlanVM(
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    init {
        dispatcher = ioDispatcher
    }
}

/*
 * Click handler for the secondary button, which in this flow is the delete action. It records
 * TAP_DELETE and then emits navigateEvent for observers to act on.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM

internal class UpdateInfusionDeleteClick(private val vm: UpdateInfusionVM) : () -> Unit {

    /**
     * The delete tap is tracked before the navigate event is emitted. The navigation itself is
     * left to the observer.
     */
    override fun invoke() {
        vm.baseUtilityProvider.trackEvent(vm.screenType, EventType.TAP_DELETE)
        vm.navigateEvent.setValue(Unit)
    }
}

/*
 * Click handler for the primary button. It records the analytics event and emits dateUpdatedEvent,
 * leaving the reaction to that event's observers.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM

internal class UpdateInfusionContinueClick(private val vm: UpdateInfusionVM) : () -> Unit {

    /**
     * The continue tap is tracked before the date-updated event is emitted.
     */
    override fun invoke() {
        vm.baseUtilityProvider.trackEvent(vm.screenType, EventType.TAP_CONTINUE)
        vm.dateUpdatedEvent.setValue(Unit)
    }
}

/*
 * Click handler for the update-infusion close button. It holds only the view model and does all
 * its work through it on each tap.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM

internal class UpdateInfusionCloseClick(private val vm: UpdateInfusionVM) : () -> Unit {

    /**
     * Tracks the close tap first, then fires the close event, so analytics is recorded even if
     * closing tears down the screen.
     */
    override fun invoke() {
        vm.baseUtilityProvider.trackEvent(vm.screenType, EventType.TAP_CLOSE)
        // closeEvent is fired with call(), which carries no value, unlike the other handlers'
        // setValue(Unit).
        vm.closeEvent.call()
    }
}

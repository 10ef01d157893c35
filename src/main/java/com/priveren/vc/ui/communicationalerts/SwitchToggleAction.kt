/*
 * Adapts the switch callback into a no-argument function that first reports the view model's
 * current notification and then toggles its expanded state.
 */
package com.priveren.vc.ui.communicationalerts

import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import notification.CnaNotification

internal class SwitchToggleAction(
    private val switchToggle: (CnaNotification) -> Unit,
    private val communicationAlertsVM: CommunicationAlertsVM
) : () -> Unit {

    override fun invoke() {
        switchToggle(communicationAlertsVM.cnaNotification)
        communicationAlertsVM.toggleExpanded()
    }
}

/*
 * Exposes the decline and exit dialogs for HIPAA signing, each fetched from the configurator on
 * every access.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa

import app.events2.EventDialog
import com.priveren.vc.common.base.BaseViewModel

class HipaaSigningVM(private val hipaaConfigurator: HipaaOnboarding) : BaseViewModel() {

    val signAction: EventDialog?
        get() = hipaaConfigurator.getDeclineSigningAlert()
    val secondaryAction: EventDialog?
        get() = hipaaConfigurator.getExitSigningAlert()
}

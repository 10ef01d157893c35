/*
 * Exposes four display strings, each read once from the given strings object when the view model
 * is created.
 */
package com.priveren.vc.common.ui.logdose.cai.offline

import com.priveren.vc.common.base.BaseViewModel
import evveza.EvveZaStrings

class CAIOfflineVM(private val configurator: EvveZaStrings) : BaseViewModel() {

    val title = configurator.title
    val subtitle = configurator.subtitle
    val message = configurator.primaryButtonTitle
    val buttonText = configurator.secondaryButtonTitle
}

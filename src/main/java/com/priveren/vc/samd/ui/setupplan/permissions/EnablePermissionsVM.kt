/*
 * Passes the enable-permissions texts to the screen through getters that query the configurator on
 * each read; only the location body depends on the build provider's legacy check.
 */
package com.priveren.vc.samd.ui.setupplan.permissions

import com.priveren.vc.common.base.BaseViewModel
import version.BuildVersionProvider

class EnablePermissionsVM(
    private val configurator: EnablePermissionsConfigurator,
    private val buildVersionProvider: BuildVersionProvider
) : BaseViewModel() {
    val buttonText get() = configurator.getButtonText()
    val bluetoothBody get() = configurator.getBluetoothBody()
    val locationBody
        get() =
            if (buildVersionProvider.isLegacyVersion()) {
                configurator.getLocationBody()
            } else {
                "${
                    configurator.getLocationBody()
                } ${configurator.getLocationDesc()}"
            }
    val iosTitle get() = configurator.getIosTitle()
    val androidTitle get() = configurator.getAndroidTitle()
    val nextButtonText get() = configurator.getNextButtonText()
}

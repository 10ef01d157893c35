/*
 * Supplies the enable-permissions screen's texts from the medicationPlanSetup config module. The
 * module is looked up once, on the first getter call, and every later call reuses it. Each getter
 * reads one dotted path under enablePermissions.text. It returns an empty string when the module
 * or the path gives null, so callers never receive null.
 */
package com.priveren.vc.samd.ui.setupplan.permissions

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class EnablePermissionsConfigurator(private val configManager: ConfigManager) {
    private val medicationPlanLazy = lazyNoSync { configManager.getModule("medicationPlanSetup") }
    private val medicationPlan get() = medicationPlanLazy.value

    fun getButtonText() = medicationPlan?.getStringByPath("enablePermissions.text.btn") ?: ""
    fun getBluetoothBody() = medicationPlan?.getStringByPath("enablePermissions.text.lblBluetoothBody") ?: ""
    fun getLocationBody() = medicationPlan?.getStringByPath("enablePermissions.text.lblLocationBody") ?: ""
    fun getLocationDesc() = medicationPlan?.getStringByPath("enablePermissions.text.lblLocationDesc") ?: ""
    fun getIosTitle() = medicationPlan?.getStringByPath("enablePermissions.text.lblTitle.ios") ?: ""
    fun getAndroidTitle() = medicationPlan?.getStringByPath("enablePermissions.text.lblTitle.android") ?: ""
    fun getNextButtonText() = medicationPlan?.getStringByPath("enablePermissions.text.btnNext") ?: ""
}

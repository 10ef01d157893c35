/*
 * Exposes configurator lookups to the UI and checks URLs against the allowed host list.
 */
package com.priveren.vc.nonsamd.ui.onboarding.webenrollment

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.isHostAuthorized
import java.net.URI

class WebEnrollmentVM(private val webEnrollmentConfigurator: WebEnrollmentConfigurator) : BaseViewModel() {

    fun getAllowedHostNames() = webEnrollmentConfigurator.getAllowedHostNames()
    fun getEditsNotSavedAlert() = webEnrollmentConfigurator.getEditsNotSavedAlert()
    fun getRegistrationCancelAlert() = webEnrollmentConfigurator.getRegistrationCancelAlert()
    /**
     * Malformed input makes URI throw, and a relative URI such as "/path" has no host. Both cases
     * yield "", as does an unauthorized host. The host list is re-read on each call.
     */
    fun filterAllowedUrl(url: String) = runCatching { URI(url).host }.getOrNull().let { host ->
        if (host != null && host.isHostAuthorized(getAllowedHostNames()))
            url
        else
            ""
    }
}

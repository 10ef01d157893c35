/*
 * Assembles the web-enrollment address from the stored condition and program selections, the user
 * id, and the configured enrollment URL and mmn number. The formatted parameters are then passed
 * to UrlBuilder together with that URL.
 */
package com.priveren.vc.nonsamd.ui.onboarding.webenrollment

import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.nonsamd.repository.user.UserRepository
import device.BuildDeviceInfo
import device.UrlBuilder
import kotlinx.coroutines.runBlocking

class WebEnrollmentHelper(
    private val webEnrollmentConfigurator: WebEnrollmentConfigurator,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager,
    private val buildDeviceInfo: BuildDeviceInfo,
) {

    companion object

    // Blocks the calling thread until the user id has been fetched
    fun getWebEnrollmentUrl() = runBlocking {
        // Unset preferences become empty strings, so the map never holds null for these two
        // values.
        val indication = preferenceManager.getString("selected_condition").orEmpty()
        val brandProgram = preferenceManager.getString("selected_program").orEmpty()
        val lc3Id = userRepository.getUserId()
        val enrollmentUrl = webEnrollmentConfigurator.getEnrollmentUrl()
        // mmnNumber and the base URL fall back to empty strings when the configuration lacks them.
        val params = mapOf(
            "brandProgram" to brandProgram,
            "indication" to indication,
            "mmnNumber" to webEnrollmentConfigurator.getMmnNumber(),
            "lc3Id" to lc3Id
        )
        UrlBuilder.build(enrollmentUrl, buildDeviceInfo.formatParams(params))
    }
}

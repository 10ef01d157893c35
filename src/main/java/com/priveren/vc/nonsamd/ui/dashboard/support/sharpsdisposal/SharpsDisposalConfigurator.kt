/*
 * Supplies the sharps disposal screens with their text by reading fixed paths from the support,
 * registration and account modules of ConfigManager. Each getter returns an empty string when its
 * module or path is missing. The three modules come through the lazyNoSync delegate, while the
 * program name and back icon are read in the constructor. Two description getters fill
 * placeholders: the enrolled one with the program name fetched at call time, and the not-enrolled
 * one with the program and generic name fetched at construction.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceBrandAppName
import com.priveren.vc.common.extensions.replaceProgramAndGenericName
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus

class SharpsDisposalConfigurator(private val configManager: ConfigManager) {

    private val supportModule by lazyNoSync {
        configManager.getModule("support")
    }

    private val registrationModule by lazyNoSync {
        configManager.getModule("registration")
    }

    private val accountModule by lazyNoSync {
        configManager.getModule("account")
    }

    private val programName: String = configManager.getProgramAndGenericName()
    private val navBackIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""

    fun getNavBackIcon(): String {
        return navBackIcon
    }

    /**
     * The body text always comes from the registration module, whatever the enrollment status.
     */
    fun getMailingBodyText(): String {
        return registrationModule
            ?.getStringByPath("component.mailingAddressEntry.text.lblBodySharpsDisposal")
            .orEmpty()
    }

    /**
     * Only NOT_ENROLLED uses the registration title. Any other status, null included, uses the
     * account module's update-address title, so an enrolled user sees the update title.
     */
    fun getMailingTitle(enrollmentStatus: SupportServiceEnrollmentStatus?): String {
        return when (enrollmentStatus) {
            SupportServiceEnrollmentStatus.NOT_ENROLLED -> registrationModule?.getStringByPath("component.mailingAddressEntry.text.lblTitleSharpsDisposal")
            else -> accountModule?.getStringByPath("component.profile.component.updateMailingAddress.text.lblTitle")
        }.orEmpty()
    }

    /**
     * This fills the brand app name placeholder with getProgramName read at each call, unlike
     * getNotEnrolledDescription, which uses the cached programName.
     */
    fun getEnrolledDescription(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.other.enrolled.text.lblDescription")
            ?.replaceBrandAppName(configManager.getProgramName())
            .orEmpty()
    }

    fun getCallButtonText(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.text.btnCall")
            .orEmpty()
    }

    fun getEnrolledHeader(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.other.enrolled.text.lblHeader")
            .orEmpty()
    }

    fun getNotEnrolledDescription(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.other.notEnrolled.text.lblDescription")
            ?.replaceProgramAndGenericName(programName)
            .orEmpty()
    }

    fun getRequestDisposalButton(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.other.notEnrolled.text.btnRequestDisposal")
            .orEmpty()
    }

    fun getNotEnrolledHeader(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.other.notEnrolled.text.lblHeader")
            .orEmpty()
    }

    fun getTitle(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.text.lblTitle")
            .orEmpty()
    }

    /**
     * This text is taken from the account profile section, not from the sharps disposal config.
     */
    fun getUpdateButtonText(): String {
        return accountModule
            ?.getStringByPath("component.profile.text.btnUpdate")
            .orEmpty()
    }

    fun getConfirmButtonText(): String {
        return supportModule
            ?.getStringByPath("component.supportServicesInfo.other.sharpsDisposal.text.btnConfirm")
            .orEmpty()
    }

    companion object
}

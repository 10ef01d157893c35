/*
 * Exposes the summary banner's texts and visibility to the UI by passing each call to
 * SummaryBannerConfigurator. Nothing is cached, so every read queries the configuration and flags
 * again.
 */
package com.priveren.vc.nonsamd.ui.summaryBanner

import com.priveren.vc.common.base.BaseViewModel

class SummaryBannerVM(
    private val summaryBannerConfigurator: SummaryBannerConfigurator
) : BaseViewModel() {
    fun getSummaryText(): String? = summaryBannerConfigurator.getSelectedProgramSummary()

    /**
     * Shows the banner only when both flags are on; if the first is off, the second is never
     * checked.
     */
    fun getSafetyPurposeBannerVisibility(): Boolean =
        summaryBannerConfigurator.isSafetyAndPurposeEnabled() &&
            summaryBannerConfigurator.isSafetyPurposeSummaryBannerEnabled()

    val isSafetyPurposeBannerVisible: Boolean
        get() = getSafetyPurposeBannerVisibility()

    fun getSummaryAndWarningText(): String = summaryBannerConfigurator.getSelectedProgramSummaryAndWarning()
}

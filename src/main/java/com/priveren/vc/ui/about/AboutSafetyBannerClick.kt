/*
 * Click handler for the About screen's safety banner. It logs TAP_SAFETY for the given screen and,
 * when summary text is present, hands that text to the shared URL click manager.
 */
package com.priveren.vc.ui.about

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM

internal class AboutSafetyBannerClick(private val baseUtilityProvider: BaseUtilityProvider, private val screenType: ScreenType,
                          private val summaryBannerVM: SummaryBannerVM) : Function0<Unit> {
    /**
     * The tap is logged before the banner text is checked, so it is recorded even when there is no
     * text to open.
     */
    override fun invoke() {
        //Analytics
        baseUtilityProvider.logAnalyticsEvent(screenType, EventType.TAP_SAFETY)
        // A null summaryText skips the URL handling and the tap does nothing more.
        summaryBannerVM.summaryText?.let {
            // The text is passed to handleUrl as it is, with no parsing here.
            baseUtilityProvider.urlClickManager.handleUrl(it)
        }
    }
}

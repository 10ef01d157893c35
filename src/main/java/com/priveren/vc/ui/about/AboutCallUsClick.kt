package com.priveren.vc.ui.about

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.nonsamd.ui.about.AboutVM

/**
 * Click listener that logs the call-us tap and hands the number held by [aboutVM] to
 * [onPhoneNumberIconClick], if there is one.
 */
internal class AboutCallUsClick(
    private val baseUtilityProvider: BaseUtilityProvider,
    private val screenType: ScreenType,
    private val aboutVM: AboutVM,
    private val onPhoneNumberIconClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        baseUtilityProvider.logAnalyticsEvent(screenType, EventType.TAP_CALL_US)
        // A null value skips the callback, but the tap has already been logged by then.
        aboutVM.copyright.get()?.let { onPhoneNumberIconClick(it) }
    }
}

/*
 * Bundles two calls on one SymptomBaselineVM into a () -> Unit, so it can be given directly as a
 * click lambda; the view model is held for the handler's whole lifetime.
 */
package com.priveren.vc.ui.symptombaseline

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM

/**
 * Information card handler: the TAP_INFO analytics event is posted before the info card click.
 */
internal class EditSymptomBaselineInfoCardClick(
    private val symptomBaselineVM: SymptomBaselineVM,
) : () -> Unit {
    override fun invoke() {
        symptomBaselineVM.postAnalyticsEvent(EventType.TAP_INFO)
        symptomBaselineVM.onClickEvents(SymptomBaselineEvent.InfoCardClick)
    }
}

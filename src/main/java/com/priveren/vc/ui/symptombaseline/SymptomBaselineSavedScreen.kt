/*
 * Renders the shared SuccessScreen with its title, subtitle and button text read from properties
 * of SymptomBaselineVM, and routes both of its click callbacks back into that same view model. The
 * composable keeps no state of its own, so what it shows and what each tap does depend only on the
 * view model passed in.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.compose.runtime.Composable

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * In each callback, the analytics event is posted before the click event is dispatched, so the tap
 * is recorded before the view model handles it.
 */
@Composable
fun SymptomBaselineSavedScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    symptomBaselineVM: SymptomBaselineVM,
) {
    // The primary button logs TAP_LOGBOOK and sends LogbookClick. The secondary button logs TAP_DONE
    // and sends DoneClick.
    SuccessScreen(
        composeComponents,
        composeBinding,
        title = symptomBaselineVM.symptomBaselineSave,
        subTitle = symptomBaselineVM.symptomBaselineDelete,
        buttonText = symptomBaselineVM.symptomBaselineAdded,
        baseUtilityProvider = symptomBaselineVM.baseUtilityProvider,
        onDeeplinkClick = {
            symptomBaselineVM.postAnalyticsEvent(EventType.TAP_LOGBOOK)
            symptomBaselineVM.onClickEvents(SymptomBaselineEvent.LogbookClick)
        },
        onButtonClick = {
            symptomBaselineVM.postAnalyticsEvent(EventType.TAP_DONE)
            symptomBaselineVM.onClickEvents(SymptomBaselineEvent.DoneClick)
        },
    )
}

/*
 * Forms the save button's click handler by wrapping a carousel and a baseline view model in a ()
 * -> Unit. It keeps no state of its own, so each tap repeats all three calls.
 */
package com.priveren.vc.ui.symptombaseline

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM

internal class EditSymptomBaselineSaveClick(
    private val updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    private val symptomBaselineVM: SymptomBaselineVM,
) : () -> Unit {
    /**
     * Symptoms are saved before the SaveClick event, then TAP_CONFIRM analytics is posted.
     */
    override fun invoke() {
        updateCarouselSymptomsVM.saveSymptoms()
        symptomBaselineVM.onClickEvents(SymptomBaselineEvent.SaveClick)
        symptomBaselineVM.postAnalyticsEvent(EventType.TAP_CONFIRM)
    }
}

/*
 * Handles a tap on a symptom record. It loads the record's config id, the record itself and its
 * quantity into the carousel view model and resets the changed flag. It then navigates to the
 * SymptomEdit route and notifies the baseline view model. Both view models and the nav controller
 * are fixed at construction, so one instance serves every tap.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.navigation.NavController
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM

/**
 * Opens the edit screen for a tapped record after priming the carousel view model with that
 * record.
 */
internal class EditSymptomBaselineRecordClick(
    private val updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    private val navController: NavController,
    private val symptomBaselineVM: SymptomBaselineVM,
) : (SymptomRecord) -> Unit {
    override fun invoke(record: SymptomRecord) {
        with(record) {
            // Assigning value is synchronous, unlike the postValue calls below, so this must run
            // on the main thread.
            updateCarouselSymptomsVM.reviewMessage.value = symptomConfigId
            updateCarouselSymptomsVM.isChanged.postValue(false)
            updateCarouselSymptomsVM.selectedRecord.postValue(record)
            // Selected and initial quantity start equal, matching changedLive set to false. toInt
            // truncates, e.g. 2.7 becomes 2; a null quantity stays null.
            updateCarouselSymptomsVM.selectedQuantity.postValue(symptomValueQuantity?.toInt())
            updateCarouselSymptomsVM.initialQuantity.postValue(symptomValueQuantity?.toInt())
            // Navigation happens before onSymptomSelected, so the edit destination is already
            // requested when the baseline view model is told.
            navController.navigate("SymptomEdit")
            symptomBaselineVM.onSymptomSelected(symptomConfigId)
        }
    }
}

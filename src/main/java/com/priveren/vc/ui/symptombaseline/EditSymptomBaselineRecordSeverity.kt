/*
 * Returns the severity as a float by asking the carousel view model for its copy of the given
 * record. For example, a copy holding 3.0 gives 3.0, while no copy or a null quantity on the copy
 * falls through to the given record.
 */
package com.priveren.vc.ui.symptombaseline

import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM

/**
 * Supplies the severity to display, preferring the carousel's copy of the record, which may hold
 * an unsaved edit.
 */
internal class EditSymptomBaselineRecordSeverity(
    private val updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    private val symptomRecord: SymptomRecord,
) : () -> Float {
    override fun invoke(): Float {
        val foundRecord = updateCarouselSymptomsVM.findRecord(symptomRecord)
        val foundQuantity = foundRecord?.symptomValueQuantity
        return when {
            foundQuantity != null -> {
                foundQuantity
            }

            else -> {
                /**
                 * Falls back to the given record's quantity, or 0 when it has none.
                 */
                symptomRecord.symptomValueQuantity ?: 0f
            }
        }
    }

}

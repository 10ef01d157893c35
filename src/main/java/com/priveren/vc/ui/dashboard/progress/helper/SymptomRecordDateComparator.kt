/*
 * Orders symptom records by dateString, largest first, comparing raw text so the string format
 * decides the order.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.SymptomRecord

class SymptomRecordDateComparator : Comparator<SymptomRecord> {
    override fun compare(first: SymptomRecord, second: SymptomRecord): Int =
        compareValues(second.dateString, first.dateString)
}

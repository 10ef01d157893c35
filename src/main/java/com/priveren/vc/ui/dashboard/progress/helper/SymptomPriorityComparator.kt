/*
 * Orders symptom records by ascending priority, looked up by symptomConfigId. An absent map, an
 * unmapped id or a null priority sorts first.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.SymptomRecord

class SymptomPriorityComparator(private val priorities: Map<String, Int?>?) : Comparator<SymptomRecord> {
    override fun compare(o1: SymptomRecord, o2: SymptomRecord): Int =
        compareValues(priorities?.get(o1.symptomConfigId), priorities?.get(o2.symptomConfigId))
}

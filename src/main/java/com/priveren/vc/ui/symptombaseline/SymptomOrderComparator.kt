package com.priveren.vc.ui.symptombaseline

import com.priveren.vc.common.db.entity.SymptomRecord
import kotlin.comparisons.compareValues

/**
 * Orders symptom records by the position the map gives their config id.
 */
class SymptomOrderComparator<T>(private val map: Map<String?, Int>?) : java.util.Comparator<T> {
    /**
     * With a null map every pair is equal, so a stable sort keeps the input order. Ids absent from
     * the map compare as null, and compareValues sorts null first. Anything other than a
     * SymptomRecord throws ClassCastException.
     */
    override fun compare(o1: T?, o2: T?): Int {
        return when {
            map == null -> {
                0
            }

            else -> {
                compareValues(
                    map[(o1 as SymptomRecord).symptomConfigId],
                    map[(o2 as SymptomRecord).symptomConfigId])
            }
        }
    }
}

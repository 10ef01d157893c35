package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import com.priveren.vc.common.db.entity.SymptomRecord

// Orders symptom records by the position mapped to their symptom config id
class SymptomOrderComparatorAlt<T>(private val map: Map<String?, Int>?) :
    Comparator<Any> {
    /**
     * Same ordering as SymptomOrderComparator: records with unmapped ids come first, and a
     * non-SymptomRecord argument throws ClassCastException.
     */
    override fun compare(o1: Any, o2: Any): Int =
        compareValues((o1 as SymptomRecord).symptomConfigId.let { map?.get(it) }, map?.get((o2 as SymptomRecord).symptomConfigId))
}

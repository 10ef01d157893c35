package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import com.priveren.vc.common.db.entity.SymptomRecord

// Orders symptom records by the position their config id has in the given map.
class SymptomOrderComparator<T>(private val map: Map<String?, Int>?) : Comparator<T> {

    /**
     * Records whose id is missing from the map, or a null map, give a null order, and
     * compareValues puts nulls first. Each argument is cast to SymptomRecord, so any other T
     * throws ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        val firstOrder = map?.get((first as SymptomRecord).symptomConfigId)
        val secondOrder = map?.get((second as SymptomRecord).symptomConfigId)
        return compareValues(firstOrder, secondOrder)
    }

}

/*
 * Sorts symptom records newest first by comparing createdTimestamp with the two arguments swapped.
 */
package com.priveren.vc.nonsamd.repository.symtomRecord

import com.priveren.vc.common.db.entity.SymptomRecord

class DescendingTimestampComparator : Comparator<SymptomRecord> {
    override fun compare(a: SymptomRecord, b: SymptomRecord): Int = compareValues(b.createdTimestamp, a.createdTimestamp)
}

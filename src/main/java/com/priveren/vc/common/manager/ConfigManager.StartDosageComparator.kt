/*
 * Orders pairs by their regimen's startDosageNumber; the first element is ignored.
 */
package com.priveren.vc.common.manager

import com.priveren.digh.ltshared.medical.dosage.DosageRegimen

/* comparator for sorting by dosage startDosageNumber */
class StartDosageComparator<T> : Comparator<Pair<T, DosageRegimen>> {
    override fun compare(o1: Pair<T, DosageRegimen>, o2: Pair<T, DosageRegimen>): Int {
        // Ties return zero, so stable sorts keep their original order.
        return compareValues(o1.second.startDosageNumber, o2.second.startDosageNumber)
    }
}

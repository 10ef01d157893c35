/*
 * Sorts doses with the largest dosageDate first by passing the second dose's date to compareValues
 * before the first's.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.Dosage

class DosageDateComparator : Comparator<Dosage> {
    override fun compare(first: Dosage, second: Dosage): Int =
        compareValues(second.dosageDate, first.dosageDate)
}

/*
 * Orders doses by dosageDate in descending order, because compareValues receives the second dose's
 * date before the first's.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.Dosage

class DosageDateReverseComparator : Comparator<Dosage> {
    override fun compare(first: Dosage, second: Dosage): Int =
        compareValues(second.dosageDate, first.dosageDate)
}

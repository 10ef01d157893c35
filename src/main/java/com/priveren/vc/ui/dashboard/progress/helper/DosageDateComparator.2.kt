/*
 * Orders Dosage entries by ascending dosageDate, and any null date sorts first.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.Dosage

class DosageDateComparator : Comparator<Dosage> {
    override fun compare(o1: Dosage, o2: Dosage): Int = compareValues(o1.dosageDate, o2.dosageDate)
}

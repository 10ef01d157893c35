/*
 * Orders Dosage objects by dosageDate; any other argument, null included, fails the cast.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.vc.common.db.entity.Dosage

class DosageDateComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?
    ) = compareValues((o1 as Dosage).dosageDate, (o2 as Dosage).dosageDate)
}

/*
 * Orders Infusion objects by infusionDate, with a null date sorting before any set date.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.vc.common.db.entity.Infusion

class InfusionDateComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?
    ) = compareValues((o1 as Infusion).infusionDate, (o2 as Infusion).infusionDate)
}

/*
 * Orders MedicationRequest objects by eventTime; a null eventTime sorts first, and
 * non-MedicationRequest arguments fail the cast.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.vc.common.db.entity.MedicationRequest

class EventTimeComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as MedicationRequest).eventTime, (o2 as MedicationRequest).eventTime)
    }
}

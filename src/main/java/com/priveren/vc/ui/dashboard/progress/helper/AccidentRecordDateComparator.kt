/*
 * Orders accident records by dateString, largest first, comparing the strings as text rather than
 * as parsed dates.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.AccidentRecord

class AccidentRecordDateComparator : Comparator<AccidentRecord> {
    override fun compare(first: AccidentRecord, second: AccidentRecord): Int =
        compareValues(second.dateString, first.dateString)
}

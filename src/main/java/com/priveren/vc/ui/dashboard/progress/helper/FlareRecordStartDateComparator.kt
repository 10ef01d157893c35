/*
 * Orders flare records by startDateString, largest first, comparing the strings as text rather
 * than as parsed dates.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.FlareRecord

class FlareRecordStartDateComparator : Comparator<FlareRecord> {
    override fun compare(first: FlareRecord, second: FlareRecord): Int =
        compareValues(second.startDateString, first.startDateString)
}

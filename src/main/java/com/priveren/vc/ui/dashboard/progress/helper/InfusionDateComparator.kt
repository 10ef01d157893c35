/*
 * Orders infusions by infusionDate in descending order, because compareValues gets the second
 * record's date before the first's.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.Infusion

class InfusionDateComparator : Comparator<Infusion> {
    override fun compare(first: Infusion, second: Infusion): Int =
        compareValues(second.infusionDate, first.infusionDate)
}

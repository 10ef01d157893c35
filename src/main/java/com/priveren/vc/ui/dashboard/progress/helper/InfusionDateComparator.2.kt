/*
 * Orders Infusion entries by ascending infusionDate, and any null date sorts first, through
 * compareValues.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.Infusion

class InfusionDateComparator : Comparator<Infusion> {
    override fun compare(o1: Infusion, o2: Infusion): Int = compareValues(o1.infusionDate, o2.infusionDate)
}

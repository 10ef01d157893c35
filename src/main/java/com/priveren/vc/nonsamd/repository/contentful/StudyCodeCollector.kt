package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.StudyCode
import ng.d_2
import reporting.toStudyCode

/**
 * Converts each emitted entry and appends it, keeping emission order.
 */
internal class StudyCodeCollector(private val studyCodes: MutableList<StudyCode>) : d_2<CDAEntry> {
    override fun accept(t: CDAEntry) {
        studyCodes += t.toStudyCode()
    }
}

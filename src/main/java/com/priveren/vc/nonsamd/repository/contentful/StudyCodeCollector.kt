/*
 * Rx element callback that converts each emitted entry to a StudyCode and appends it to a
 * caller-owned list, keeping emission order.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.StudyCode
import io.reactivex.rxjava3.functions.Consumer
import app.reporting.toStudyCode

internal class StudyCodeCollector(private val studyCodes: MutableList<StudyCode>) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        studyCodes += t.toStudyCode()
    }
}

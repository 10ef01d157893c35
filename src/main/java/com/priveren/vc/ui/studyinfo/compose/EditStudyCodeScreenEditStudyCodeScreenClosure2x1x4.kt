/*
 * Handles a tap on the study-code submit button.
 */
package com.priveren.vc.ui.studyinfo.compose

import androidx.compose.runtime.State
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoEvent
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM

/**
 * Submit Button click, Invokes when submit button is clicked
 */
internal class EditStudyCodeScreenEditStudyCodeScreenClosure2x1x4(
    private val studyInfoVM: StudyInfoVM,
    private val studyCodeText: State<String?>
) : () -> Unit {
    override fun invoke() {
        val code = studyCodeText.value
        // A null code skips submission, but TAP_SUBMIT tracking and the SubmitClicked event still
        // fire, in that order.
        if (code != null) {
            studyInfoVM.submitStudyCode(code)
        }
        studyInfoVM.screenInfo(EventType.TAP_SUBMIT)
        studyInfoVM.setClickEvents(StudyInfoEvent.SubmitClicked)
    }
}

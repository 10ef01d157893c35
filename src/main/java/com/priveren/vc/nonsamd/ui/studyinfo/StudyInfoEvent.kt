package com.priveren.vc.nonsamd.ui.studyinfo

/**
 * The clicks the screen passes to setClickEvents, one per control.
 */
sealed class StudyInfoEvent {
    object BackClicked : StudyInfoEvent()
    object InfoClicked : StudyInfoEvent()
    object SubmitClicked : StudyInfoEvent()
}

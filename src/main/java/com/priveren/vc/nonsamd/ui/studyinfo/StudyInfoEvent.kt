/*
 * Sealed set of three singleton click events, delivered to observers through
 * StudyInfoVM.setClickEvents.
 */
package com.priveren.vc.nonsamd.ui.studyinfo

sealed class StudyInfoEvent {
    object BackClick : StudyInfoEvent()
    object ActionClick : StudyInfoEvent()
    object SubmitClicked : StudyInfoEvent()
}

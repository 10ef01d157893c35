/*
 * Renders a success screen whose title, subtitle and button label are read from StudyInfoVM, and
 * reports the button tap back to that same view model.
 */
package com.priveren.vc.ui.studyinfo

import androidx.compose.runtime.Composable

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoEvent
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun StudyCodeSuccessScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    studyInfoVM: StudyInfoVM,
) {
    // A tap first tracks TAP_DONE and then sends ActionClick to the view model. getHelpText() runs
    // each time this composable composes, not on each click.
    SuccessScreen(
        composeComponents = composeComponents,
        composeBinding = composeBinding,
        title = studyInfoVM.dateTitle,
        subTitle = studyInfoVM.emptyStateText,
        buttonText = studyInfoVM.getHelpText(),
        onButtonClick = {
            studyInfoVM.trackSuccessView(EventType.TAP_DONE)
            studyInfoVM.setClickEvents(StudyInfoEvent.ActionClick)
        }, baseUtilityProvider = studyInfoVM.baseUtilityProvider
    )
}

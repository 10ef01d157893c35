/*
 * Shows the confirmation after an accident is saved by passing a shared success layout its text
 * and two click handlers from the accident view model. Each handler first posts an analytics
 * event, then sets a view-model state: the deeplink sets SuccessState, and the button returns to
 * ContentState.
 */
package com.priveren.vc.ui.accident.compose

import androidx.compose.runtime.Composable
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.nonsamd.ui.accident.AccidentState
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun AccidentSavedScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    accidentVM: AccidentVM
) {
    // Inside this block, the view model's members (title text, body, button text, postAction,
    // onClickEvent, baseUtilityProvider) are used without qualification.
    with(accidentVM) {
        SuccessScreen(
            composeComponents = composeComponents,
            composeBinding = composeBinding,
            title = screenTitleText(),
            subTitle = successBody,
            buttonText = successDoneButton,
            onDeeplinkClick = {
                postAction(EventType.TAP_LOGBOOK)
                onClickEvent(AccidentState.SuccessState)
            },
            onButtonClick = {
                postAction(EventType.TAP_DONE)
                onClickEvent(AccidentState.ContentState)
            },
            baseUtilityProvider = baseUtilityProvider
        )
    }
}

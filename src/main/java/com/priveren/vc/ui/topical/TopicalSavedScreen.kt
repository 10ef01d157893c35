/*
 * Shows the success screen after a topical entry is saved, with its texts taken from the view
 * model, and turns each user action into a flow state sent back to the view model.
 */
package com.priveren.vc.ui.topical

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.samd.ui.topical.TopicalFlowState
import com.priveren.vc.samd.ui.topical.TopicalVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun TopicalSavedScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    topicalVM: TopicalVM,
) {
    // Both buttons record their analytics event first and then pass a flow state to onClickEvent.
    SuccessScreen(
        composeComponents = composeComponents,
        composeBinding = composeBinding,
        title = topicalVM.successTitle,
        subTitle = topicalVM.getSuccessBody(),
        buttonText = topicalVM.successButtonText,
        onButtonClick = {
            topicalVM.trackEvent(EventType.TAP_LOGBOOK, true)
            topicalVM.onClickEvent(TopicalFlowState.Retry)
        },
        onDeeplinkClick = {
            topicalVM.trackEvent(EventType.TAP_DONE, true)
            topicalVM.onClickEvent(TopicalFlowState.Failure)
        },
        baseUtilityProvider = topicalVM.baseUtilityProvider,
    )
    // A back press moves the flow to Idle without tracking any event.
    BackHandler {
        topicalVM.onClickEvent(TopicalFlowState.Idle)
    }
}

/*
 * Shows the success screen after a flare is saved, then routes its button, its deeplink and the
 * system back key the same way: each reads the view model's current screen and navigates to the
 * matching success destination. Each path also publishes the flare event and pushes a UI state to
 * the view model, but they differ in which tap event, if any, is logged and which state is pushed.
 */
package com.priveren.vc.ui.flare

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.SuccessScreen
import com.priveren.vc.nonsamd.ui.flare.FlareScreen
import com.priveren.vc.nonsamd.ui.flare.FlareUiState
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The title is bound to the view model's secondary label and the subtitle to its primary label.
 */
@Composable
fun FlareSavedScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    flareVM: FlareVM
) {
    SuccessScreen(
        composeComponents = composeComponents,
        composeBinding = composeBinding,
        title = flareVM.secondaryLabel,
        subTitle = flareVM.primaryLabel,
        buttonText = flareVM.saveLabel,
        onButtonClick = {
            when(flareVM.screen.value) {
                // An ongoing, end or edit screen maps to its own success screen. Any other value
                // falls back to the end success screen, so navigation always happens.
                FlareScreen.ONGOING_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_ONGOING_SCREEN)
                FlareScreen.END_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
                FlareScreen.EDIT_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_EDIT_SCREEN)
                else -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
            }
            flareVM.publishEvent(EventType.TAP_LOGBOOK)
            flareVM.publishFlareEvent()
            flareVM.onClickEvent(FlareUiState.ContentState)
        },
        onDeeplinkClick = {
            when(flareVM.screen.value) {
                // The deeplink uses the same mapping as the button, but it logs TAP_DONE after the
                // flare event and finishes in FailureState.
                FlareScreen.ONGOING_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_ONGOING_SCREEN)
                FlareScreen.END_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
                FlareScreen.EDIT_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_EDIT_SCREEN)
                else -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
            }
            flareVM.publishFlareEvent()
            flareVM.publishEvent(EventType.TAP_DONE)
            flareVM.onClickEvent(FlareUiState.FailureState)
        },
        baseUtilityProvider = flareVM.baseUtilityProvider
    )
    // Back is always intercepted, so it never pops past this screen; it always goes to
    // the success destination matching the previous screen, like both buttons.
    BackHandler(true) {
        // Back publishes the flare event, logs no tap event and finishes in IdleState.
        flareVM.publishFlareEvent()
        when(flareVM.screen.value) {
            FlareScreen.ONGOING_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_ONGOING_SCREEN)
            FlareScreen.END_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
            FlareScreen.EDIT_SCREEN -> flareVM.navigateTo(FlareScreen.SUCCESS_EDIT_SCREEN)
            else -> flareVM.navigateTo(FlareScreen.SUCCESS_END_SCREEN)
        }
        flareVM.onClickEvent(FlareUiState.IdleState)
    }
}

/*
 * Hosts the update-infusion flow in an animated navigation host with two routes: the form, which
 * is the start destination, and the success screen. Each destination sets the view model's
 * dataAvailable and dataReady flags, composes its screen, and then records its route in loadState.
 * The form slides up and out on exit, and the success screen slides up into place on enter, both
 * using one shared timing.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.SuccessScreenComposeScreen
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

import navigation.InfusionEnums

/**
 * Only the form receives supportFragmentManager and onWarningCardClickInfo, and only the success
 * screen receives setResult.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun UpdateInfusionNavController(
    navController: NavHostController,
    updateInfusionVM: UpdateInfusionVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    supportFragmentManager: androidx.fragment.app.FragmentManager,
    onWarningCardClickInfo: () -> Unit,
    setResult: () -> Unit
) {
    // One spec is shared by both slides so the exit and enter keep the same 200 ms EaseOut timing.
    val tweenSpec = tween<IntOffset>(durationMillis = 200, easing = EaseOut)
    // This code only declares the routes and starts on the form; nothing here navigates between
    // them.
    AnimatedNavHost(
        navController = navController,
        startDestination = InfusionEnums.InfusionStatus.route
    ) {

        // The target-offset lambda ignores the full height it is given and always returns -1000.
        // The form therefore moves 1000 px upward whatever the screen height. No enter transition
        // is set here, so the host's default applies when the form appears.
        composable(
            route = InfusionEnums.InfusionStatus.route,
            exitTransition = { slideOutVertically(animationSpec = tweenSpec, targetOffsetY = { -1000 }) },
        ) {
            GetUpdateInfusionScreen(
                updateInfusionVM,
                composeComponents,
                composeBinding,
                supportFragmentManager,
                onWarningCardClickInfo
            )
            // Runs on every recomposition of this destination, not once, so the VM's load state is
            // re-set to InProgress each time the screen redraws.
            updateInfusionVM.setLoadState(InfusionEnums.InfusionStatus)
        }

        // The success screen starts a fixed 1000 px below its final place and rises over the same
        // 200 ms, mirroring the form's exit distance.
        composable(
            route = InfusionEnums.UpdateInfusionSuccessRoute.route,
            enterTransition = { slideInVertically(animationSpec = tweenSpec, initialOffsetY = { 1000 }) },
        ) {
            // As the compiled form (UpdateInfusionNavControllerUpdateInfusionNavControllerClosure1x4) draws it:
            // the success screen, then the load state of a shown success screen.
            GetUpdateInfusionSuccessScreen(updateInfusionVM, composeComponents, composeBinding, setResult)
            // Like the form's write, this runs again on every recomposition of the destination.
            updateInfusionVM.setLoadState(InfusionEnums.UpdateInfusionSuccessRoute)
        }

    }
}

/**
 * Sets dataAvailable to false and dataReady to true, then composes the form. The warning-card tap
 * is wrapped in a lambda that only calls the caller's handler.
 */
@Composable
internal fun GetUpdateInfusionScreen(
    updateInfusionVM: UpdateInfusionVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    supportFragmentManager: FragmentManager,
    onWarningCardClickInfoScreen: () -> Unit
) {
    // Both flags are written during composition, so these writes repeat on each recomposition; the
    // success screen instead leaves dataReady false.
    updateInfusionVM.dataAvailable.value = false
    updateInfusionVM.dataReady.value = true
    updateInfusionScreen(
        updateInfusionVM, supportFragmentManager, composeBinding,
        composeComponents,
        onWarningCardButtonClick = {
            onWarningCardClickInfoScreen.invoke()
        }
    )
}

/**
 * Builds the success screen from successText and selectedDate, with add-to-calendar hidden.
 */
@Composable
internal fun GetUpdateInfusionSuccessScreen(
    updateInfusionVM: UpdateInfusionVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    setResult: () -> Unit
) {
    // Load the success text before reading successText's title, description and ribbon below, so
    // they are not read before loadSuccessText runs.
    updateInfusionVM.loadSuccessText()
    updateInfusionVM.dataAvailable.value = false
    updateInfusionVM.dataReady.value = false
    // Both shown dates come from selectedDate through formatMillisAs. The description passes it
    // through formatDisplayDate with the pattern from formatDate, then through replaceDate.
    // screenTime uses the pattern from formatTime. On done, setResult runs first, then TAP_DONE is
    // logged, and cancelEvent is posted last; postValue delivers to observers later on the main
    // thread.
    SuccessScreenComposeScreen(
        composeComponents,
        binding = composeBinding,
        screenTitle = updateInfusionVM.successText.title,
        description = replaceDate(
            updateInfusionVM.successText.description,
            DateUtils.formatDisplayDate(
                updateInfusionVM.selectedDate, (updateInfusionVM.formatDate(updateInfusionVM.selectedDate))
            )
        ),
        ribbonText = updateInfusionVM.successText.ribbon,
        baseUtilityProvider = updateInfusionVM.baseUtilityProvider,
        screenTime = DateUtils.formatMillisAs(
            updateInfusionVM.selectedDate,
            updateInfusionVM.formatTime(updateInfusionVM.selectedDate)
        ),
        onDoneClick = {
            setResult.invoke()
            updateInfusionVM.baseUtilityProvider.logAnalyticsEvent(
                updateInfusionVM.screenType,
                EventType.TAP_DONE
            )
            updateInfusionVM.cancelEvent.postValue(Unit)
        },
        isAddToCalendarVisible = false,
        onTapAddCalendar = {

        }
    )
}

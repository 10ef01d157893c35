/*
 * Gives the update-infusion view model the property and function names its screen code uses. Each
 * one forwards to a single view-model getter or field with no logic of its own. The click
 * functions wrap the view model in a handler class and run it at once, so analytics and event
 * emission follow that handler's order. The two composable wrappers pass their arguments straight
 * through.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import navigation.InfusionEnums

/*
 * The update-infusion screen, its navigation host and its activity read the view model's values as properties
 * (the view model keeps them private behind getX() functions) and name a few functions differently; these are
 * those names.
 */

val UpdateInfusionVM.titleLiveData get() = getTitleLiveData()
val UpdateInfusionVM.successText get() = getSuccessText()
/**
 * These events are written by the handlers: continue sets dateUpdatedEvent, delete sets
 * navigateEvent and close calls closeEvent. The success screen's done button posts cancelEvent.
 */
val UpdateInfusionVM.dateUpdatedEvent get() = getDateUpdatedEvent()
val UpdateInfusionVM.navigateEvent get() = getNavigateEvent()
val UpdateInfusionVM.deleteEvent get() = getDeleteEvent()
val UpdateInfusionVM.selectedDateText get() = getSelectedDateText()
val UpdateInfusionVM.warningVisible get() = getWarningVisible()
val UpdateInfusionVM.contentVisible get() = getContentVisible()
val UpdateInfusionVM.cancelEvent get() = getCancelEvent()
val UpdateInfusionVM.closeEvent get() = getCloseEvent()
val UpdateInfusionVM.titleText get() = getTitleText()
val UpdateInfusionVM.dateLabel get() = getDateLabel()
val UpdateInfusionVM.primaryButtonText get() = getPrimaryButtonText()
val UpdateInfusionVM.secondaryButtonText get() = getSecondaryButtonText()
val UpdateInfusionVM.doseLoggedValid get() = getDoseLoggedValid()
val UpdateInfusionVM.datePickerConstraints get() = getDatePickerConstraints()
/**
 * This is the only one with a declared type. Every trackEvent and logAnalyticsEvent call passes it
 * as the event's screen.
 */
val UpdateInfusionVM.screenType: ScreenType get() = getScreenType()

/** The warning for the picked date (an infusion or dose already logged then). */
val UpdateInfusionVM.infoMessage get() = getMessageText3()

/**
 * The navigation host writes loadState each time a destination composes. This therefore returns
 * the route composed last, for example UpdateInfusionSuccessRoute once the success screen has
 * drawn.
 */
fun UpdateInfusionVM.getLoadState(): InfusionEnums = loadState

fun UpdateInfusionVM.setLoadState(state: InfusionEnums) {
    loadState = state
}

/** The infusion's date as it stands on the screen, handed back to the caller. */
fun UpdateInfusionVM.getInfusionTime(): Long = selectedDate

/**
 * A fresh handler is made per call and kept nowhere, so taps share no state beyond the view model.
 */
fun UpdateInfusionVM.onCloseClick() = UpdateInfusionCloseClick(this).invoke()

/**
 * The millis pass through unchanged; the handler derives both the stored date and the day-start
 * text from them.
 */
fun UpdateInfusionVM.onDateSelected(millis: Long) = UpdateInfusionDateSelected(this).invoke(millis)

fun UpdateInfusionVM.onPrimaryButtonClick() = UpdateInfusionContinueClick(this).invoke()

fun UpdateInfusionVM.onSecondaryButtonClick() = UpdateInfusionDeleteClick(this).invoke()

internal fun BaseUtilityProvider.trackEvent(screenType: ScreenType, eventType: EventType) =
    logAnalyticsEvent(screenType, eventType)

/**
 * Returns null when no bitmap resolves, and the warning card then leaves out its icon.
 */
internal fun ComposeBinding.getIcon(iconId: String?): ImageBitmap? = getIconBitmap(iconId)

/** The day of [millis] (its start). */
internal fun DateUtils.millisToDate(millis: Long): Long = startOfDayMillis(millis)

/**
 * The success screen calls this with the pattern from formatDate. It gives the same result as
 * calling formatMillisAs directly.
 */
internal fun DateUtils.formatDisplayDate(millis: Long, pattern: String): String = formatMillisAs(millis, pattern)

/** The form under the names the navigation host gives it. */
@Composable
fun updateInfusionScreen(
    updateInfusionVM: UpdateInfusionVM,
    fragmentManager: FragmentManager?,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onWarningCardButtonClick: () -> Unit
) = UpdateInfusionScreen(updateInfusionVM, fragmentManager, composeBinding, composeComponents, onWarningCardButtonClick)

/**
 * The navigation host under the names the activity gives it: the tooltip opens the staying-on-schedule screen,
 * [onSaveLoggedTime] hands the logged time back.
 */
@Composable
fun updateInfusionNavController(
    navController: NavHostController,
    viewModel: UpdateInfusionVM,
    composeWrapper: ComposeComponents,
    composeBinding: ComposeBinding,
    fragmentManager: FragmentManager,
    onShowTooltip: () -> Unit,
    onSaveLoggedTime: () -> Unit
) = UpdateInfusionNavController(
    navController, viewModel, composeWrapper, composeBinding, fragmentManager, onShowTooltip, onSaveLoggedTime
)

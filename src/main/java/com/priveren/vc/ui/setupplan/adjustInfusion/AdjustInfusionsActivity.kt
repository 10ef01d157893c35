/*
 * Hosts the adjust-infusion flow as a Compose navigation graph of three routes (list, edit
 * reminder, success) whose moves are driven by the view model rather than by the screens. Screens
 * and observers call setNavigationRoute, and the navigationRoute observer moves navController.
 * Confirmations go through showEventDialog with a request code and come back through
 * onButtonClicked, which makes the same view-model call the observer would have made with no
 * dialog. Observers are registered in onCreate before setContent, but navController exists only
 * after the first composition, so routes delivered earlier are ignored. Results reach the caller
 * through finishWithResult (RESULT_OK) or finishWithCode.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import analytics.ActionEvent
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import animations.ScreenTransitions
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.AdjustInfusionScreenType
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.enums.SuccessScreenType
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.setupplan.SetUpPlanActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.compose.AdjustInfusionScreen
import com.priveren.vc.ui.setupplan.adjustInfusion.compose.EditInfusionReminderScreen
import navigation.InfusionEnums

/**
 * Lists the planned infusions; a tap edits one infusion's date, time and reminders (or deletes it), the
 * add-new button opens the infusion plan set-up, the switch-phase card (once confirmed) records the
 * injection phase and opens the injection plan set-up, and a saved edit ends on the success screen. Started
 * from the dashboard, home, plan tab and communication alerts ("isCalledFromPlan" tells whether the plan tab
 * opened it). The close icon ends it with result 1001.
 */
class AdjustInfusionsActivity : AdjustInfusionsHiltActivity<AdjustInfusionVM>() {

    /**
     * Resolved on first access through the activity's own store, the Hilt-wrapped default factory
     * from the base and the default creation extras (the null producer falls back to them), so the
     * instance survives configuration changes and is the one createViewModel hands to the base.
     */
    val viewModel: AdjustInfusionVM by ViewModelLazy(
        AdjustInfusionVM::class,
        AdjustInfusionsActivityVMStore(this),
        AdjustInfusionsActivityVMFactory(this),
        AdjustInfusionsActivityVMExtras(null, this),
    )

    /**
     * Set only once showContent has composed; until then, code that touches it must check
     * isInitialized, as the route observer and navigateBack do.
     */
    lateinit var navController: NavHostController

    private var animationOffset = 0

    /** A plan set up from here (another infusion, or the injection plan) ends this screen with the same result. */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) finishWithResult()
        }

    /** What goes back a screen: this activity ([navigateBack]). */
    val navigator: AdjustInfusionsActivity
        get() = this

    override fun createViewModel(): AdjustInfusionVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // Read before setContent so the nav host's first composition already has the slide
        // distance for its transitions.
        animationOffset = getScreenWidth(this)
        // Observers use this activity as lifecycle owner, so they receive values only while it is
        // at least started and are removed when it is destroyed.
        initObservers()
        setContent {
            // System back always calls navigateBack, unlike the toolbar arrow, which ignores taps
            // while it is hidden.
            BackHandler(onBack = AdjustInfusionsBackAction(this))
            // Invoked from the lambda: Compose cannot call a composable function object's class through its interface.
            DefaultTheme { AdjustInfusionsContent(this).invoke() }
        }
    }

    private fun initObservers() {
        // Skips null routes, routes that arrive before navController exists, and the route already
        // shown, so a redelivered current value never pushes a duplicate destination.
        viewModel.navigationRoute.observe(this, FunctionObserver { route ->
            if (route != null && ::navController.isInitialized && navController.currentDestination?.route != route) {
                // Only the success route gets the stack-clearing jump; every other route is pushed
                // on top of the current one.
                if (route == InfusionEnums.EditInfusionSuccessRoute.route) {
                    // Nothing to go back to after a saved edit: the list and the edit screen leave the stack.
                    AdjustInfusionSuccessNavigation(navController).invoke(route)
                } else {
                    navController.navigate(route)
                }
            }
        })
        // Continue on the edit screen: confirmed by the edit alert (when configured), the edit is saved.
        viewModel.timeClicked.observe(this, FunctionObserver<Unit?> {
            // A null label means no dialog is configured, so editInfusionEvent(false) runs at
            // once; otherwise the same call waits for onButtonClicked with EDIT_REQUEST.
            viewModel.getEditLabel()?.let { showEventDialog(it, requestCode = EDIT_REQUEST) } ?: viewModel.editInfusionEvent(false)
        })
        // Delete on the edit screen: confirmed by the delete alert (when configured), the infusion is deleted.
        viewModel.dateClicked.observe(this, FunctionObserver<Unit?> {
            viewModel.getDateLabel()?.let { showEventDialog(it, requestCode = DELETE_REQUEST) } ?: viewModel.editInfusionEvent(true)
        })
        // A saved edit moves the infusion's reminders to the new date and time; a deletion drops them.
        viewModel.saveCompleted.observe(this, FunctionObserver<Unit?> {
            // Any success type other than UPDATE takes the deletion branch.
            if (viewModel.getSuccessScreenType() == SuccessScreenType.UPDATE) {
                viewModel.submitReminders()
            } else {
                viewModel.deleteExistingInfusionRemindersForDate()
            }
            // Refreshed before navigating, so the success screen reads its title, description and
            // ribbon from the updated scheduleState.
            viewModel.updateScheduleState()
            AdjustInfusionSavedPlanReset(this).invoke()
            // Setting the route rather than navigating here sends it through the navigationRoute
            // observer, which applies the stack-clearing jump.
            viewModel.setNavigationRoute(InfusionEnums.EditInfusionSuccessRoute.route)
        })
        // All three alerts share ALERT_REQUEST, so confirming any of them runs the same date-reset
        // branch in onButtonClicked; a null alert shows nothing.
        viewModel.appointmentAlert.observe(this, FunctionObserver { alert ->
            val dialog = when (alert) {
                InfusionAppointmentAlert.INFUSION_APPOINTMENT_SCHEDULED -> viewModel.getCancelLabel()
                InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED -> viewModel.getSuccessDialogTitle()
                InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED -> viewModel.getAdjustLabel()
                null -> null
            }
            dialog?.let { showEventDialog(it, requestCode = ALERT_REQUEST) }
        })
        // The injection phase is recorded: its plan is set up next.
        viewModel.phaseSwitched.observe(this, FunctionObserver {
            // Passes the config's injection set-up stage as FirstStage and IsPhaseSwitched as
            // true. The launcher finishes this activity only when the set-up activity returns
            // RESULT_OK; any other result leaves this screen open.
            launcher.launch(
                Intent(this, SetUpPlanActivity::class.java).putExtras(
                    bundleOf("FirstStage" to viewModel.getAdjustConfig().injectionSetupStage, "IsPhaseSwitched" to true)
                ),
                ActivityOptionsCompat.makeCustomAnimation(this, ScreenTransitions.enter, ScreenTransitions.exit)
            )
        })
        // Reports under the screen type carried by the event, not analyticsKey().
        viewModel.analyticsEvent.observe(this, FunctionObserver<ActionEvent?> { event ->
            event?.let { trackEvent(it.screenType, it.eventType) }
        })
    }

    /** The screen under the toolbar (back, shown but on the success screen; close) and its navigation host. */
    @Composable
    fun showContent() {
        // rememberNavController keeps the same controller across recompositions, so the observers
        // and navigateBack act on the controller that drives the nav host.
        navController = rememberNavController()
        val entry by navController.currentBackStackEntryAsState()
        // rememberUpdatedState keeps one State object whose value is refreshed on each
        // recomposition, so the back handler created with it reads the current visibility; on the
        // success route the value turns false and taps are ignored.
        val isBackVisible = rememberUpdatedState(entry?.destination?.route != InfusionEnums.EditInfusionSuccessRoute.route)
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                composeComponents.customAppToolBar(
                    onIconClick = AdjustInfusionBackIconClick(this@AdjustInfusionsActivity, isBackVisible),
                    onCloseIconClick = AdjustInfusionCloseIconClick(this@AdjustInfusionsActivity),
                    isBackIconVisible = isBackVisible.value,
                    isTitleVisible = false,
                    isCrossIconVisible = true,
                )
                adjustInfusionNavigation()
            }
            // Drawn last in the Box, so it covers the toolbar and the content while loading is
            // true.
            composeComponents.progressBar(showProgressBar = viewModel.loading)
        }
    }

    @Composable
    private fun adjustInfusionNavigation() {
        composeComponents.customAnimatedNavHost(
            navController = navController,
            startDestination = InfusionEnums.AdjustInfusionRoute.route,
            screenWidth = animationOffset,
            animationDuration = 300,
        ) {
            composable(InfusionEnums.AdjustInfusionRoute.route) {
                // Each destination records its screen type when composed; analyticsKey and
                // navigateBack read it to know which screen is shown.
                viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_INFUSION.type)
                // A row tap loads the schedule and its date into the view model before routing, so
                // the edit screen opens on that infusion. The switch-phase tap tracks
                // TAP_CHANGE_PLAN, then asks for confirmation with SWITCH_PHASE_REQUEST, or sets
                // the injection phase directly when there is no dialog config.
                AdjustInfusionScreen(
                    composeComponents = composeComponents,
                    composeBinding = composeBinding,
                    adjustInfusionVM = viewModel,
                    onScheduleClick = { schedule ->
                        viewModel.loadSelectedSchedule(schedule)
                        viewModel.updateSelectedDate()
                        viewModel.setNavigationRoute(InfusionEnums.EditInfusionReminderRoute.route)
                    },
                    onAddNewClick = AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1x3x1(this@AdjustInfusionsActivity),
                    onSwitchPhaseClick = {
                        trackEvent(analyticsKey(), eventPair().second)
                        viewModel.getPhaseConfig()?.let { showEventDialog(it, requestCode = SWITCH_PHASE_REQUEST) }
                            ?: viewModel.setPhase(MedicationPhase.INJECTION_PHASE)
                    },
                )
            }
            composable(InfusionEnums.EditInfusionReminderRoute.route) {
                viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_DATE_REMINDER.type)
                EditInfusionReminderScreen(composeComponents, viewModel, supportFragmentManager, composeBinding)
            }
            composable(InfusionEnums.EditInfusionSuccessRoute.route) {
                viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_SUCCESS.type)
                // Finishing from the success screen returns RESULT_OK; the logbook click is the
                // shared no-op object.
                composeComponents.SuccessScreenCompose(
                    buttonFactory = composeBinding,
                    provider = baseUtilityProvider,
                    headerText = viewModel.scheduleState.title,
                    bodyText = viewModel.scheduleState.description,
                    primaryText = viewModel.scheduleState.ribbon,
                    secondaryText = null,
                    isPrimaryFlow = true,
                    spacing = ComposeSpacing.spacingLarge,
                    onIconContent = {},
                    onFinishContent = { finishWithResult() },
                    onLogbookClicked = AdjustInfusionSuccessLogbookClick,
                )
            }
        }
    }

    /** The analytics screen of the screen on show. */
    fun analyticsKey(): ScreenType = when (viewModel.getCurrentScreenType()) {
        // The when covers every AdjustInfusionScreenType, so adding a type stops this compiling
        // until a ScreenType is chosen for it.
        AdjustInfusionScreenType.ADJUST_INFUSION -> ScreenType.PLAN_INFSUION_DETAILS
        AdjustInfusionScreenType.ADJUST_DATE_REMINDER -> ScreenType.ADJUST_INFUSION_REMINDER
        AdjustInfusionScreenType.ADJUST_SUCCESS -> ScreenType.SUCCESS
    }

    /** The list screen's events: adding an infusion (first) and switching the phase (second). */
    fun eventPair(): Pair<EventType, EventType> = EventType.TAP_SETUPPLAN to EventType.TAP_CHANGE_PLAN

    /** Back from the edit screen returns to the list; from the list the screen closes, and after a saved edit it ends with RESULT_OK. */
    fun navigateBack() {
        // A controller that is not yet built counts as nothing to pop, so an early back press
        // finishes the activity.
        if (::navController.isInitialized && navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            if (viewModel.getCurrentScreenType() == AdjustInfusionScreenType.ADJUST_SUCCESS) finishWithResult() else finish()
        }
    }

    override fun onBackNavigation() = navigator.navigateBack()

    /** Ends the screen with [resultCode]. */
    fun finishWithCode(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onButtonClicked(requestCode: Int?) {
        // The base runs first; a null or unlisted request code gets only the base handling.
        super.onButtonClicked(requestCode)
        when (requestCode) {
            EDIT_REQUEST -> viewModel.editInfusionEvent(false)
            DELETE_REQUEST -> viewModel.editInfusionEvent(true)
            SWITCH_PHASE_REQUEST -> viewModel.setPhase(MedicationPhase.INJECTION_PHASE)
            // Another day is to be picked: the saved date stands again and continue waits.
            ALERT_REQUEST -> {
                viewModel.dateText.set(null)
                viewModel.appointmentAlert.clear()
                viewModel.updateSelectedDate()
                viewModel.continueEnabled.value = false
            }
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
        // Called right after finish, so these animations replace the default exit transition.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    companion object {
        /**
         * These codes tag each confirmation dialog so onButtonClicked knows which action was
         * confirmed; they only need to differ from one another.
         */
        private const val SWITCH_PHASE_REQUEST = 1001
        private const val EDIT_REQUEST = 1002
        private const val DELETE_REQUEST = 1003
        private const val ALERT_REQUEST = 1004
    }
}

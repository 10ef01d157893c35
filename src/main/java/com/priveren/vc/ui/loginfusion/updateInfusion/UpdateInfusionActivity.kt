/*
 * Hosts a Compose navigation flow for reviewing and changing one logged infusion, driven by a
 * shared view model. onCreate reads the infusion id from the intent, asks the view model to load
 * it and registers the event observers, and only then sets the Compose content. Each observer
 * turns a view-model event into an activity action: closing with a transition, saving, showing a
 * confirmation dialog, or finishing with a result intent that carries the infusion time. Dialog
 * answers come back through onButtonClicked, where the same request codes (1001 for exit, 1002 for
 * delete) choose the action.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.updateInfusionNavController
import navigation.InfusionEnums.InfusionStatus
import androidx.compose.animation.ExperimentalAnimationApi
import app.events2.EventDialog
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.cancelEvent
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.closeEvent
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.contentVisible
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.dateUpdatedEvent
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.deleteEvent
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.getInfusionTime
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.getLoadState
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.navigateEvent
import com.priveren.vc.ui.loginfusion.updateInfusion.compose.titleLiveData

/**
 * The activity handles the infusion success and review screens.
 */
class UpdateInfusionActivity : UpdateInfusionBaseActivity<UpdateInfusionVM>() {

    /** The view model instance which is used to control state of the infusion flow. */
    private val viewModel: UpdateInfusionVM by viewModels()

    /**
     * Gives the base class the same lazily created instance that the observers and composables
     * here use, so they all share one view model state.
     */
    override fun createViewModel(): UpdateInfusionVM = viewModel

    /** Hide title app bar */
    override fun getTitleResId(): Int? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Update status bar
        window.statusBarColor = getColor(R.color.card_border)

        // Load the infusion from the extras and subscribe to events from the VM.
        loadInfusionFromIntent()
        // Each observer is bound to this activity as lifecycle owner, so LiveData delivers to it
        // only while the activity is at least started and removes it on destroy.
        initObservers()

        setContent {
            DefaultTheme {
                UpdateInfusionParentContainer()
            }
        }
    }

    /** Load the infusion Id from  the intent. */
    private fun loadInfusionFromIntent() {
        // With no extra present the id falls back to -1, and that value is passed to loadInfusion
        // unchanged.
        val infusionId = intent.getLongExtra("loginfusionID", -1L)
        viewModel.loadInfusion(infusionId)
    }

    /**
     * Exit this screen with the standard transition.
     */
    private fun exitWithTransition() {
        finish()
        // The two animation resources replace the default close transition; the call has to follow
        // finish() to apply to this exit.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    /**
     * Open Staying on Schedule screen for [StayingOnScheduleState.COMPANION].
     */
    private fun openStayingOnSchedule() {
        // The event name is the screen type's value, an underscore, then the tap-info value, for
        // example "<screen>_<tapinfo>".
        trackEvent(viewModel.getScreenType().value + "_" + EventType.TAP_INFO.value)
        startActivity(
            StayingOnScheduleActivity.newIntent(
                this,
                StayingOnScheduleState.COMPANION.type
            )
        )
    }

    /**
     * Setup the observerable actions initially raised by the VM.
     */
    private fun initObservers() {
        viewModel.cancelEvent.observe(this) {
            exitWithTransition()
        }

        viewModel.dateUpdatedEvent.observe(this) {
            // A changed date is not held for later; the infusion is saved as soon as the event
            // arrives.
            viewModel.saveInfusion()
        }

        viewModel.navigateEvent.observe(this) {
            // If getAlert returns null for this key, no dialog is shown and nothing else happens;
            // request code 1002 sends a confirmation to the delete branch of onButtonClicked.
            viewModel.getAlert("deleteEntry")?.let {
                showEventDialog(it, true, 1002)
            }
        }

        viewModel.deleteEvent.observe(this) {
            // Confirmation is asked only when getLoadState() equals InfusionStatus and
            // contentVisible holds true; a null or false visibility exits straight away.
            if (viewModel.getLoadState() == InfusionStatus && viewModel.contentVisible.value == true) {
                //Do you want to exit the entry dialog.
                viewModel.getAlert("exitEntry")
                    ?.let {
                        showEventDialog(it, true, 1001)
                    }
            } else {
                exitWithTransition()
            }
        }

        viewModel.closeEvent.observe(this) {
            val intent = Intent()
            intent.putExtra(
                "infusion_logged_time",
                viewModel.getInfusionTime()
            )
            // Result code 100 differs from the RESULT_OK used by the other result paths in this
            // class, and the intent carries the infusion time under "infusion_logged_time".
            setResult(100, intent)
            finish()
        }
    }

    /**
     * Return the logged time to the caller if opened from the progress fragment.
    */
    private fun returnLoggedTimeIfFromProgress() {
        // A missing extras bundle or a missing flag reads as false, so no result is set.
        if (intent?.extras?.getBoolean("isCallFromProgressFragment") == true) {
            val intent = Intent()
            intent.putExtra(
                "infusion_logged_time",
                viewModel.getInfusionTime()
            )
            // Only the result is set here; the activity stays open until another path finishes it.
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Show the compose navigation view refreshed by a change in [UpdateInfusionVM.titleLiveData].
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun UpdateInfusionParentContainer() {
        val navController = rememberAnimatedNavController()

        // Reset location stack when switching to different content.
        DisposableEffect(navController) {
            val titleLiveData = viewModel.titleLiveData
            val titleObserver = Observer<String> {
                // Each new title value is used as a route, and popping up to and including
                // InfusionStatus.route clears the earlier back stack, so back does not return to
                // the previous content.
                navController.navigate(it) {
                    popUpTo(InfusionStatus.route) {
                        inclusive = true
                    }
                }
            }
            titleLiveData.observe(this@UpdateInfusionActivity, titleObserver)
            // The observer is removed when the effect leaves composition or navController changes,
            // so a replaced controller receives no more routes.
            onDispose { titleLiveData.removeObserver(titleObserver) }
        }

        MaterialTheme {
            // Tooltip taps and logged-time saves inside the composables call back into this
            // activity through these function references.
            updateInfusionNavController(
                navController = navController,
                viewModel = viewModel,
                composeWrapper = composeComponents,
                composeBinding = composeBinding,
                fragmentManager = supportFragmentManager,
                onShowTooltip = ::openStayingOnSchedule,
                onSaveLoggedTime = ::returnLoggedTimeIfFromProgress
            )
        }
    }

    /**
     * Handles the passed in [requestCode] from the custom content alert diaglog
     */
    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        when (requestCode) {
            // Delete entry confirmed
            1002 -> {
                // The delete save, the id as a string under "delete_entry_id" and the RESULT_OK
                // intent all run inside the base class's executeAction; this branch does not
                // finish the activity itself.
                performAction {
                    viewModel.saveInfusion(true)
                    val intent = Intent()
                    intent.putExtra(
                        "delete_entry_id",
                        viewModel.selectedInfusion.id.toString()
                    )
                    intent.putExtra(
                        "infusion_logged_time",
                        viewModel.getInfusionTime()
                    )
                    setResult(Activity.RESULT_OK, intent)
                }
            }

            // Exit entry confirmed
            1001 -> {
                exitWithTransition()
            }
        }
    }

    /**
     * Handles custom tracking for back press
     */
    fun handleBackPress() {
        val screenType = viewModel.getScreenType()
        if (screenType == ScreenType.REVIEW_INFUSION_SUCCESS_TIMESTAMP) {
            // Result 101 with an empty intent is set only for this screen type; back from any
            // other screen leaves an earlier result as it was.
            setResult(101, Intent())
        }
        trackScreenEvent(
            screenType = screenType,
            eventType = EventType.TAP_BACK
        )
        viewModel.deleteEvent.clear()
    }

    /** Back: the tracking above, then the usual way out. */
    override fun onBackNavigation() {
        // Runs before the base handling, so the result code, the tap-back event and the cleared
        // deleteEvent are all in place first.
        handleBackPress()
        super.onBackNavigation()
    }

    private fun trackEvent(constructedEvent: String) = baseUtilityProvider.logConstructedEvent(constructedEvent)

    /**
     * Passes null as the second argument of the base overload.
     */
    private fun showEventDialog(eventDialog: EventDialog, isCancelable: Boolean, requestCode: Int) =
        showEventDialog(eventDialog, null, isCancelable, requestCode)

    private fun performAction(action: () -> Unit) = executeAction(action)
}

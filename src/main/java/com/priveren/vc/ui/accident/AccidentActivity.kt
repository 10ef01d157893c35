/*
 * Runs the accident logging screen by connecting AccidentVM's LiveData streams to navigation,
 * dialogs, analytics and activity results, and by rendering the Compose navigation graph. onCreate
 * registers the back callback and the observers before setting content. Each clickEvents state
 * then decides whether to finish, set a result or show a dialog, and the dialog buttons return
 * through onButtonClicked by request code. A delayed coroutine can open the information screen,
 * and a RESULT_OK from that screen marks the log screen visited; onDestroy cancels the coroutine.
 */
package com.priveren.vc.ui.accident

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.ActivityOptionsCompat

import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.InformationScreenType
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.accident.AccidentState
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import com.priveren.vc.ui.accident.compose.AccidentNavController
import com.priveren.vc.ui.common.InformationActivity
import navigation.InfusionEnums

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccidentActivity : HiltAccidentActivity<AccidentVM>() {

    /**
     * Lazily obtained through the viewModels delegate, so the same instance survives configuration
     * changes and is the one handed to the base class and to Compose.
     */
    private val viewModel by viewModels<AccidentVM>()

    companion object {}

    /**
     * Assigned only when showFTUE passes its check, which is why onDestroy tests isInitialized
     * before cancelling it.
     */
    lateinit var openAccidentFTUEJob: Job

    override fun createViewModel(): AccidentVM? {
        return viewModel
    }

    override fun getTitleResId(): Int? {
        return null
    }

    /**
     * Set during composition in setContent; the back callback reads it, so it must be assigned
     * before a back press is handled.
     */
    lateinit var navController: NavHostController

    /**
     * Puts RESULT_OK with the selected instant only when the caller passed
     * isCallFromProgressFragment true and resultListener is true. Otherwise it finishes without
     * touching any result already set, such as 101 from a back press or the SuccessState result.
     */
    private fun finishActivityWithResults(resultListener: Boolean = false) {
        if (intent?.extras?.getBoolean("isCallFromProgressFragment") == true) {
            if (resultListener) {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "accident_record_time",
                    viewModel.selectedInstant()
                )
                setResult(Activity.RESULT_OK, resultIntent)
            }
        }
        finish()
        // Called after finish so the closing uses the slide-out animation instead of the default
        // one.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Leaving from the saved route reports result 101. Emitting LoadingState then makes
            // the clickEvents observer finish the activity.
            if (navController.currentDestination?.route == InfusionEnums.AccidentSavedRoute.route) {
                setResult(101)
            }
            viewModel.onClickEvent(AccidentState.LoadingState)
        }
    }

    override fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    /**
     * Registered as a field initializer so registration happens before the activity starts. Once
     * the information screen returns RESULT_OK, the visited flag is set, and showFTUE will not
     * launch it again.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (!baseViewModel.isLogScreenVisited()) {
                baseViewModel.setLogScreenVisited(true)
            }
        }
    }

    private fun getInformationActivityResultIntents(): Intent {
        return InformationActivity.createIntent(
            this@AccidentActivity,
            InformationScreenType.TEMPLATE_INFORMATION.templatesType,
            imageId = R.string.logbook_accident_information_icon,
            fallBackKey = "accident",
            title = viewModel.informationTitle,
            description = viewModel.informationBody,
            screenType = ScreenType.LOG_ACCIDENT_FTUE
        )
    }

    private fun observeAccidentLimit() {
        // When a save is flagged, shows the limit dialog with request code 101, which
        // onButtonClicked leaves to the superclass.
        viewModel.savingEvent.observe(this) {
            if (it == true) {
                viewModel.limitAlert?.let { composeDialog ->
                    showEventDialog(eventDialog = composeDialog, requestCode = 101)
                }
            }
        }
    }

    private fun observeActionEvents() {
        // Forwards screen/event pairs and prebuilt events to analytics; null emissions are
        // ignored.
        viewModel.actionEvent.observe(this) {
            it?.let {
                trackEvent(it.screenType, it.eventType)
            }
        }
        viewModel.analyticsEvent.observe(this) {
            it?.let {
                baseUtilityProvider.logConstructedEvent(it)
            }
        }
    }

    private fun observeClickEvents() {
        viewModel.clickEvents.observe(this) { state ->
            val notificationAndMeasurementIntent = Intent()
            when (state) {
                is AccidentState.LoadingState -> {
                    finishActivityWithResults()
                }

                is AccidentState.ContentState -> {
                    finishActivityWithResults(true)
                }

                is AccidentState.SuccessState -> {
                    // Sets RESULT_OK for any caller and then finishes with the default flag, so
                    // finishActivityWithResults does not replace this result.
                    notificationAndMeasurementIntent.putExtra(
                        "accident_record_time",
                        viewModel.selectedInstant()
                    )
                    notificationAndMeasurementIntent.putExtra("screenId", "logbook")
                    setResult(Activity.RESULT_OK, notificationAndMeasurementIntent)
                    finishActivityWithResults()
                }

                is AccidentState.ErrorState -> {
                    // Error shows the delete dialog as 102 and empty shows the edit dialog as 103;
                    // onButtonClicked acts on those codes.
                    viewModel.deleteAlert()?.let { composeDialog ->
                        showEventDialog(eventDialog = composeDialog, requestCode = 102)
                    }
                }

                is AccidentState.EmptyState -> {
                    viewModel.editEntryAlert?.let { composeDialog ->
                        showEventDialog(eventDialog = composeDialog, requestCode = 103)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * This method will read extras passed from calling activity
     */
    internal fun readIntentExtras() {
        // With no extras nothing is set. A missing key yields getInt's 0 or getBoolean's false,
        // and those defaults still reach the view model.
        intent?.extras?.apply {
            getInt("AccidentID").apply {
                viewModel.setAccidentId(this)
            }
            getBoolean("AccidentLogFlowKey").apply { viewModel.setAccidentLogMode(this) }
        }
    }


    internal fun showFTUE() {
        if (!baseViewModel.isLogScreenVisited() && (baseViewModel.logFlowMode.value == true)) {
            // Runs on Dispatchers.Default outside the lifecycle scope, so it lives until onDestroy
            // cancels it. After one second it posts TAP_ACCIDENT and opens the information screen
            // unless the activity is already finishing.
            openAccidentFTUEJob = CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                viewModel.postAction(EventType.TAP_ACCIDENT)
                if (!isFinishing) {
                    // Only the extras of the information intent are carried over
                    val extras = getInformationActivityResultIntents().extras
                    val informationIntent = Intent(this@AccidentActivity, InformationActivity::class.java)
                    if (extras != null) {
                        informationIntent.putExtras(extras)
                    }
                    // Launched through resultLauncher rather than startActivity so the returned
                    // result can mark the screen visited.
                    resultLauncher.launch(
                        informationIntent,
                        ActivityOptionsCompat.makeCustomAnimation(
                            this@AccidentActivity,
                            R.anim.enter_anim,
                            R.anim.exit_anim
                        )
                    )
                }
            }

        }
    }

    /**
     * Codes match the showEventDialog calls. 102 deletes the accident and finishes with the result
     * flag set; 103 only finishes.
     */
    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        if (requestCode == 102) {
            viewModel.deleteAccident()
            finishActivityWithResults(true)
        } else if (requestCode == 103) {
            finishActivityWithResults()
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
        window.statusBarColor = getColor(R.color.card_border)
        observeClickEvents()
        observeActionEvents()
        observeAccidentLimit()
        setContent {
            DefaultTheme {
                navController = rememberAnimatedNavController()
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the observer is added once rather than on every
                    // recomposition. Each emitted value is used as a route, and popping
                    // AccidentLogRoute inclusively keeps back presses from returning to the log
                    // route.
                    viewModel.screenTitle.observe(this@AccidentActivity) {
                        navController.navigate(it) {
                            popUpTo(InfusionEnums.AccidentLogRoute.route) {
                                inclusive = true
                            }
                        }
                    }
                }
                AccidentNavController(
                    navController = navController,
                    accidentVM = viewModel,
                    components = composeComponents,
                    composeBinding = composeBinding,
                    supportFragmentManager = supportFragmentManager
                ) {
                    // Opens the information screen with startActivity, so unlike showFTUE its
                    // result does not update the visited flag.
                    viewModel.postAction(EventType.TAP_ACCIDENT)
                    startActivity(getInformationActivityResultIntents())
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                }
            }
            // Keyed on Unit, so the start effect runs once when the content first composes.
            LaunchedEffect(Unit, AccidentActivityStartEffect(this@AccidentActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the delayed information launch so it cannot start after the activity is gone.
        if (::openAccidentFTUEJob.isInitialized) {
            openAccidentFTUEJob.cancel()
        }
    }

}

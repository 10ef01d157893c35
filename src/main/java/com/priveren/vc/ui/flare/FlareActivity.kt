/*
 * Hosts the flare logging screens in Compose and turns what the view model emits into navigation,
 * dialogs, activity results and finishing. onCreate registers the back callback and then runs
 * initialize, which pushes the intent's flow type and id into the view model, may schedule the
 * information screen, and starts observing click and analytics events, all before the content is
 * set. Confirmation dialogs carry request codes that come back through onButtonClicked. Every exit
 * path goes through finishFlow, which may set a result, finishes the activity and plays the
 * slide-out animation.
 */
package com.priveren.vc.ui.flare

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.enums.InformationScreenType
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.extensions.startOfDayInstant
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.flare.FlareScreen
import com.priveren.vc.nonsamd.ui.flare.FlareUiState
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import com.priveren.vc.ui.common.InformationActivity
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlareActivity : FlareActivityBase<FlareVM>() {
    /**
     * Assigned only when showFtueIfRequired schedules the information screen, so onDestroy checks
     * isInitialized before cancelling it.
     */
    lateinit var openFTUEJob: Job
    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * RESULT_OK from the information screen marks the flare screen visited, which stops
     * showFtueIfRequired from scheduling it again.
     */
    private val informationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (!viewModel.isVisited) {
                viewModel.setScreenVisited(true)
            }
        }
    }
    /**
     * Must be assigned before handleEndNavigation or onNavigate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    val viewModel: FlareVM
        get() = baseViewModel

    /**
     * What the flare content does with a route that the view model emits, and on the information
     * icon: onCreate's content hands them to FlareScreenNavHost, which sets them here.
     */
    internal lateinit var onNavigate: (String) -> Unit
    internal lateinit var onInformationClick: () -> Unit
    override fun getTitleResId(): Int? = null
    override fun createViewModel(): FlareVM {
        // The viewModels() delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val viewModelInstance: FlareVM by viewModels()
        return viewModelInstance
    }
    /**
     * Created enabled, so every back press goes to handleEndNavigation instead of the default
     * finish.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleEndNavigation()
        }
    }
    override fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    /**
     * An observer that calls [function]; equal to another that calls an equal function, so the
     * content, observing again on each composition, keeps one observer.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean = other is FunctionObserver<*> && other.function == function

        override fun hashCode(): Int = function.hashCode()
    }

    companion object {
        /**
         * Request codes passed to showEventDialog and handed back to onButtonClicked when a dialog
         * button is pressed.
         */
        private const val REQUEST_ON_BACK = 100
        private const val REQUEST_ON_DELETE = 102
        private const val REQUEST_ON_DELETE_ONGOING = 103
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        window.statusBarColor = getColor(R.color.card_border)
        // The screen width is used as the horizontal offset for the content's screen transition
        // animations.
        val animationOffset = getScreenWidth(this)
        initialize()
        setContent {
            DefaultTheme {
                FlareScreenNavHost(
                    flareActivity = this,
                    animationOffset = animationOffset,
                    onNavigate = {
                        navController.navigate(it) {
                            // Pops the target route and everything above it before pushing it
                            // again, so the stack holds one copy: with A, B, C on the stack,
                            // navigating to B leaves A, B.
                            popUpTo(it) {
                                inclusive = true
                            }
                        }
                    },
                    onInformationClick = {
                        trackEvent(ScreenType.LOG_FLARE, EventType.TAP_FTUE)
                        startActivity(createInformationIntent())
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                    }
                )
            }
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // Both delete codes delete the flare and finish with a result; REQUEST_ON_BACK finishes
        // without one; any other code only reaches super.
        when (requestCode) {
            REQUEST_ON_DELETE, REQUEST_ON_DELETE_ONGOING -> {
                viewModel.deleteFlare()
                finishFlow(true)
            }
            REQUEST_ON_BACK -> finishFlow(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::openFTUEJob.isInitialized) {
            openFTUEJob.cancel()
        }
    }

    private fun initialize() {
        // Runs first because showFtueIfRequired reads the flow type that startFlareFlow sets.
        readFlowFromIntent()
        showFtueIfRequired()
        observeClickEvent()
        observeActionEvents()
    }

    private fun showFtueIfRequired() {
        if (!viewModel.isVisited && viewModel.flowType == FlowType.LOG_FLOW) {
            // This scope is not tied to the lifecycle, which is why onDestroy cancels the job; the
            // delay is 1000 ms.
            openFTUEJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                trackEvent(ScreenType.LOG_FLARE, EventType.TAP_FTUE)
                // The activity may start finishing during the delay, and launching then would open
                // the information screen over a closing activity.
                if (!this@FlareActivity.isFinishing) {
                    val extras = createInformationIntent().extras
                    informationLauncher.launch(
                        Intent(this@FlareActivity, InformationActivity::class.java).apply {
                            extras?.let { putExtras(it) }
                        },
                        ActivityOptionsCompat.makeCustomAnimation(
                            this@FlareActivity,
                            R.anim.enter_anim,
                            R.anim.exit_anim
                        )
                    )
                }
            }
        }
    }

    private fun readFlowFromIntent() {
        viewModel.startFlareFlow(
            flowType =
            intent?.extras?.getSerializable("flareFlowType")?.takeIf {
                it is FlowType
            } as? FlowType ?: FlowType.LOG_FLOW,
            flareId = intent?.extras?.getInt("flare_id")
        )
    }

    @SuppressLint("VisibleForTests")
    private fun handleEndNavigation() {
        // On the end screen, back returns to the start screen and recomputes whether saving is
        // allowed; on any other screen it leaves the flow without a result.
        when (viewModel.screenType) {
            ScreenType.LOG_FLARE_END -> {
                navController.popBackStack()
                viewModel.navigateTo(FlareScreen.START_SCREEN)
                viewModel.updateSaveEnabled()
            }

            else -> finishFlow(false)
        }
    }

    private fun observeActionEvents() {
        viewModel.eventLiveData.observe(
            this
        ) { event ->
            event?.let {
                trackEvent(screenType = it.screenType, eventType = it.eventType)
            }
        }
    }

    private fun observeClickEvent() {
        viewModel.clickEvents.observe(this) {
            // IdleState behaves like back, LoadingState leaves without a result, FailureState
            // leaves through the result path, and ContentState sets its own result before leaving.
            when (it) {
                is FlareUiState.IdleState -> {
                    handleEndNavigation()
                }

                is FlareUiState.LoadingState -> {
                    finishFlow(false)
                }

                is FlareUiState.FailureState -> {
                    finishFlow(true)
                }

                is FlareUiState.ContentState -> {
                    // Reuses the launching intent as the result and records the start of the end
                    // date's day, or the current instant when there is no end date.
                    val returnIntent: Intent = intent
                    returnIntent.putExtra(
                        "flare_record_time",
                        baseViewModel.getEndDate()?.startOfDayInstant ?: Instant.now()
                    )
                    returnIntent.putExtra("screenId", "logbook")
                    setResult(Activity.RESULT_OK, returnIntent)
                    finishFlow(false)
                }

                // The dialog uses REQUEST_ON_BACK, so confirming it leaves the flow without a
                // result; with no help config, nothing happens.
                FlareUiState.EmptyState -> {
                    baseViewModel.helpDialogConfig?.let { config ->
                        showEventDialog(config, isCancelable = true, requestCode = REQUEST_ON_BACK)
                    }
                }

                FlareUiState.SuccessState -> {
                    // Edit flows ask for confirmation with a config-driven dialog; if the config
                    // key is missing, no dialog appears and the flow stays open.
                    when (viewModel.flowType) {
                        FlowType.EDIT_FLOW -> {
                            viewModel.getFlareConfigItem("alert.editEndEntry")?.let { config ->
                                showEventDialog(
                                    config,
                                    isCancelable = true,
                                    requestCode = REQUEST_ON_DELETE
                                )
                            }
                        }

                        FlowType.ONGOING_EDIT_FLOW -> {
                            viewModel.getFlareConfigItem("alert.editOngoingEntry")?.let { config ->
                                showEventDialog(
                                    config,
                                    isCancelable = true,
                                    requestCode = REQUEST_ON_DELETE_ONGOING
                                )
                            }
                        }

                        FlowType.LOG_FLOW, FlowType.ONGOING_FLOW -> {
                            // for LOG_FLOW case no dialog is shown
                        }
                    }
                }
            }
        }
    }

    private fun finishFlow(shouldSetResult: Boolean) {
        // A result is set only when the caller passed isCallFromProgressFragment; otherwise any
        // result set earlier, such as ContentState's, is kept. Here the record time is null when
        // there is no end date.
        if (shouldSetResult && intent?.extras?.getBoolean("isCallFromProgressFragment") == true) {
            Intent().apply {
                putExtra(
                    "flare_record_time",
                    baseViewModel.getEndDate()?.startOfDayInstant
                )
                setResult(Activity.RESULT_OK, this)
            }
        }
        finish()
        // Keeps the underlying screen still while this one slides out at the bottom, mirroring the
        // bottom-in used on the information tap.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    /**
     * Used both by the information icon tap and by the scheduled first-visit launch, so both show
     * the same flare information content.
     */
    private fun createInformationIntent(): Intent = InformationActivity.createIntent(
        context = this,
        templateType = InformationScreenType.TEMPLATE_INFORMATION.templatesType,
        imageId = R.string.logbook_flare_information_icon,
        fallBackKey = "flare",
        title = baseViewModel.deleteLabel,
        description = baseViewModel.successLabel,
        screenType = ScreenType.LOG_FLARE_FTUE
    )
}

/*
 * Hosts a Compose screen for logging a topical entry, with a two-route navigation host (log screen
 * and saved screen) backed by TopicalVM. onCreate starts observing the view model's click events,
 * passes the intent extras into the view model, and then sets the content. If the screen has not
 * been visited, it opens an information screen after one second, and an OK result from that screen
 * marks it visited. Each flow state from the view model either finishes the screen, returns a
 * result, or shows a dialog whose button comes back through onButtonClicked as request code 1000
 * or 1001.
 */
package com.priveren.vc.ui.topical

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.digh.ltshared.ui.phone.TopicalFtue
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.enums.InformationScreenType
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.topical.TopicalFlowState
import com.priveren.vc.samd.ui.topical.TopicalVM
import com.priveren.vc.ui.common.InformationActivity
import com.priveren.vc.ui.compose.ComposeComponents
import navigation.InfusionEnums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopicalActivity : TopicalActivityBase<TopicalVM>() {

    /**
     * Holds the delayed information-screen coroutine so onDestroy can cancel it, because
     * CoroutineScope(Dispatchers.Main) is not tied to the activity lifecycle.
     */
    private var openFTUEJob: Job? = null

    override fun getTitleResId(): Int? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    /**
     * The codes match the dialogs in observeClickEvent: 1000 comes from the Empty dialog and only
     * closes; 1001 comes from the Success dialog, deletes the entry and closes with a possible
     * result.
     */
    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        when (requestCode) {
            1000 -> {
                closeScreen()
            }
            1001 -> {
                baseViewModel.deleteTopical()
                closeScreen(true)
            }
        }
    }

    override fun createViewModel(): TopicalVM {
        // The viewModels delegate scopes the instance to this activity and resolves it lazily on
        // first access.
        val viewModel by viewModels<TopicalVM>()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // The screen width in pixels becomes the horizontal slide distance for the navigation
        // transitions.
        val animationOffset = getScreenWidth(this)

        observeClickEvent()
        // Without extras this runs with LOG_FLOW and a null id.
        initFlow()

        setContent {
            DefaultTheme {
                TopicalActivityContent(this, animationOffset)()
            }
        }

        if (!baseViewModel.isTopicalScreenVisited()) {
            openFTUEJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                // The activity may have started finishing during the one-second delay, so the
                // launch is skipped in that case.
                if (!isFinishing) {
                    // Only the extras of the built intent are reused, copied onto a new explicit
                    // intent for InformationActivity.
                    val extras = getInformationIntent().extras
                    val informationIntent = Intent(this@TopicalActivity, InformationActivity::class.java)
                    if (extras != null) {
                        informationIntent.putExtras(extras)
                    }
                    startInformationActivity.launch(
                        informationIntent,
                        ActivityOptionsCompat.makeCustomAnimation(
                            this@TopicalActivity,
                            R.anim.enter_anim,
                            R.anim.exit_anim,
                        ),
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    internal fun TopicalNavHost(
        navController: NavHostController,
        composeComponents: ComposeComponents,
        animationOffset: Int,
        composeBinding: ComposeBinding,
        fragmentManager: FragmentManager,
        baseUtilityProvider: BaseUtilityProvider,
        onDeeplinkClick: () -> Unit = {},
    ) {
        // Starts on the log route, and each route change animates for 300 ms across
        // animationOffset.
        composeComponents.customAnimatedNavHost(
            navController = navController,
            startDestination = InfusionEnums.LogTopicalRoute.route,
            screenWidth = animationOffset,
            animationDuration = 300,
            builder = {
                composable(InfusionEnums.LogTopicalRoute.route) {
                    LogTopicalScreen(
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        topicalVM = baseViewModel,
                        fragmentManager = fragmentManager,
                        baseUtilityProvider = baseUtilityProvider,
                        onDeeplinkClick = onDeeplinkClick,
                    )
                }
                composable(InfusionEnums.TopicalSavedRoute.route) {
                    TopicalSavedScreen(composeComponents, composeBinding, baseViewModel)
                }
            },
        )
    }

    private fun closeScreen(shouldSetResult: Boolean = false) {
        // A result is set only when the caller asked for one and the launching intent carries
        // isCallFromProgressFragment true. For example, Failure passes true, while Loading passes
        // false and sets nothing.
        if (shouldSetResult && intent?.extras?.getBoolean("isCallFromProgressFragment") == true) {
            val data = Intent()
            data.putExtra("topical_record_time", baseViewModel.getSelectedDateMillis())
            setResult(RESULT_OK, data)
        }
        finish()
        // Called right after finish so the closing uses the stay and bottom-out animations instead
        // of the default.
        overridePendingTransition(
            R.anim.activity_stay,
            R.anim.activity_bottom_out,
        )
    }

    private fun initFlow() {
        var flowType = FlowType.LOG_FLOW
        var topicalId: Long? = null

        intent?.extras?.let {
            // Bundle.getLong returns 0 for a missing key, so topicalId is null only when there are
            // no extras at all.
            topicalId = it.getLong("topical_id")
            val flow = it.getSerializable("topicalFlowType")
            // A missing or non-FlowType value leaves the LOG_FLOW default in place.
            if (flow is FlowType) {
                flowType = flow
            }
        }

        baseViewModel.initTopicalFlow(flowType, topicalId)
    }

    /**
     * Title and description are null when the view model has no ftue.
     */
    internal fun getInformationIntent(): Intent {
        return InformationActivity.createIntent(
            context = this,
            templateType = InformationScreenType.TEMPLATE_INFORMATION.templatesType,
            title = baseViewModel.ftue?.title,
            description = baseViewModel.ftue?.body,
            screenType = ScreenType.LOG_TOPICAL_FTUE,
            closeIconDrawable = TopicalFtue.Images.closeIcon,
            infoIconDrawable = TopicalFtue.Images.infoIcon,
        )
    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the activity is started. Any result other than RESULT_OK leaves the
     * visited flag unset, so the information screen opens again on the next launch.
     */
    private val startInformationActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (!baseViewModel.isTopicalScreenVisited()) {
                    baseViewModel.setVisitedPreference(true)
                }
            }
        }

    private fun observeClickEvent() {
        // Idle finishes without an animation or result, and Loading closes without a result. Empty
        // and Success show a dialog only when their text is non-null.
        baseViewModel.clickEvents.observe(this) {
            when (it) {
                is TopicalFlowState.Idle -> {
                    finish()
                }
                is TopicalFlowState.Loading -> {
                    closeScreen()
                }
                is TopicalFlowState.Empty -> baseViewModel.alertTitle?.let { title ->
                    showEventDialog(title, isCancelable = true, requestCode = 1000)
                }

                is TopicalFlowState.Success -> baseViewModel.deleteAlertText?.let {
                    showEventDialog(it, isCancelable = true, requestCode = 1001)
                }

                is TopicalFlowState.Failure -> {
                    closeScreen(true)
                }

                is TopicalFlowState.Retry -> {
                    // Returns the activity's own launching intent as the result data, so the
                    // caller gets every original extra plus the logbook tab id and the selected
                    // date.
                    val intent = intent
                    // To reposition the tab as logbook screen.
                    intent.putExtra("screenId", "logbook")
                    intent.putExtra("topical_record_time", baseViewModel.getSelectedDateMillis())
                    setResult(RESULT_OK, intent)
                    closeScreen()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a still-pending delay from launching the information screen after
        // the activity is destroyed.
        openFTUEJob?.cancel()
    }

    companion object
}

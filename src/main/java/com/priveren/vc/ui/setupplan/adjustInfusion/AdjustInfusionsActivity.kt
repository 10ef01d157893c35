package com.priveren.vc.ui.setupplan.adjustInfusion

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.AdjustInfusionScreenType
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.compose.AdjustInfusionScreen
import com.priveren.vc.ui.setupplan.adjustInfusion.compose.EditInfusionReminderScreen
import navigation.InfusionEnums

/**
 * Lists the planned infusions; a tap edits one infusion's date, time and reminders (or deletes it), the
 * add-new button opens the infusion plan set-up, and a saved edit ends on the success screen. Started from
 * the dashboard, home, plan tab and communication alerts ("isCalledFromPlan" tells whether the plan tab
 * opened it).
 */
class AdjustInfusionsActivity : AdjustInfusionsHiltActivity<AdjustInfusionVM>() {

    val viewModel: AdjustInfusionVM by viewModels()

    lateinit var navController: NavHostController

    /** A plan set up from here ends this screen with the same result. */
    private val setupPlanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun createViewModel(): AdjustInfusionVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        val animationOffset = getScreenWidth(this)
        initObservers()
        setContent {
            DefaultTheme {
                AdjustInfusionNavigation(animationOffset)
            }
        }
    }

    private fun initObservers() {
        viewModel.navigationRoute.observe(this) { route ->
            if (route != null && ::navController.isInitialized && navController.currentDestination?.route != route) {
                navController.navigate(route)
            }
        }
        viewModel.saveCompleted.observe(this) {
            viewModel.updateScheduleState()
            viewModel.setNavigationRoute(InfusionEnums.EditInfusionSuccessRoute.route)
        }
        viewModel.analyticsEvent.observe(this) { event ->
            event?.let { trackEvent(it.screenType, it.eventType) }
        }
    }

    @Composable
    private fun AdjustInfusionNavigation(animationOffset: Int) {
        navController = rememberNavController()
        Column(modifier = Modifier.fillMaxSize()) {
            composeComponents.customAppToolBar(
                onIconClick = { onBackNavigation() },
                onCloseIconClick = {
                    trackEvent(ScreenType.ADJUST_INFUSION_REMINDER, EventType.TAP_CLOSE)
                    finish()
                },
                isBackIconVisible = true,
                isTitleVisible = false,
                isCrossIconVisible = true,
            )
            composeComponents.customAnimatedNavHost(
                navController = navController,
                startDestination = InfusionEnums.AdjustInfusionRoute.route,
                screenWidth = animationOffset,
                animationDuration = 300,
            ) {
                composable(InfusionEnums.AdjustInfusionRoute.route) {
                    viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_INFUSION.type)
                    AdjustInfusionScreen(
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        adjustInfusionVM = viewModel,
                        onScheduleClick = { schedule ->
                            viewModel.loadSelectedSchedule(schedule)
                            viewModel.setNavigationRoute(InfusionEnums.EditInfusionReminderRoute.route)
                        },
                        onAddNewClick = { openSetupPlan() },
                        onSwitchPhaseClick = { viewModel.getPhaseConfig()?.let { showEventDialog(it, requestCode = SWITCH_PHASE_REQUEST) } },
                    )
                }
                composable(InfusionEnums.EditInfusionReminderRoute.route) {
                    viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_DATE_REMINDER.type)
                    EditInfusionReminderScreen(composeComponents, viewModel, supportFragmentManager, composeBinding)
                }
                composable(InfusionEnums.EditInfusionSuccessRoute.route) {
                    viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_SUCCESS.type)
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
                        onLogbookClicked = {},
                    )
                }
            }
        }
    }

    /** Opens the infusion plan set-up at the configured first stage. */
    private fun openSetupPlan() {
        val isCalledFromPlan = intent.getBooleanExtra("isCalledFromPlan", true)
        setupPlanLauncher.launch(
            Intent(this, SetupPlanAndPhasesActivity::class.java).putExtras(
                bundleOf(
                    "FirstStage" to viewModel.getAdjustConfig().infusionSetupStage,
                    "isCalledFromPlan" to isCalledFromPlan
                )
            ),
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.enter_anim, R.anim.exit_anim)
        )
    }

    /** Back on the first screen closes the activity; elsewhere it returns to the list. */
    override fun onBackNavigation() {
        if (!::navController.isInitialized || !navController.popBackStack()) {
            finish()
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        if (requestCode == SWITCH_PHASE_REQUEST) {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    companion object {
        private const val SWITCH_PHASE_REQUEST = 1001
    }
}

package com.priveren.vc.ui.setupplan

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.layouts.AppLocales
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.InfusionStage
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM
import model.CheckBoxModel

/**
 * The infusion plan set-up: phase selection, infusion date, reminder set-up, "set up later", "add another
 * infusion" and the success screen, one route a stage (InfusionStage values). The order comes from the
 * remote config (the VM resolves each button's next stage); "FirstStage" in the extras names the stage to
 * start at. A saved plan ends the activity with RESULT_OK.
 */
class SetupPlanAndPhasesActivity : SetupPlanAndPhasesHiltActivity<SetupPlanAndPhasesVM>() {

    val activityViewModel: SetupPlanAndPhasesVM by viewModels()

    lateinit var navController: NavHostController

    override fun createViewModel(): SetupPlanAndPhasesVM = activityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        val animationOffset = getScreenWidth(this)
        val firstStage = intent.getStringExtra("FirstStage")
            ?.let { activityViewModel.resolveStageName(it) }
            ?.takeIf { InfusionStage.fromValue(it) != null }
            ?: InfusionStage.PHASE_SELECTION.value
        activityViewModel.fetchMedPlanStage()
        initObservers()
        setContent {
            DefaultTheme {
                InfusionInjectionNavigation(firstStage, animationOffset)
            }
        }
    }

    private fun initObservers() {
        // A saved schedule (or a phase change without one) moves on to the configured next stage.
        activityViewModel.phaseChangeLive.observe(this) {
            activityViewModel.loading.set(false)
            val current = InfusionStage.fromValue(activityViewModel.currentStage)
            val next = current?.let { activityViewModel.resolveNextStage(it) }
            if (next == null) finishWithResult() else navigateToStage(next.value)
        }
        activityViewModel.secondaryButtonVisible.observe(this) { }
        activityViewModel.appointmentAlertLive.observe(this) { alert ->
            val dialog = when (alert) {
                InfusionAppointmentAlert.INFUSION_APPOINTMENT_SCHEDULED -> activityViewModel.firstAction
                InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED -> activityViewModel.secondaryAction
                InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED -> activityViewModel.tertiaryAction
                null -> null
            }
            dialog?.let { showEventDialog(it, requestCode = ALERT_REQUEST) }
        }
    }

    /** Goes to the stage route [stage] (an InfusionStage value); an unknown or empty stage ends the flow. */
    fun navigateToStage(stage: String) {
        if (InfusionStage.fromValue(stage) == null) {
            finishWithResult()
        } else {
            navController.navigate(stage) { launchSingleTop = true }
        }
    }

    @Composable
    private fun InfusionInjectionNavigation(firstStage: String, animationOffset: Int) {
        navController = rememberNavController()
        Column(modifier = Modifier.fillMaxSize()) {
            composeComponents.customAppToolBar(
                onIconClick = { onBackNavigation() },
                onCloseIconClick = { confirmExit() },
                isBackIconVisible = true,
                isTitleVisible = false,
                isCrossIconVisible = true,
            )
            composeComponents.customAnimatedNavHost(
                navController = navController,
                startDestination = firstStage,
                screenWidth = animationOffset,
                animationDuration = 300,
            ) {
                InfusionStage.values().forEach { stage ->
                    composable(stage.value) { backStackEntry ->
                        activityViewModel.currentStage = backStackEntry.destination.route
                        StageContent(stage)
                    }
                }
            }
        }
    }

    @Composable
    private fun StageContent(stage: InfusionStage) {
        val vm = activityViewModel
        when (stage) {
            InfusionStage.PHASE_SELECTION -> StageScreen(
                vm.titleLabel, vm.headerTitle,
                primaryText = vm.stageTitleText, onPrimary = { navigateToStage(vm.resolveButtonText(stage)) },
                secondaryText = vm.secondaryText, onSecondary = { navigateToStage(vm.resolveButtonText(stage, isPrimary = false)) },
            )
            InfusionStage.INFUSION_DATE -> {
                val alert = vm.appointmentAlertLive.observeAsState()
                val secondaryVisible = vm.secondaryButtonVisible.observeAsState(true)
                vm.setSecondaryButtonVisibility()
                StageScreen(
                    vm.dateTitleLabel, vm.secondaryCtaLabel,
                    primaryText = vm.infusionLabel, primaryEnabled = alert.value == null && !vm.dateLabel.get().isNullOrEmpty(),
                    onPrimary = { navigateToStage(vm.resolveButtonText(stage)) },
                    secondaryText = vm.primaryButtonText.takeIf { secondaryVisible.value == true },
                    onSecondary = { navigateToStage(vm.resolveButtonText(stage, isPrimary = false)) },
                ) {
                    composeComponents.CustomDateAndTimeTextField(
                        textField = vm.dateLabel,
                        placeHolder = vm.infusionDateBody,
                        title = vm.infusionDateTitle,
                        fragmentManager = supportFragmentManager,
                        maxDate = vm.getInfusionDateConstraints().build().dateValidator,
                        dateCallback = { millis ->
                            vm.infusionDateMillis = millis
                            vm.infusionDateLive.value = DateUtils.toLocalDate2(millis)
                            vm.dateLabel.set(DateUtils.formatMillisLocalized(millis, vm.infusionDateTitle, AppLocales.LOCALE))
                            vm.checkIfInfusionAlreadySchedule()
                        },
                    )
                }
            }
            InfusionStage.SETUP_REMINDER -> StageScreen(
                vm.stageTitle, vm.alertText,
                primaryText = vm.infusionLabel, onPrimary = { vm.checkForPhaseChange(true) },
                secondaryText = vm.cancelText, onSecondary = { vm.checkForPhaseChange(false) },
            ) {
                vm.reminderOptions.forEach { CheckBoxReminder(it) }
                Spacer(Modifier.padding(ComposeSpacing.smallPadding))
                composeComponents.CustomDateAndTimeTextField(
                    textField = vm.formattedDate,
                    title = vm.infusionTimeLabel,
                    isTimePicker = true,
                    isDatePicker = false,
                    fragmentManager = supportFragmentManager,
                    onTimeSelectListener = DateTimeSelectedCallback(this),
                )
            }
            InfusionStage.SETUP_PLAN_LATER -> StageScreen(
                vm.ctaText, vm.submitLabel,
                primaryText = vm.actionLabel, onPrimary = { vm.checkForPhaseChange() },
            )
            InfusionStage.ANOTHER_INFUSION -> StageScreen(
                vm.planHeader, vm.footerText,
                primaryText = vm.secondaryCta, onPrimary = { navigateToStage(InfusionStage.INFUSION_DATE.value) },
                secondaryText = vm.planSubtitle, onSecondary = { navigateToStage(vm.resolveButtonText(stage)) },
            )
            InfusionStage.INFUSION_SETUP_COMPLETE -> {
                remember { vm.initSuccessScreen() }
                composeComponents.SuccessScreenCompose(
                    buttonFactory = composeBinding,
                    provider = baseUtilityProvider,
                    headerText = vm.setupPlanState.title,
                    bodyText = vm.setupPlanState.description,
                    primaryText = vm.setupPlanState.ribbon,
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

    /** Title, body, the stage's own fields and its primary / secondary buttons. */
    @Composable
    private fun StageScreen(
        title: String?,
        body: String?,
        primaryText: String?,
        onPrimary: () -> Unit,
        primaryEnabled: Boolean = true,
        secondaryText: String? = null,
        onSecondary: () -> Unit = {},
        content: @Composable () -> Unit = {},
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = ComposeSpacing.horizontalPadding())) {
            item {
                composeComponents.textViewCompose(
                    text = title, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                    weight = Weight.LIGHT, typography = Typography.TITLE1, color = ColorSheet.BLACK
                )
                Spacer(Modifier.padding(ComposeSpacing.smallPadding))
                composeComponents.textViewCompose(
                    text = body, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                    weight = Weight.LIGHT, typography = Typography.BODY, color = ColorSheet.BLACK_64
                )
                Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
                content()
                Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
                composeComponents.buttonView(
                    onClick = onPrimary, text = primaryText.orEmpty(),
                    modifier = Modifier.fillMaxWidth(), enabled = primaryEnabled
                )
                if (secondaryText != null) {
                    Spacer(Modifier.padding(ComposeSpacing.smallPadding))
                    composeComponents.outlinedButtonView(
                        onClick = onSecondary, text = secondaryText, modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    /** One reminder option; checked options are the reminder types saved with the schedule. */
    @Composable
    fun CheckBoxReminder(item: CheckBoxModel) {
        val checkedState = remember { mutableStateOf(activityViewModel.containsReminderType(item.id)) }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checked ->
                    checkedState.value = checked
                    if (checked) activityViewModel.reminderTypes.add(item.id)
                    else activityViewModel.reminderTypes.remove(item.id)
                },
            )
            composeComponents.textViewCompose(
                text = item.title,
                weight = if (checkedState.value) Weight.BOLD else Weight.LIGHT,
                typography = Typography.BODY,
            )
        }
    }

    /** Back goes to the previous stage; on the first stage it asks before leaving the set-up. */
    override fun onBackNavigation() {
        if (!::navController.isInitialized || !navController.popBackStack()) {
            confirmExit()
        }
    }

    /** Asks before leaving the set-up; without a configured exit alert the set-up closes at once. */
    private fun confirmExit() {
        activityViewModel.primaryAction?.let { showEventDialog(it, requestCode = EXIT_REQUEST) } ?: finish()
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        if (requestCode == EXIT_REQUEST) finish()
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    companion object {
        private const val EXIT_REQUEST = 1000
        private const val ALERT_REQUEST = 1001
    }
}

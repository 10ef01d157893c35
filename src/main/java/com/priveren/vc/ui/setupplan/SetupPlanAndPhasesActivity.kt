/*
 * Hosts every stage as a Compose navigation destination whose route is the stage's value, while
 * the view model holds the plan data and decides where each button leads. Buttons write a stage
 * name into stageNameLive, and its observer passes the name to navigateToStage. That method then
 * navigates, starts the injection set-up for a result, prepares the success screen, or finishes.
 * Alerts carry request codes that onButtonClicked answers. finishWithResult sets RESULT_OK, while
 * a plain finish() leaves the default result.
 */
package com.priveren.vc.ui.setupplan

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.layouts.AppLocales
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.InfusionStage
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM
import model.CheckBoxModel

/**
 * The infusion plan set-up: phase selection, infusion date, reminder set-up, "set up later", "add another
 * infusion" and the success screen, one route a stage (InfusionStage values). The order comes from the
 * remote config (the VM resolves each button's next stage); "FirstStage" in the extras names the stage to
 * start at. Choosing the injection phase opens the injection plan set-up. A saved plan ends the activity
 * with RESULT_OK.
 */
class SetupPlanAndPhasesActivity : SetupPlanAndPhasesHiltActivity<SetupPlanAndPhasesVM>() {

    /**
     * Created lazily on first access; createViewModel returns this same instance to the base
     * class.
     */
    val activityViewModel: SetupPlanAndPhasesVM by ViewModelLazy(
        SetupPlanAndPhasesVM::class,
        SetupPlanAndPhasesActivityVMStore(this),
        SetupPlanAndPhasesActivityVMFactory(this),
        SetupPlanAndPhasesActivityVMExtras(null, this),
    )

    /**
     * Assigned when infusionInjectionNavigation first composes; onBackNavigation checks
     * isInitialized because back can arrive before that.
     */
    lateinit var navController: NavHostController

    /**
     * Set in onCreate before setContent, so the back icon can call it from the first frame.
     */
    private lateinit var backAction: () -> Unit
    /**
     * Start destination of the nav host. It stays phase selection when the extra is missing or
     * resolves to no InfusionStage.
     */
    private var firstStage = InfusionStage.PHASE_SELECTION.value
    /**
     * Screen width from getScreenWidth, used as the horizontal slide distance of the stage
     * transitions.
     */
    private var animationOffset = 0

    /** The injection plan set-up, opened from the phase selection; once it is done this set-up ends too. */
    private val injectionSetupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) finishWithResult()
        }

    /** The analytics screen of the stage on screen (none for the phase selection). */
    val screenType: ScreenType?
        get() = when (InfusionStage.fromValue(activityViewModel.currentStage)) {
            // Both date routes report the same analytics screen; phase selection and unknown
            // values report none.
            InfusionStage.INFUSION_DATE, InfusionStage.ANOTHER_INFUSION -> ScreenType.PLAN_INFSUION_DETAILS
            InfusionStage.SETUP_REMINDER -> ScreenType.REMINDER_SETUP
            InfusionStage.SETUP_PLAN_LATER -> ScreenType.UNABLE_TO_SETUP_SCREEN
            InfusionStage.INFUSION_SETUP_COMPLETE -> ScreenType.PLAN_SET_UP_FINISHED
            else -> null
        }

    /**
     * The same lazy instance as activityViewModel.
     */
    override fun createViewModel(): SetupPlanAndPhasesVM = activityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        animationOffset = getScreenWidth(this)
        // The extra goes through the view model's name resolution first. A result that is not an
        // InfusionStage route, such as an injection set-up stage, is dropped, because the start
        // destination has to be one of the routes the nav host declares.
        firstStage = intent.getStringExtra("FirstStage")
            ?.let { activityViewModel.resolveStageName(it) }
            ?.takeIf { InfusionStage.fromValue(it) != null }
            ?: InfusionStage.PHASE_SELECTION.value
        backAction = SetupPlanAndPhasesBackAction(this)
        // Observers are attached right after this. A LiveData keeps its latest value and hands it
        // to an observer added later, so an early answer still arrives.
        activityViewModel.fetchMedPlanStage()
        initObservers()
        setContent {
            DefaultTheme { SetupPlanAndPhasesContent(this).invoke() }
        }
    }

    private fun initObservers() {
        val vm = activityViewModel
        // A saved schedule (or a phase change without one) moves on to the configured next stage.
        vm.phaseChangeLive.observe(this, FunctionObserver {
            // Whatever outcome arrives, loading ends before the next stage is chosen.
            vm.loading.set(false)
            val current = InfusionStage.fromValue(vm.currentStage)
            // When currentStage is no InfusionStage, or resolveNextStage returns null for it, the
            // set-up ends with RESULT_OK. Otherwise the next stage goes through navigateToStage.
            val next = current?.let { vm.resolveNextStage(it) }
            if (next == null) finishWithResult() else navigateToStage(next.value)
        })
        // Every stage name a button writes comes through here, including injection set-up stages
        // and names that end the flow.
        vm.stageNameLive.observe(this) { navigateToStage(it) }
        // The reminder answer is passed on to checkForPhaseChange, whose outcome comes back
        // through phaseChangeLive above.
        vm.reminderSetLive.observe(this) { isReminderSet -> vm.checkForPhaseChange(isReminderSet) }
        // The success texts stand: the success screen can show them.
        vm.navigationLive.observe(this, FunctionObserver {
            // navigateToStage only calls initSuccessScreen for this route, so the actual
            // navigation happens here. launchSingleTop stops a repeated event from stacking a
            // second success screen.
            navController.navigate(InfusionStage.INFUSION_SETUP_COMPLETE.value) { launchSingleTop = true }
        })
        // A picked day with a scheduled or logged infusion or a logged injection: the alert is shown and
        // the date screen's continue waits for another day (scheduleConflictLive).
        vm.appointmentAlertLive.observe(this) { alert ->
            vm.scheduleConflictLive.value = alert != null
            // A null alert clears the conflict flag to false and shows nothing. Each alert type
            // maps to its own configured dialog, and a null dialog text shows none.
            val dialog = when (alert) {
                InfusionAppointmentAlert.INFUSION_APPOINTMENT_SCHEDULED -> vm.firstAction
                InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED -> vm.secondaryAction
                InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED -> vm.tertiaryAction
                null -> null
            }
            // The answer returns to onButtonClicked as ALERT_REQUEST, which clears the picked date
            // so continue stays disabled.
            dialog?.let { showEventDialog(it, requestCode = ALERT_REQUEST) }
        }
    }

    /**
     * Goes to the stage [stage] names: an InfusionStage route (the success screen once its texts stand), the
     * injection plan set-up for a set-up stage of the injection phase; any other name ends the flow.
     */
    fun navigateToStage(stage: String, navController: NavController = this.navController) {
        // The success stage is tested before the general InfusionStage case because it is also an
        // InfusionStage, but it must go through initSuccessScreen first. A name that matches both
        // enums is treated as an InfusionStage route.
        when {
            stage == InfusionStage.INFUSION_SETUP_COMPLETE.value -> activityViewModel.initSuccessScreen()
            InfusionStage.fromValue(stage) != null -> navController.navigate(stage) { launchSingleTop = true }
            // The injection set-up receives the selected phase and the stage to begin at, under
            // the same "FirstStage" key that onCreate reads here.
            SetupStage.fromValue(stage) != null -> injectionSetupLauncher.launch(
                Intent(this, SetUpPlanActivity::class.java).putExtras(
                    bundleOf("MedPlanStage" to activityViewModel.selectedStage, "FirstStage" to stage)
                )
            )
            else -> finishWithResult()
        }
    }

    /**
     * The stages' navigation host, one destination a stage. The pieces that are composable function objects
     * are invoked from composable lambdas: Compose calls such an object through its function interface, which
     * the Compose compiler does not implement for a class.
     */
    @Composable
    fun infusionInjectionNavigation() {
        // Remembered per composition and stored in the field, so the observers and back handling,
        // which are not composable, can navigate with it.
        navController = rememberNavController()
        val activity = this
        // Each stage slides by the screen width over 300 ms.
        composeComponents.customAnimatedNavHost(
            navController = navController,
            startDestination = firstStage,
            screenWidth = animationOffset,
            animationDuration = 300,
        ) {
            // Each route string is the stage's value, the same string navigateToStage passes to
            // navigate and onBackNavigation compares against.
            composable(InfusionStage.PHASE_SELECTION.value) { entry -> SetupPlanPhaseSelectionDestination(activity).invoke(this, entry) }
            composable(InfusionStage.INFUSION_DATE.value) { entry -> SetupPlanInfusionDateDestination(activity).invoke(this, entry) }
            composable(InfusionStage.SETUP_PLAN_LATER.value) { entry -> SetupPlanLaterDestination(activity).invoke(this, entry) }
            composable(InfusionStage.SETUP_REMINDER.value) { entry -> SetupPlanReminderDestination(activity).invoke(this, entry) }
            composable(InfusionStage.ANOTHER_INFUSION.value) { entry -> SetupPlanAnotherInfusionDestination(activity).invoke(this, entry) }
            composable(InfusionStage.INFUSION_SETUP_COMPLETE.value) { entry -> SetupPlanCompleteDestination(activity).invoke(this, entry) }
        }
    }

    /** A stage's screen under the back (shown when there is a stage to go back to) and close icons. */
    @Composable
    fun infusionInjectionParentContainer(value: InfusionStage, navController: NavHostController) {
        val activity = this
        // Wrapped as state so the back icon and its click handler read the current back-stack
        // answer each time, not the value from when they were created.
        val isBackVisible = rememberUpdatedState<Boolean?>(navController.previousBackStackEntry != null)
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = ComposeSpacing.smallPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Without a back bitmap, an empty Spacer holds the first slot so SpaceBetween
                    // still pushes the close icon to the end; a lone child would sit at the start.
                    composeBinding.getIconBitmap(stringResource(R.string.back_icon))?.let { icon ->
                        IconButton(
                            onClick = SetupPlanBackIconClick(activity, isBackVisible),
                        ) { SetupPlanBackIcon(icon, activity, isBackVisible).invoke() }
                    } ?: Spacer(Modifier)
                    // Without a close bitmap, no close button is drawn.
                    composeBinding.getIconBitmap(stringResource(R.string.close_icon))?.let { icon ->
                        IconButton(
                            onClick = SetupPlanCloseIconClick(activity),
                        ) { SetupPlanCloseIcon(icon, activity).invoke() }
                    }
                }
                // Covers every InfusionStage. Both date stages share one screen and are told apart
                // by the value passed in.
                when (value) {
                    InfusionStage.PHASE_SELECTION -> phaseSelection()
                    InfusionStage.INFUSION_DATE, InfusionStage.ANOTHER_INFUSION -> addInfusionDate(value.value, navController)
                    InfusionStage.SETUP_REMINDER -> setupInfusionReminderContainer()
                    InfusionStage.SETUP_PLAN_LATER -> setUpPlanLaterScreen()
                    InfusionStage.INFUSION_SETUP_COMPLETE -> infusionSetupSuccess()
                }
            }
            // Drawn last inside the Box, so the progress bar lies over the stage screen while
            // loading is set.
            composeComponents.progressBar(showProgressBar = activityViewModel.loading)
        }
    }

    /** The phase to follow: the first configured phase item, or the second. */
    @Composable
    private fun phaseSelection() {
        val vm = activityViewModel
        // Each button asks the view model which stage its phase leads to and writes the name to
        // stageNameLive. A set-up stage of the injection phase then opens the injection set-up
        // instead of a route here.
        StageScreen(
            vm.titleLabel, vm.headerTitle,
            primaryText = vm.stageTitleText,
            onPrimary = { vm.stageNameLive.value = vm.resolveButtonText(InfusionStage.PHASE_SELECTION) },
            secondaryText = vm.secondaryText,
            onSecondary = { vm.stageNameLive.value = vm.resolveButtonText(InfusionStage.PHASE_SELECTION, isPrimary = false) },
        )
    }

    /**
     * The infusion date, as the first date ([InfusionStage.INFUSION_DATE]) or as another one
     * ([InfusionStage.ANOTHER_INFUSION], [screenCalledFrom]). Continue waits for a picked day free of
     * infusions and injections; the second button ("not sure", shown while the infusion phase is not
     * recorded yet, or "no more dates") is [SetupPlanInfusionDateSecondaryClick].
     */
    @Composable
    private fun addInfusionDate(screenCalledFrom: String, navController: NavController) {
        val vm = activityViewModel
        // An unknown route falls back to the first-date stage.
        val stage = InfusionStage.fromValue(screenCalledFrom) ?: InfusionStage.INFUSION_DATE
        val isAnother = stage == InfusionStage.ANOTHER_INFUSION
        // Keyed on the route, so moving to the other date stage clears a leftover conflict and
        // recomputes the second button; recomposition alone does not rerun it.
        LaunchedEffect(screenCalledFrom) {
            vm.scheduleConflictLive.clear()
            vm.setSecondaryButtonVisibility()
        }
        // Continue needs this to be exactly false, which only the alert observer sets once a
        // picked day raises no alert. Null counts as blocked, and so does an empty date label.
        val conflict = vm.scheduleConflictLive.observeAsState()
        // Until the view model posts a value, the second button counts as visible.
        val secondaryVisible = vm.secondaryButtonVisible.observeAsState(true)
        StageScreen(
            if (isAnother) vm.planHeader else vm.dateTitleLabel,
            if (isAnother) vm.footerText else vm.secondaryCtaLabel,
            primaryText = if (isAnother) vm.secondaryCta else vm.infusionLabel,
            primaryEnabled = conflict.value == false && !vm.dateLabel.get().isNullOrEmpty(),
            onPrimary = { vm.stageNameLive.value = vm.resolveButtonText(stage) },
            secondaryText = (if (isAnother) vm.planSubtitle else vm.primaryButtonText).takeIf { secondaryVisible.value == true },
            onSecondary = SetupPlanInfusionDateSecondaryClick(screenCalledFrom, this, navController),
        ) {
            // A picked day stores the millis, the local date and the localized label, then checks
            // for clashes. The result arrives through appointmentAlertLive, which sets
            // scheduleConflictLive and may show a dialog.
            composeComponents.CustomDateAndTimeTextField(
                textField = vm.dateLabel,
                placeHolder = vm.infusionDateBody,
                title = vm.emptyStateText,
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

    /**
     * The reminder: title and text, one checkbox a reminder type, the reminder time, then set (needs a
     * chosen type) or skip.
     */
    @Composable
    private fun setupInfusionReminderContainer() {
        val vm = activityViewModel
        val activity = this
        val options = vm.reminderOptions
        LaunchedEffect(Unit) { vm.reminderOptionsLive.value = vm.reminderTypes.isNotEmpty() }
        // The set button is enabled only when the view model has reminder types. The effect sets
        // this value after the first frame, so until then it defaults to enabled.
        val canSetReminder = vm.reminderOptionsLive.observeAsState(true)
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = ComposeSpacing.horizontalPadding())) {
            item { SetupPlanReminderTextItem(activity).invoke(this) }
            // One row per option; with no key, rows are identified by position.
            items(
                count = options.size,
                key = null,
                contentType = SetupPlanReminderIndexContentType(
                    SetupPlanReminderItemContentType, options
                ),
            ) { index -> SetupPlanReminderOptionRow(options, activity).invoke(this, index) }
            // The time row comes after the option rows and before the buttons, so it scrolls with
            // them in the same list.
            item { SetupPlanReminderTimeItem(activity).invoke(this) }
            item {
                StageButtons(
                    primaryText = vm.infusionLabel,
                    onPrimary = SetupPlanReminderEnableClick(activity),
                    primaryEnabled = canSetReminder.value == true,
                    secondaryText = vm.cancelText,
                    onSecondary = SetupPlanReminderDisableClick(activity),
                )
            }
        }
    }

    /** The infusion date is set up later; its one button ends the set-up. */
    @Composable
    private fun setUpPlanLaterScreen() {
        val vm = activityViewModel
        // No secondary text is passed, so only the primary button is drawn. Its outcome reaches
        // phaseChangeLive, which leads to the next configured stage or the end.
        StageScreen(
            vm.ctaText, vm.submitLabel,
            primaryText = vm.actionLabel, onPrimary = { vm.checkForPhaseChange() },
            onSecondary = SetupPlanLaterSecondaryClick,
        )
    }

    /** The set-up is done: the texts of the saved plan (with or without a reminder). */
    @Composable
    fun infusionSetupSuccess() {
        // Read on each composition. Finishing from here reports RESULT_OK, as back does on this
        // route.
        val state = activityViewModel.setupPlanState
        composeComponents.SuccessScreenCompose(
            buttonFactory = composeBinding,
            provider = baseUtilityProvider,
            headerText = state.title,
            bodyText = state.description,
            primaryText = state.ribbon,
            secondaryText = null,
            isPrimaryFlow = true,
            spacing = ComposeSpacing.spacingLarge,
            onIconContent = {},
            onFinishContent = { finishWithResult() },
            onLogbookClicked = SetupPlanSuccessLogbookClick,
        )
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
        // The whole stage sits in one lazy item, so the title, fields and buttons scroll together
        // as one block.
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
                // The stage's own fields go between the body and the buttons; only the date screen
                // passes any.
                content()
                StageButtons(primaryText, onPrimary, primaryEnabled, secondaryText, onSecondary)
            }
        }
    }

    @Composable
    private fun StageButtons(
        primaryText: String?,
        onPrimary: () -> Unit,
        primaryEnabled: Boolean,
        secondaryText: String?,
        onSecondary: () -> Unit,
    ) {
        Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
        // A null label shows as an empty button. The secondary button and its spacing are left out
        // when secondaryText is null.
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

    /** One reminder option; checked options are the reminder types saved with the schedule. */
    @Composable
    fun checkBoxReminder(item: CheckBoxModel) {
        // Remembered without a key, so the view model is read only on first composition. After
        // that the box follows the local state, which the change handler receives along with the
        // item.
        val checkedState = remember { mutableStateOf(activityViewModel.containsReminderType(item.id)) }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = SetupPlanReminderCheckedChange(checkedState, this@SetupPlanAndPhasesActivity, item),
            )
            composeComponents.textViewCompose(
                text = item.title,
                weight = if (checkedState.value) Weight.BOLD else Weight.LIGHT,
                typography = Typography.BODY,
            )
        }
    }

    /** The colours of the design system. */
    fun themeColors(): ComposeBinding = composeBinding

    /** The back icon: a back press, as the system's. */
    fun handleBackPress() = backAction()

    /**
     * Back goes to the stage before; from the success screen the set-up ends, and on the first stage it
     * asks before leaving the set-up.
     */
    override fun onBackNavigation() {
        // Both stay null until the nav host has composed. A null previous entry means the first
        // stage, which asks before leaving.
        val route = if (::navController.isInitialized) navController.currentDestination?.route else null
        val previous = if (::navController.isInitialized) navController.previousBackStackEntry?.destination?.route else null
        // Going back navigates forward to the previous route with options built for it, instead of
        // popping the stack.
        when {
            route == InfusionStage.INFUSION_SETUP_COMPLETE.value -> finishWithResult()
            previous == null -> triggerBack()
            else -> navController.navigate(previous, SetupPlanBackNavOptions(previous))
        }
    }

    /** Asks before leaving the set-up; without a configured exit alert the set-up closes at once. */
    fun triggerBack() {
        // primaryAction is the configured exit alert; its leave answer returns as EXIT_REQUEST.
        activityViewModel.primaryAction?.let { showEventDialog(it, requestCode = EXIT_REQUEST) } ?: finish()
    }

    /** The exit alert's leave; the appointment alert's answer: another day is picked (the date is cleared). */
    override fun onButtonClicked(requestCode: Int?) {
        // The base handles the click first; request codes not listed here get nothing more.
        super.onButtonClicked(requestCode)
        when (requestCode) {
            EXIT_REQUEST -> finish()
            // An empty label disables continue until another day is picked.
            ALERT_REQUEST -> activityViewModel.dateLabel.set("")
        }
    }

    private fun finishWithResult() {
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
        // Called after finish so the close uses these animations in place of the default
        // transition.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    companion object {
        /**
         * These codes tell the exit alert apart from the appointment alert in onButtonClicked.
         */
        private const val EXIT_REQUEST = 1000
        private const val ALERT_REQUEST = 1001
    }
}

/*
 * Runs the main dashboard screen. It pairs a bottom navigation bar, driven by a NavController,
 * with a set of activity result launchers that open the logging screens and feed their results
 * back into DashboardVM. onCreate wires up navigation, the LiveData observers, the runtime-built
 * bottom menu and the scanner state, then routes the launch intent. After that, observer emissions
 * and log sheet picks decide which screen opens, and each launcher callback sets logbook scroll
 * times or refresh events, often switching to the logbook tab. Tab changes go through
 * onNavigationItemSelected, while selectTab turns string keys from intents and results into tabs
 * or flows.
 */
package com.priveren.vc.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.BottomNavItem
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.enums.InfusionDosingScheduleType
import com.priveren.vc.common.enums.LogSheetItem
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.eventbus.AppEventName
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.getSerializableCompat
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.nonsamd.enums.SymptomLayout
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.ui.accident.AccidentActivity
import com.priveren.vc.ui.comingSoon.ComingSoonActivity
import com.priveren.vc.ui.common.BannerContent
import com.priveren.vc.ui.dashboard.settings.SettingsActivity
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity
import com.priveren.vc.ui.flare.FlareActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import com.priveren.vc.ui.loginfusion.LogInfusionActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsActivity
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivity
import com.priveren.vc.ui.setupplan.SetUpPlanActivity
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity
import com.priveren.vc.ui.topical.TopicalActivity
import app.layouts.ActivityTransitionAnim as AnimConstants
import app.injector.events.CaiParcelable
import app.databinding2.DashboardBinding
import app.databinding.SummaryBannerBinding
import app.events.SubscribedEvent
import app.events.EventBus
import logging.Logger
import logsheet.LogSheetDialogFragment
import app.card.CardItem
import java.time.Instant

/**
 * Acts as both the bottom bar item listener and the log sheet listener, so tab taps and log sheet
 * picks both arrive here and share the app bar and tab state below.
 */
class DashboardActivity :
    DashboardBaseActivity<DashboardBinding, DashboardVM>(),
    NavigationBarView.OnItemSelectedListener,
    LogSheetDialogFragment.LogSheetListener {

    /**
     * The flag lives in the companion, so it is one value per process and is shared by every
     * instance of this activity, not reset when an instance is recreated.
     */
    companion object {
        private var flowActive = false

        fun setFlowActive(active: Boolean) {
            flowActive = active
        }
    }

    /**
     * Holds the last banner passed to setBannerState. updateToolbarBanner shows it only while it
     * is non-null and the caller asks for the banner; otherwise it renders null into the banner
     * view.
     */
    internal var bannerContent: BannerContent? = null

    /**
     * Assigned in setupNavigation during onCreate. Being lateinit, any read before that throws
     * UninitializedPropertyAccessException. Observers, currentScreenType, isLogbookVisible and the
     * tab handlers all read its current destination.
     */
    lateinit var navController: NavController

    /**
     * Scoped to this activity by viewModels(). createViewModel hands this same instance to the
     * base class, so dashboardVM and activityViewModel are one object, and state set through
     * either name is seen by both.
     */
    val dashboardVM: DashboardVM by viewModels()

    /** The view model of the screen, the one createViewModel gives. */
    private val activityViewModel: DashboardVM
        get() = baseViewModel

    /**
     * Handles results from the vertical stack symptom screen. Only RESULT_OK is acted on: the app
     * bar collapses, and the returned record time becomes the value of the symptom record
     * LiveData.
     */
    private val verticalStackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.appBarLayout.setExpanded(false)
                // Bundle.getLong returns 0L for a missing key, so the value is null only when the
                // result has no data or no extras. In that case the LiveData is set to null rather
                // than left unchanged.
                val timestamp = result.data?.extras?.getLong("symptom_record_time")
                dashboardVM.getSymptomRecordLiveData().value = timestamp?.let { DateUtils.toInstant(it) }
            }
        }

    /**
     * Result codes from both carousel screens. RESULT_OK switches to the logbook and refreshes it.
     * Code 100 also publishes the record time and makes it the logbook scroll target. Code 101
     * only refreshes, without leaving the current tab. Any other code, RESULT_CANCELED included,
     * is ignored.
     */
    private val carouselLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    binding.appBarLayout.setExpanded(false)
                    selectTab("logbook")
                    // The refresh event fires after selectTab, so the logbook content reloads once
                    // the tab switch has been requested.
                    dashboardVM.getLogbookRefreshEvent().call()
                }

                100 -> {
                    val timestamp =
                        result.data?.extras?.getLong("symptom_record_time")
                    // The symptom LiveData and the scroll target both read the same extra, so they
                    // always name the same record time.
                    dashboardVM.getSymptomRecordLiveData().value = DateUtils.toInstant(timestamp)
                    dashboardVM.setLogbookScrollTime(DateUtils.toInstant(result.data?.extras?.getLong("symptom_record_time")))
                    binding.appBarLayout.setExpanded(false)
                    selectTab("logbook")
                    dashboardVM.getLogbookRefreshEvent().call()
                }

                101 -> {
                    binding.appBarLayout.setExpanded(false)
                    dashboardVM.getLogbookRefreshEvent().call()
                }
            }
        }

    /**
     * Shared by SetUpPlanActivity, SetupPlanAndPhasesActivity and AdjustInfusionsActivity. Any of
     * them returning RESULT_OK lands the user on the plan tab; any other code leaves the tab as it
     * is.
     */
    private val adjustInfusionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectTab("plan")
            }
        }

    /**
     * On RESULT_OK the returned accident time does two jobs. It becomes the logbook scroll target
     * through a safe cast, which gives null when the extra is absent or not an Instant, and it
     * becomes the last logbook time through getSerializableCompat. Code 101 only refreshes the
     * logbook.
     */
    private val accidentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (dashboardVM.setLogbookScrollTime(result.data?.extras?.get("accident_record_time") as? Instant))
                dashboardVM.getLastLogbookTime().value = result.data?.extras.getSerializableCompat(
                    "accident_record_time",
                    Instant::class.java
                )

                // A result that carries screenId is routed like an incoming intent, so the
                // accident screen can choose the tab to return to. handleIntentExtras also applies
                // any medication_time in the same extras.
                result.data?.extras?.let {
                    if (it.containsKey("screenId")) {
                        handleIntentExtras(result.data)
                    }
                }
            } else if (result.resultCode == 101) {
                dashboardVM.getLogbookRefreshEvent().call()
            }
        }

    /**
     * Has the same shape as the accident launcher, but reads flare_record_time and writes it to
     * the last screen time LiveData instead of the last logbook time.
     */
    private val flareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (
                    dashboardVM.setLogbookScrollTime(
                        result.data?.extras?.get("flare_record_time") as? Instant
                    )
                    )
                dashboardVM.getLastScreenTime().value = result.data?.extras.getSerializableCompat(
                    "flare_record_time",
                    Instant::class.java
                )

                result.data?.extras?.let {
                    if (it.containsKey("screenId")) {
                        handleIntentExtras(result.data)
                    }
                }
            } else if (result.resultCode == 101) {
                dashboardVM.getLogbookRefreshEvent().call()
            }
        }

    private val topicalLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The topical time is read as a long and converted once with
                // DateUtils.toLocalTimestamp. The converted value becomes both the scroll target
                // (as an Instant) and the last visit timestamp. A missing key reaches the
                // conversion as 0L, because getLong defaults to zero.
                result.data?.extras?.let { extras ->
                    val updatedTimestamp = DateUtils.toLocalTimestamp(
                        extras.getLong(
                            "topical_record_time"
                        )
                    )
                    dashboardVM.setLogbookScrollTime(DateUtils.toInstant(updatedTimestamp))
                    dashboardVM.getLastVisitTimestampLiveData().value = updatedTimestamp

                    if (extras.containsKey("screenId")) {
                        handleIntentExtras(result.data)
                    }
                }
            }
        }

    /**
     * Code 100 means an infusion was logged: the time is converted to a local timestamp, stored as
     * the last visit, used as the scroll target, and the user is taken to the collapsed logbook.
     * Code 101 only refreshes. RESULT_OK and RESULT_CANCELED fall through with no action.
     */
    private val logInfusionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                100 -> {
                    val timestamp =
                        result.data?.extras?.getLong("infusion_logged_time")
                    dashboardVM.getLastVisitTimestampLiveData().value =
                        timestamp?.let { DateUtils.toLocalTimestamp(it) }
                    // Reads and converts the same extra a second time. With no extras, the value
                    // passed to DateUtils.toInstant is null.
                    dashboardVM.setLogbookScrollTime(
                        DateUtils.toInstant(
                            result.data?.extras?.getLong("infusion_logged_time")
                                ?.let { DateUtils.toLocalTimestamp(it) }
                        )
                    )
                    binding.appBarLayout.setExpanded(false)
                    selectTab("logbook")
                }
                101 -> {
                    dashboardVM.getLogbookRefreshEvent().call()
                }
            }
        }

    /**
     * The staying-on-schedule screen is a step before infusion logging: only RESULT_OK continues
     * into the infusion log, and backing out ends the flow.
     */
    private val stayingOnScheduleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openInfusionLog()
            }
        }

    /**
     * Id of the last log sheet item picked; it stays empty until the first pick. The
     * getPairLiveData observer compares it with the injection key to decide which setup stage to
     * inspect.
     */
    private var selectedItemKey: String = ""

    /**
     * Activity-scoped, and read when the support tab is chosen to decide whether the safety
     * summary banner shows.
     */
    private val summaryBannerVM: SummaryBannerVM by viewModels()

    override fun getLayoutId() = R.layout.activity_dashboard

    override fun createViewModel() = dashboardVM

    /**
     * The order matters. navController must be set before anything reads its destination. The
     * bottom menu must be populated before handleIntentExtras, because selectTab sets
     * selectedItemId, which only works for ids already added to the menu. The observers registered
     * here deliver once the lifecycle reaches STARTED, after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = activityViewModel
        dashboardVM.initialize()
        setupNavigation()

        setupHcpReportButton()

        initObservers()
        populateBottomNav()
        updateScannerService()
        handleIntentExtras(intent)
        showFirstTimeTour()
        // Runs the Runnable directly on the main thread during onCreate, rather than posting it.
        startupHelper().run()
    }

    /**
     * For the one brand checked here, the report button opens ComingSoonActivity with comingSoon
     * set to logbookReport through an ActivityNavigator. Every other brand runs
     * DashboardOpenLogbookReport through executeAction.
     */
    private fun setupHcpReportButton() {
        binding.ivHcpReport.setOnClickListener {
            if (dashboardVM.getSelectedBrand() == Brand.EBGLYSS) {
                val extras = Bundle()
                extras.putString("comingSoon", "logbookReport")
                val navOptions = buildNavOptions()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination()
                        .setIntent(Intent(this, ComingSoonActivity::class.java)),
                    extras,
                    navOptions,
                    null
                )
            } else {
                executeAction(DashboardOpenLogbookReport(this))
            }
        }
    }

    /**
     * The scanner service follows the LorriDex feature flag on every creation, so turning the
     * flag off stops a service started earlier.
     */
    private fun updateScannerService() {
        // updating scanner service start or stop based on enable disable Auto Injector Config value
        if (sessionManager.isFeatureEnabled(ProgramFeature.LorriDex)) {
            activityViewModel.setScannerServiceState(ScannerServiceState.START)
        } else {
            activityViewModel.setScannerServiceState(ScannerServiceState.STOP)
        }
    }

    /**
     * A reused instance gets its new extras routed the same way as the launch intent. onNewIntent
     * does not call setIntent, so later reads of intent still return the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
    }

    /**
     * Activity.findNavController throws IllegalStateException when the view with that id has no
     * NavController. That is why this runs before any observer or tab code that reads
     * navController.
     */
    private fun setupNavigation() {
        navController = findNavController(R.id.nav_host_fragment)
        setSupportActionBar(binding.toolbar)
        activityViewModel.onNavigationSetup()
    }

    /**
     * Every observer is tied to this activity's lifecycle, and so is the EventBus subscription,
     * which receives this as its owner. None of them outlive the activity.
     */
    private fun initObservers() {
        dashboardVM.getSecondTabSelection().observe(this) {
            // Selects the item at position 1. Menu order follows the index used in
            // populateBottomNav, so which tab this is depends on the list from getBottomNavItems.
            // getItem throws IndexOutOfBoundsException if the menu has fewer than two items.
            binding.dashboardBottomNavView.setSelectedItemId(binding.dashboardBottomNavView.menu.getItem(1).itemId)
        }
        dashboardVM.getSupportTabSelection().observe(this) {
            binding.dashboardBottomNavView.setSelectedItemId(R.id.nav_support)
        }
        dashboardVM.getPlanTabSelection().observe(this) { _: Void? ->
            binding.dashboardBottomNavView.setSelectedItemId(R.id.nav_plan)
        }
        // Acts only while home is already the current destination. It navigates to home again and
        // clears the toolbar title; on any other destination the event does nothing.
        dashboardVM.getHomeReselection().observe(this) {
            navController.currentDestination?.let { currentDestination ->
                if (currentDestination.id == R.id.nav_dashboard_home) {
                    navController.navigate(R.id.nav_dashboard_home)
                    setToolbarTitle("")
                }
            }
        }

        dashboardVM.getWhatsNewLiveData().observe(this) {
            if (it != null) {
                // Request code 122 ties this dialog to the branch in onButtonClicked that finishes
                // the activity.
                showEventDialog(it, requestCode = 122)
            }
        }

        dashboardVM.getSymptomRecords().observe(this) {
            // Opens the symptom log in log mode with the first record of the day. A null or empty
            // list passes null, and the screen then opens without a record.
            openSymptomLog(it?.firstOrNull(), true)
        }

        // The badge is toggled only if the logbook key is among the bottom nav items, so a setup
        // without a logbook tab never creates the badge here. A null value hides it.
        dashboardVM.showBadgeOnProgressTab().observe(
            this
        ) { visible ->
            activityViewModel.getBottomNavItems()?.forEachIndexed { _, item ->
                if (item.key == BottomNavItem.KEY_LOGBOOK.type) {
                    binding.dashboardBottomNavView.getOrCreateBadge(R.id.nav_logbook).isVisible =
                        visible ?: false
                }
            }
        }
        // The pair holds a plan stage value and a CaiParcelable. SET_UP_SUCCESS goes straight to
        // the injection log. Otherwise, if the last sheet pick was injection, the injection setup
        // stage decides between SetUpPlanActivity and the injection log. For any other pick, a
        // parsable infusion stage opens SetUpPlanActivity, and otherwise
        // SetupPlanAndPhasesActivity opens. Example: with no sheet pick yet (an empty key) and an
        // infusion stage that SetupStage.fromValue maps to null, the flow ends in
        // SetupPlanAndPhasesActivity.
        dashboardVM.getPairLiveData().observe(this) {
            if (it.first == MedPlanStage.SET_UP_SUCCESS.value) {
                launchInjectionLog(it.second)
            } else {
                val stage = dashboardVM.getConfigData()

                when {
                    getSelectedItemKey() == LogSheetItem.INJECTION.type -> {
                        if (SetupStage.fromValue(stage?.injectionSetupStage) != null &&
                            dashboardVM.isSetupPlanRequired()
                        ) {
                            // Uses the adjust-infusion launcher, so finishing setup with RESULT_OK
                            // lands on the plan tab.
                            adjustInfusionLauncher.launch(
                                Intent(this, SetUpPlanActivity::class.java).apply {
                                    putExtras(
                                        bundleOf(
                                            "MedPlanStage" to it.first,
                                            "FirstStage" to stage?.injectionSetupStage
                                        )
                                    )
                                },
                                ActivityOptionsCompat.makeCustomAnimation(
                                    this,
                                    AnimConstants.ACTIVITY_ANIMATION_ENTER,
                                    AnimConstants.ACTIVITY_ANIMATION_EXIT
                                )
                            )
                        } else {
                            launchInjectionLog(it.second)
                        }
                    }

                    SetupStage.fromValue(stage?.infusionSetupStage) != null -> {
                        adjustInfusionLauncher.launch(
                            Intent(this, SetUpPlanActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "MedPlanStage" to it.first,
                                        "FirstStage" to stage?.infusionSetupStage
                                    )
                                )
                            },
                            ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                                AnimConstants.ACTIVITY_ANIMATION_EXIT
                            )
                        )
                    }

                    else -> {
                        adjustInfusionLauncher.launch(
                            Intent(this, SetupPlanAndPhasesActivity::class.java).apply {
                                putExtras(bundleOf("FirstStage" to stage?.infusionSetupStage))
                            },
                            ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                                AnimConstants.ACTIVITY_ANIMATION_EXIT
                            )
                        )
                    }
                }
            }
        }
        // On-schedule and setup-incomplete both open the infusion log directly. Every other value,
        // null included, shows the staying-on-schedule screen first, and its RESULT_OK then opens
        // the infusion log.
        dashboardVM.getInfusionDosingScheduleType().observe(this) { isInfusionOnSchedule ->
            when (isInfusionOnSchedule) {
                InfusionDosingScheduleType.KEY_INFUSION_ON_SCHEDULE -> {
                    openInfusionLog()
                }

                InfusionDosingScheduleType.KEY_INFUSION_SETUP_INCOMPLETE -> {
                    openInfusionLog()
                }

                else -> {
                    openStayingOnSchedule()
                }
            }
        }
        // An empty item list skips the sheet and goes straight to the symptom log. Otherwise the
        // sheet is shown in the NavHostFragment's child fragment manager, and only when no
        // fragment with the same tag is already there, so repeated emissions do not stack sheets.
        dashboardVM.getLogSheetItemsLiveData().observe(this) { sheets ->
            if (sheets.isEmpty()) {
                startSymptomLog()
            } else {
                val bottomSheetDialogFragment =
                    LogSheetDialogFragment.getInstance(
                        sheets
                    )
                bottomSheetDialogFragment.setListener(this)
                // first() throws NoSuchElementException when the activity holds no fragments. If
                // the first fragment is not a NavHostFragment, the manager is null and no sheet is
                // shown.
                val currentFragment =
                    supportFragmentManager.fragments
                        .first()
                val navHostFragmnet =
                    currentFragment as? NavHostFragment
                val qualFragmentManager =
                    navHostFragmnet?.childFragmentManager
                val RoundedCustomBottomSheetDialogFragment =
                    qualFragmentManager
                        ?.findFragmentByTag(
                            "RoundedCustomBottomSheetDialogFragment"
                        )
                // The elvis means show runs only when the tag lookup returned null.
                qualFragmentManager?.let {
                    RoundedCustomBottomSheetDialogFragment
                        ?: bottomSheetDialogFragment.show(
                            it,
                            "RoundedCustomBottomSheetDialogFragment"
                        )
                }
            }
        }
        // Only a true value starts the review request; false is ignored.
        activityViewModel.getBadgeTriggerLiveData().observe(this) {
            if (it) {
                requestAppReview()
            }
        }

        dashboardVM.getMedicationBadgeFlag().observe(this) { isInfusionPhase ->
            setAppBarScrollable(isInfusionPhase)
        }

        // Each ongoing-flare event receives a DashboardOngoingFlareHandler bound to this activity
        // and to that event, so the handler can reach both.
        EventBus.subscribe(
            AppEventName.ONGOING_FLARE,
            this,
            object : Observer<SubscribedEvent> {
                override fun onChanged(observer: SubscribedEvent) {
                    observer.subscribe(
                        DashboardOngoingFlareHandler(this@DashboardActivity, observer)
                    )
                }
            }
        )
    }

    /**
     * Each start helper turns app bar scrolling back on before its flow, because tab changes lock
     * the bar in onNavigationItemSelected.
     */
    private fun startAccidentLog() {
        setAppBarScrollable(true)
        openAccidentLog()
    }

    /**
     * Resets the log state and reloads the plan stage. The resulting getPairLiveData emission then
     * picks between the injection log and a setup screen.
     */
    private fun refreshAfterInjection() {
        setAppBarScrollable(true)
        refreshDashboard()
    }

    /**
     * Does not open a screen itself. It asks the view model for today's records, and the
     * getSymptomRecords observer opens the log once they arrive.
     */
    private fun startSymptomLog() {
        setAppBarScrollable(true)
        dashboardVM.getSymptomRecordForDay()
    }

    /**
     * The layout is the SymptomLayout whose configValue equals dashboardVM.layout(). If none
     * matches, nothing opens. Carousel log mode opens a fresh entry. Carousel edit mode passes the
     * record's timestamp as a string and its offset; with a null record, Kotlin's nullable
     * toString yields the text "null". Vertical stack adds record extras only when a record is
     * given.
     */
    fun openSymptomLog(
        symptomRecord: SymptomRecord?,
        logSymptomMode: Boolean
    ) {
        val currentSymptomLayout = SymptomLayout.values()
            .firstOrNull { it.configValue == dashboardVM.layout.invoke() }

        if (currentSymptomLayout != null) {
            when (currentSymptomLayout) {
                SymptomLayout.CAROUSEL -> {
                    if (logSymptomMode) {
                        carouselLauncher.launch(
                            Intent(this, CarouselSymptomActivity::class.java).apply {
                                putExtras(bundleOf("isCallFromProgressFragment" to isLogbookVisible()))
                            },
                            ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                                AnimConstants.ACTIVITY_ANIMATION_EXIT
                            )
                        )
                    } else {
                        carouselLauncher.launch(
                            Intent(this, UpdateCarouselSymptomsActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "logbookDateTimeKey" to symptomRecord?.createdTimestamp.toString(),
                                        "offset" to
                                            symptomRecord?.createdTimeZoneOffsetMinutes,
                                        "isCallFromProgressFragment" to isLogbookVisible()
                                    )
                                )
                            },
                            ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                                AnimConstants.ACTIVITY_ANIMATION_EXIT
                            )
                        )
                    }
                }

                SymptomLayout.VERTICAL_STACK -> {
                    val extras = if (symptomRecord != null) {
                        bundleOf(
                            "logSymptom" to logSymptomMode,
                            "logbookKey" to true,
                            "logbookDateTimeKey" to symptomRecord.createdTimestamp.toString(),
                            "offset" to symptomRecord.createdTimeZoneOffsetMinutes
                        )
                    } else {
                        bundleOf("logSymptom" to logSymptomMode)
                    }
                    verticalStackLauncher.launch(
                        Intent(this, VerticalStackSymptomActivity::class.java).apply {
                            putExtras(extras)
                        },
                        ActivityOptionsCompat.makeCustomAnimation(
                            this,
                            AnimConstants.ACTIVITY_ANIMATION_ENTER,
                            AnimConstants.ACTIVITY_ANIMATION_EXIT
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * The defaults start a new accident entry, with null put under AccidentID. Passing a record
     * together with logAccidentFlow false sends that record's id for the accident screen.
     */
    fun openAccidentLog(accidentRecord: AccidentRecord? = null, logAccidentFlow: Boolean = true) {
        accidentLauncher.launch(
            Intent(this, AccidentActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "AccidentLogFlowKey" to logAccidentFlow,
                        "AccidentID" to accidentRecord?.id,
                        "isCallFromProgressFragment" to isLogbookVisible()
                    )
                )
            },
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                AnimConstants.ACTIVITY_ANIMATION_EXIT
            )
        )
    }

    /**
     * Started with plain startActivity, not a launcher, so no result comes back here. The two
     * intent flags are or-ed into a single argument before being handed to
     * buildActivityNavigatorExtras.
     */
    private fun launchInjectionLog(caiParcelable: CaiParcelable) {
        startActivity(
            LogInjectionActivity.newIntent(
                this,
                caiParcelable,
                isLogbookVisible(),
                buildActivityNavigatorExtras(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
        )
    }

    /**
     * A null flareId means no existing flare is named. ONGOING_FLOW is passed both by the
     * end-flare sheet item and by selectTab.
     */
    fun openFlareLog(flareFlow: FlowType = FlowType.LOG_FLOW, flareId: Int? = null) {
        flareLauncher.launch(
            Intent(this, FlareActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "flareFlowType" to flareFlow,
                        "flare_id" to flareId,
                        "isCallFromProgressFragment" to isLogbookVisible()
                    )
                )
            },
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                AnimConstants.ACTIVITY_ANIMATION_EXIT
            )
        )
    }

    /**
     * Opened from the schedule observer, the staying-on-schedule result and the DAY_OF_INFUSION
     * key in selectTab. The results of every path arrive in logInfusionLauncher.
     */
    private fun openInfusionLog() {
        logInfusionLauncher.launch(
            Intent(this, LogInfusionActivity::class.java).apply {
                putExtras(bundleOf("isCallFromProgressFragment" to isLogbookVisible()))
            },
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                AnimConstants.ACTIVITY_ANIMATION_EXIT
            )
        )
    }

    /**
     * The log state is reset before the plan stage is reloaded, so the observers that react to the
     * new stage start from a cleared state.
     */
    private fun refreshDashboard() {
        dashboardVM.resetLogState()
        dashboardVM.getMedPlanStageFromDB()
    }

    fun openTopicalLog(topicalId: Long? = null, topicalFlow: FlowType = FlowType.LOG_FLOW) {
        topicalLauncher.launch(
            Intent(this, TopicalActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "topicalFlowType" to topicalFlow,
                        "topical_id" to topicalId,
                        "isCallFromProgressFragment" to isLogbookVisible()
                    )
                )
            },
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                AnimConstants.ACTIVITY_ANIMATION_EXIT
            )
        )
    }

    /**
     * Always opens the schedule-importance step for the infusion phase. It is reached only from
     * the infusion schedule observer, for values other than on-schedule and setup-incomplete.
     */
    private fun openStayingOnSchedule() {
        stayingOnScheduleLauncher.launch(
            Intent(this, StayingOnScheduleActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "medicationPhaseValue" to MedicationPhase.INFUSION_PHASE.currentPhase,
                        "StayingOnScheduleScreen" to StayingOnScheduleState.SCHEDULE_IMPORTANCE.type
                    )
                )
            },
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                AnimConstants.ACTIVITY_ANIMATION_ENTER,
                AnimConstants.ACTIVITY_ANIMATION_EXIT
            )
        )
    }

    /**
     * Uses the Play in-app review API in two steps: it requests a ReviewInfo, then launches the
     * review flow with it. onAppReviewCompleted runs when the flow task completes, whatever its
     * outcome. A failed request is only logged.
     */
    private fun requestAppReview() {
        val appReviewManager: ReviewManager = ReviewManagerFactory.create(applicationContext)
        val request = appReviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result

                val flow =
                    appReviewManager.launchReviewFlow(this, reviewInfo)
                Logger.debug("Inside Launch Review App Flow")
                flow.addOnCompleteListener {
                    activityViewModel.onAppReviewCompleted()
                }
            } else {
                Logger.error("Get ReviewInfo Task Failed====> " + (task.exception as ReviewException).errorCode)
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    /**
     * Builds the menu at runtime from getBottomNavItems, using each list index as the item's
     * order. Keys that match no known tab are skipped, and a null list leaves the menu empty. The
     * log item gets an empty title and an accessibility description instead. The logbook item gets
     * a badge that starts hidden, which showBadgeOnProgressTab later toggles.
     */
    private fun populateBottomNav() {
        val menu = binding.dashboardBottomNavView.menu
        activityViewModel.getBottomNavItems()?.forEachIndexed { index, item ->
            val menuItemId = when (item.key) {
                BottomNavItem.KEY_HOME.type -> R.id.nav_home
                BottomNavItem.KEY_LOGBOOK.type -> R.id.nav_logbook
                BottomNavItem.KEY_LOG.type -> R.id.nav_log
                BottomNavItem.KEY_SUPPORT.type -> R.id.nav_support
                BottomNavItem.KEY_SETTINGS.type -> R.id.nav_settings
                BottomNavItem.KEY_PLAN.type -> R.id.nav_plan
                else -> null
            }
            // Menu.add takes group, item id, order and title. Reusing the index as the order keeps
            // the menu positions aligned with the list, which getItem(0) and getItem(1) elsewhere
            // depend on.
            menuItemId?.let { id ->
                menu.add(
                    Menu.NONE,
                    id,
                    index,
                    if (item.key == BottomNavItem.KEY_LOG.type) "" else item.title
                ).apply {
                    isCheckable = true
                    if (id == R.id.nav_log) {
                        contentDescription =
                            getString(R.string.accessibility_dashboard_log_symptom)
                    }

                    icon =
                        dashboardVM.getIconDrawable(
                            item.icon
                        )
                    if (id == R.id.nav_logbook) {
                        binding.dashboardBottomNavView.getOrCreateBadge(R.id.nav_logbook)
                            .also {
                                // The badge number is set only when the count LiveData already
                                // holds a value; otherwise the badge keeps its default number.
                                activityViewModel.getLogbookBadgeCount().value?.let { count ->
                                    it.number = count
                                }
                                it.verticalOffset = -18
                                it.maxCharacterCount = 1
                                it.isVisible = false
                            }
                    }
                }
            }
        }

        // The listener is attached after all items are added, so building the menu does not
        // trigger tab handling.
        binding.dashboardBottomNavView.setOnItemSelectedListener(this)
    }

    /**
     * The toolbar and the banner swap places. With show true and a stored banner, the banner is
     * shown and the method returns early. With show false, the toolbar returns and
     * renderBanner(null) clears the banner. With show true but no stored banner, the toolbar stays
     * hidden and the banner is still cleared.
     */
    internal fun updateToolbarBanner(show: Boolean) {
        binding.clToolbarLayout.isVisible = !show
        if (show) {
            bannerContent?.let {
                showBanner(it, binding.dashboardBanner)
                return
            }
        }
        renderBanner(null, binding.dashboardBanner)
    }

    /**
     * Opens the tour only when the tour-taken preference is false and the view model also agrees.
     * The tour screen receives show_alert set to true.
     */
    private fun showFirstTimeTour() {
        if (!activityViewModel.getBooleanPreference("pref_key_tour_taken") && dashboardVM.shouldShowTour()) {
            val extras = bundleOf("show_alert" to true)
            val navOptions = buildNavOptions()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination()
                    .setIntent(Intent(this, FirstTimeUserExperienceActivity::class.java)),
                extras,
                navOptions,
                null
            )
        }
    }

    /**
     * Maps the current destination to an analytics screen type. The plan destination asks the view
     * model, and a null or unlisted destination counts as TRACK.
     */
    private fun currentScreenType(): ScreenType {
        return when (navController.currentDestination?.id) {
            R.id.nav_dashboard_home -> ScreenType.HOME
            R.id.nav_dashboard_logbook -> ScreenType.LOGBOOK
            R.id.nav_dashboard_support -> ScreenType.SUPPORT
            R.id.nav_dashboard_settings -> ScreenType.SETTINGS
            R.id.nav_dashboard_plan -> dashboardVM.getScreenType()
            else -> ScreenType.TRACK
        }
    }

    /**
     * screenId picks a tab or flow through selectTab. A positive medication_time scrolls the
     * logbook to that instant, switches to the logbook, collapses the bar without animation,
     * records the last visit and clears the waiting-room flag. getLong returns 0L when the key is
     * absent, so the logbook step is skipped in that case.
     */
    private fun handleIntentExtras(intent: Intent?) {
        intent?.extras?.let { extras ->
            extras.getSerializableCompat("screenId", String::class.java)?.let {
                selectTab(it)
            }
            val medicationTime = extras.getLong("medication_time")
            if (medicationTime > 0L) {
                activityViewModel.setLogbookScrollTime(Instant.ofEpochMilli(medicationTime))
                selectTab("logbook")
                setAppBarScrollable(true)
                binding.appBarLayout.setExpanded(false, false)
                activityViewModel.getLastVisitTimestampLiveData().value = medicationTime
                getSharedState().getWaitingRoomActive().value = false
            }
        }
    }

    /**
     * Back from any non-home destination selects the first menu item, and that selection goes
     * through onNavigationItemSelected like a tap. Only when home is current does the view model
     * handle back.
     */
    override fun onBackNavigation() {
        with(currentScreenType()) {
            trackEvent(currentScreenType(), EventType.TAP_BACK)
            if (this != ScreenType.HOME) {
                binding.dashboardBottomNavView.setSelectedItemId(binding.dashboardBottomNavView.menu.getItem(0).itemId)
            } else {
                dashboardVM.onHomeBackPressed()
            }
        }
    }

    /**
     * The key is stored before branching, so the plan-stage observer sees this pick when it fires.
     * Infusion is not tracked here; it asks for today's schedule, and the answer arrives through
     * the schedule type observer. An unrecognised id only updates the stored key.
     */
    override fun onLogSheetItemSelected(item: CardItem) {
        selectedItemKey = item.id
        when (item.id) {
            LogSheetItem.SYMPTOMS.type -> {
                trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_LOG_SYMPTOMS)
                startSymptomLog()
            }

            LogSheetItem.ACCIDENT.type -> {
                trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_LOG_ACCIDENT)
                startAccidentLog()
            }

            LogSheetItem.FLARE.type -> {
                trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_LOG_FLARE)
                startFlareLog()
            }

            LogSheetItem.END_FLARE.type -> {
                trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_END_FLARE)
                startFlareLog(FlowType.ONGOING_FLOW)
            }

            LogSheetItem.INFUSION.type -> {
                dashboardVM.getDosageScheduleInfo(DateUtils.getCurrentDate())
            }

            LogSheetItem.INJECTION.type -> {
                trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_LOG_INJECTION)
                // When the HCP alert applies, the dialog's request code 127 leads onButtonClicked
                // to AdjustInfusionsActivity instead of starting the injection path.
                if (dashboardVM.shouldShowHcpAlert()) {
                    dashboardVM.getHcpConfigInfo()?.let {
                        showEventDialog(it, requestCode = 127)
                    }
                } else {
                    refreshAfterInjection()
                }
            }

            LogSheetItem.TOPICAL.type -> {
                setAppBarScrollable(true)
                openTopicalLog()
            }
        }
    }

    fun startFlareLog(flareFlow: FlowType = FlowType.LOG_FLOW) {
        setAppBarScrollable(true)
        openFlareLog(flareFlow)
    }

    /**
     * Every dismissal is tracked as a back tap, whatever the interaction flag says.
     */
    override fun onSheetDismissed(isInteractionHappenedWithDialog: Boolean) {
        trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_BACK)
    }

    override fun onSheetClosed() {
        trackEvent(ScreenType.LOG_MANUAL, EventType.TAP_CLOSE_SHEET)
    }

    /**
     * Each log screen receives this value under isCallFromProgressFragment, so it reports whether
     * the logbook was current at the moment the screen opened.
     */
    override fun isLogbookVisible(): Boolean {
        return navController.currentDestination?.id == R.id.nav_dashboard_logbook
    }

    /**
     * Code 122 comes from the what's new dialog and closes the dashboard. Code 127 comes from the
     * HCP alert and opens AdjustInfusionsActivity through the adjust launcher, so RESULT_OK leads
     * to the plan tab. A null code and every other code go to the base class.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            122 -> {
                finish()
            }
            127 -> {
                adjustInfusionLauncher.launch(
                    Intent(this, AdjustInfusionsActivity::class.java).apply {
                        putExtras(bundleOf("isCalledFromPlan" to false))
                    },
                    ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        AnimConstants.ACTIVITY_ANIMATION_ENTER,
                        AnimConstants.ACTIVITY_ANIMATION_EXIT
                    )
                )
            }
            else -> {
                super.onButtonClicked(requestCode)
            }
        }
    }

    /**
     * Runs on a log tab tap. With the sheet enabled, the items load and the log sheet observer
     * shows the sheet, or the symptom log when the list is empty. With the sheet disabled, it goes
     * straight to the symptom log.
     */
    private fun refreshSummary() {
        if (activityViewModel.isLogSheetEnabled()) {
            activityViewModel.loadLogSheetItems()
        } else {
            startSymptomLog()
        }
    }

    /**
     * The cast assumes the toolbar's parent is an AppBarLayout; null params skip the change.
     * Assigning scrollFlags replaces the whole value, so any other flags set in the layout are
     * dropped.
     */
    private fun setAppBarScrollable(isScrollable: Boolean) {
        val appBarLayoutParams = binding.toolbar.layoutParams
        if (appBarLayoutParams != null) {
            (appBarLayoutParams as AppBarLayout.LayoutParams).scrollFlags =
                if (isScrollable) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // All tab handling runs only when a different tab is chosen. Reselecting the logbook fires
        // its reselect event and expands the bar; reselecting any other tab only updates the
        // toolbar banner.
        if (binding.dashboardBottomNavView.selectedItemId != item.itemId) {
            // postValue applies on a later main-thread pass. When the support branch posts again
            // before that pass, only the later value reaches observers.
            dashboardVM.getSummaryBannerVisibility().postValue(false)
            setAppBarScrollable(false)
            // Called before the selection changes, while selectedItemId still names the tab being
            // left.
            handleTabLeave(item.itemId, binding.dashboardBottomNavView.selectedItemId)
            when (item.itemId) {
                R.id.nav_home -> {
                    // Tracking runs before navigate in each branch, so the event records the
                    // screen being left rather than the one being opened.
                    trackEvent(currentScreenType(), EventType.TAP_TAB_HOME)
                    navController.navigate(R.id.nav_dashboard_home)
                    setToolbarTitle("")
                }

                R.id.nav_log -> {
                    dashboardVM.onLogTabClicked()
                    trackEvent(currentScreenType(), EventType.TAP_TAB_LOG)
                    refreshSummary()
                    // Returning false tells NavigationBarView not to select the log item. The
                    // previous tab stays highlighted, and the toolbar banner update below is
                    // skipped.
                    return false
                }

                R.id.nav_logbook -> {
                    setAppBarScrollable(true)
                    binding.appBarLayout.setExpanded(true, true)
                    trackEvent(currentScreenType(), EventType.TAP_TAB_LOGBOOK)
                    navController.navigate(R.id.nav_dashboard_logbook)
                    setToolbarTitle(item.title.toString())
                }

                R.id.nav_plan -> {
                    setAppBarScrollable(true)
                    binding.appBarLayout.setExpanded(true, true)
                    trackEvent(currentScreenType(), EventType.TAP_TAB_PLAN)
                    navController.navigate(R.id.nav_dashboard_plan)
                    setToolbarTitle(item.title.toString())
                }

                R.id.nav_settings -> {
                    trackEvent(currentScreenType(), EventType.TAP_TAB_SETTINGS)
                    navController.navigate(R.id.nav_dashboard_settings)
                    setToolbarTitle(dashboardVM.getAccountTitle())
                }

                R.id.nav_support -> {
                    setAppBarScrollable(true)
                    binding.appBarLayout.setExpanded(true, true)
                    applySummaryStyle(
                        ScreenType.SUPPORT,
                        binding.headerView
                    )
                    dashboardVM.getSummaryBannerVisibility().postValue(summaryBannerVM.getSafetyPurposeBannerVisibility())
                    trackEvent(currentScreenType(), EventType.TAP_TAB_SUPPORT)
                    navController.navigate(R.id.nav_dashboard_support)
                    setToolbarTitle(item.title.toString())
                }
            }
        } else if (item.itemId == R.id.nav_logbook) {
            activityViewModel.getLogbookReselectEvent().call()
            binding.appBarLayout.setExpanded(true, true)
        }
        updateToolbarBanner(item.itemId == R.id.nav_home)
        return true
    }

    /**
     * Read by the plan-stage observer to tell an injection pick apart from the other log sheet
     * items.
     */
    fun getSelectedItemKey(): String {
        return selectedItemKey
    }

    /**
     * Settings opens as its own screen when it is not a bottom tab. Four special keys start flows
     * instead of tabs. Any other name is matched against the bottom nav items and sets
     * selectedItemId, which runs onNavigationItemSelected as if the tab were tapped. The launchers
     * pass literal strings such as logbook and plan, which switch tabs only when a nav item
     * carries that exact key. Names that match nothing do nothing.
     */
    fun selectTab(name: String) {
        if (name == BottomNavItem.KEY_SETTINGS.type) {
            val navTab =
                activityViewModel.getBottomNavItems()
                    ?.find { it.key == BottomNavItem.KEY_SETTINGS.type }
            if (navTab == null) {
                // Settings is not one of the bottom tabs, so open it as its own screen.
                val navOptions = buildNavOptions()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination()
                        .setIntent(Intent(this, SettingsActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
                return
            }
        }
        when (name) {
            CAIStage.WAITING_ROOM_ERROR.value -> {
                // Copies the shared logbook date and time into the view model when present, clears
                // the waiting-room flag, and opens the injection log at the WAITING_ROOM_ERROR
                // stage carrying that date and time.
                getSharedState().getLogbookDateTime().value?.let { logbookDateTime ->
                    activityViewModel.setLogbookDateTime(logbookDateTime)
                }
                getSharedState().getWaitingRoomActive().value = false
                val caiParcelable =
                    CaiParcelable(
                        LogType.LOG_CAI_TYPE,
                        CAIStage.WAITING_ROOM_ERROR,
                        bundleOf("log_selected_date_time" to getSharedState().getLogbookDateTime().value)
                    )
                launchInjectionLog(caiParcelable)
            }
            CAIStage.CONFIRM_ENTRY.value -> {
                getSharedState().getWaitingRoomActive().value = false
                // Uses the pop-up variant of the nav options. Here the two intent flags are passed
                // to buildActivityNavigatorExtras as separate arguments.
                val navOptions = buildNavOptionsWithPopUp(true)
                val navigatorExtras = buildActivityNavigatorExtras(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination()
                        .setIntent(Intent(this, ConfirmEntryActivity::class.java)),
                    null,
                    navOptions,
                    navigatorExtras
                )
            }
            EventLogged.DAY_OF_INFUSION.toString() -> {
                openInfusionLog()
            }
            FlowType.ONGOING_FLOW.value -> {
                openFlareLog(FlowType.ONGOING_FLOW)
            }
            else -> {
                val menu = binding.dashboardBottomNavView.menu
                // lastOrNull takes the last nav item with this key, so when keys repeat the later
                // entry wins.
                val navTab = activityViewModel.getBottomNavItems()?.lastOrNull { it.key == name }
                when (navTab?.key) {
                    BottomNavItem.KEY_HOME.type -> {
                        R.id.nav_home
                    }

                    BottomNavItem.KEY_LOGBOOK.type -> {
                        R.id.nav_logbook
                    }

                    BottomNavItem.KEY_LOG.type -> {
                        R.id.nav_log
                    }

                    BottomNavItem.KEY_SUPPORT.type -> {
                        R.id.nav_support
                    }

                    BottomNavItem.KEY_SETTINGS.type -> {
                        R.id.nav_settings
                    }

                    BottomNavItem.KEY_PLAN.type -> {
                        R.id.nav_plan
                    }

                    else -> {
                        null
                    }
                }?.also {
                    binding.dashboardBottomNavView.selectedItemId = it
                    menu.findItem(it)
                }
            }
        }
    }

    /**
     * Reports leaving the logbook only when the target is neither the logbook nor the log tab.
     * Example: logbook to log keeps the logbook state, because the log tab returns false and the
     * logbook stays selected; logbook to home calls onLogbookTabLeft.
     */
    private fun handleTabLeave(itemId: Int, selectedItemId: Int) {
        if (!(itemId == R.id.nav_logbook || itemId == R.id.nav_log) && selectedItemId == R.id.nav_logbook) {
            activityViewModel.onLogbookTabLeft()
        }
    }

    /** Work started once the dashboard is shown: the in-app review prompt check. */
    private fun startupHelper(): Runnable = Runnable { dashboardVM.checkAndLaunchInAppReviewPrompt() }

    /** The summary banner of [screenType] shows the program summary of the view model. */
    private fun applySummaryStyle(screenType: ScreenType, summary: SummaryBannerBinding) {
        summary.setViewModel(summaryBannerVM)
        summary.titleText?.text = summaryBannerVM.getSummaryAndWarningText()
        // In this file the method is called only from the support branch, so visibility comes down
        // to the safety banner flag.
        summary.root.isVisible = screenType == ScreenType.SUPPORT && summaryBannerVM.getSafetyPurposeBannerVisibility()
    }

    /** Keeps [banner] for the toolbar banner and shows it while the home tab is selected. */
    internal fun setBannerState(banner: BannerContent?) {
        bannerContent = banner
        // The banner shows only when one is present and the home item is selected. Otherwise
        // updateToolbarBanner(false) brings the toolbar back.
        updateToolbarBanner(banner != null && binding.bottomNav.selectedItemId == R.id.nav_home)
    }

    /**
     * Gives other classes in the module a way to change the app bar scroll flags without exposing
     * the private setter.
     */
    internal fun applyAppBarScrollable(isScrollable: Boolean) {
        setAppBarScrollable(isScrollable)
    }

    /** Shows the toolbar when [visible], otherwise the banner in its place. */
    internal fun setToolbarVisible(visible: Boolean) {
        // Inverts the flag because updateToolbarBanner takes a banner flag, not a toolbar flag.
        updateToolbarBanner(!visible)
    }

    /**
     * Exposes the report button from the binding, whose click listener is set in
     * setupHcpReportButton.
     */
    val hcpReportButton: Button
        get() = binding.ivHcpReport
}

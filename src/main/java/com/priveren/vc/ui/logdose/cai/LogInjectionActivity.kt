/*
 * Hosts the injection-logging flow in a navigation graph, choosing the start screen, log type and
 * selected date from a CaiParcelable passed in the intent extras. After that, the view model
 * drives navigation: each CAI result emission moves the nav controller to the matching
 * destination. A shared schedule-type bus yields an info flag and accessibility text, and a reset
 * event opens StayingOnScheduleActivity. The current destination, plus view model state, is mapped
 * to a ScreenType that tags every close, back and info analytics event. onCreate must run
 * initNavHost before the observers and click listeners, because the screen-type lookup reads
 * navHostFragment.
 */
package com.priveren.vc.ui.logdose.cai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.getParcelableCompat
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import ui.binding.LogInjectionBinding2
import app.injector.events.CaiParcelable

class LogInjectionActivity :
    HiltLogInjectionActivityBase<LogInjectionBinding2, LogInjectionVM>() {
    /**
     * Created lazily on first access and scoped to this activity, so createViewModel and the
     * binding share one instance.
     */
    private val viewModel: LogInjectionVM by viewModels()
    /**
     * Assigned in initNavHost; any screen-type lookup before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Null before the graph has a destination, which getCurrentScreenType maps to LOG_MANUAL_MED
     * through its else branch.
     */
    private fun getCurrentDestination() =
        this.navHostFragment.navController.currentDestination?.id

    /**
     * Destinations not listed, such as the manual and offline screens, or no destination at all,
     * are all reported as LOG_MANUAL_MED.
     */
    private fun getCurrentScreenType() = when (getCurrentDestination()) {
        R.id.waiting_room -> {
            // Regular and extended waiting rooms share one destination, so the latest CAI result's
            // stage tells them apart; a null result counts as the regular room.
            val caiNavigationObject = getLogViewModel().getCaiResult().value
            if (caiNavigationObject?.getStage() == CAIStage.WAITING_ROOM_EXTENDED) ScreenType.LOG_WAITING_ROOM_EXTENDED else ScreenType.LOG_WAITING_ROOM
        }

        R.id.waiting_room_error -> ScreenType.LOG_CAI_WAIT_ROOM_ERROR
        R.id.staying_on_schedule -> ScreenType.INFORMATION_STAYING_ON_SCHEDULE
        R.id.cai_success -> {
            // Success types not listed here are all reported as LOG_CAI_ENTRY_SAVED.
            when (getLogViewModel().getCaiSuccessType()) {
                CAISuccessType.CAI_CONFIRM_SUCCESS -> ScreenType.LOG_CAI_SUCCESS
                CAISuccessType.CAI_REMOVE_SUCCESS -> ScreenType.LOG_CAI_IGNORE
                CAISuccessType.MANUAL_DOSE_SUCCESS -> ScreenType.LOG_MANUAL_MED_SUCCESS
                CAISuccessType.EDIT_SUCCESS -> ScreenType.ENTRY_CHANGED
                CAISuccessType.REMOVE_DUPLICATE_ENTRY_SUCCESS -> ScreenType.LOG_DUPLICATE_ENTRY_CONFIRM
                CAISuccessType.REMOVE_ALL_ENTRIES_SUCCESS -> ScreenType.LOG_DUPLICATE_ENTRY_REMOVED
                else -> ScreenType.LOG_CAI_ENTRY_SAVED
            }
        }

        else -> {
            ScreenType.LOG_MANUAL_MED
        }
    }

    /**
     * Read from the intent on each access; null when the intent has no extras at all.
     */
    private val intentBundle: Bundle?
        get() = intent.extras

    private fun getLogViewModel(): LogInjectionVM = viewModel

    /**
     * Falls back only when the whole extras bundle is null, so a dose log started with no extras
     * is treated as a manual dose.
     */
    private fun getCaiParcelableObject(): CaiParcelable? {
        val bundle = this.intentBundle
        if (bundle != null) {
            // The key must match the one written in newIntent.
            return getParcelableCompat(bundle, "CAIParcelableObjectValue", CaiParcelable::class.java)
        }
        // Without intent extras, fall back to a manual dose log
        return CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.MANUAL_DOSE)
    }

    private fun initObservers() {
        // Each emission navigates once, passing the result's last-logged bundle as destination
        // arguments.
        getLogViewModel().getCaiResult().observe(this) { caiNavigationObject ->
            when (caiNavigationObject.getStage()) {
                CAIStage.WAITING_ROOM -> {
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                        R.id.action_to_waiting_room,
                        caiNavigationObject.getLastLoggedObject()
                    )
                }

                // Uses the same action as WAITING_ROOM; getCurrentScreenType later reads the stage
                // to report the extended screen.
                CAIStage.WAITING_ROOM_EXTENDED -> {
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                        R.id.action_to_waiting_room,
                        caiNavigationObject.getLastLoggedObject()
                    )
                }

                CAIStage.STAGE_SUCCESS -> {
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                        R.id.action_to_success,
                        caiNavigationObject.getLastLoggedObject()
                    )
                }

                CAIStage.STAYING_ON_SCHEDULE -> {
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                        R.id.action_to_staying_on_schedule,
                        caiNavigationObject.getLastLoggedObject()
                    )
                }

                CAIStage.OFFLINE -> {
                    // The offline screen takes no arguments.
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(R.id.action_to_offline, null)
                }

                CAIStage.WAITING_ROOM_ERROR -> {
                    // Skips repeated error emissions while the error screen is already shown. The
                    // message is stored before navigating so the error screen can read it.
                    if (getCurrentScreenType() != ScreenType.LOG_CAI_WAIT_ROOM_ERROR) {
                        getLogViewModel().getUserMessage().value = caiNavigationObject.getUserText()
                        findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                            R.id.action_to_waiting_room_error,
                            caiNavigationObject.getLastLoggedObject()
                        )
                    }
                }

                CAIStage.MANUAL_DOSE -> {
                    findNavController(R.id.set_log_dose_cai_nav_host_fragment).navigate(
                        R.id.action_to_cai_manual,
                        caiNavigationObject.getLastLoggedObject()
                    )
                }

                else -> {}
            }
        }
        // Shared bus that onDestroy posts null to; null values are ignored below.
        val liveData = getLogViewModel().liveDataBus.dosageScheduleType
        liveData.observe(this) { status ->
            status?.let {
                val successScreen = this.getCaiParcelableObject()
                    ?.getBundle()?.getString("log_dose_success_screen")
                // Example: when the parcel's bundle has log_dose_success_screen equal to the
                // delete-logged-medication type, no info event, schedule handling or accessibility
                // text happens.
                if (successScreen != CAISuccessType.DELETE_LOGGED_MEDICATION.successType) {
                    // The info flag is false only for DUPLICATE and INFUSION_ALREADY_LOGGED;
                    // postValue delivers it on a later main-thread pass.
                    val action = when (status) {
                        DosageScheduleTypes.DUPLICATE, DosageScheduleTypes.INFUSION_ALREADY_LOGGED -> {
                            false
                        }

                        else -> {
                            true
                        }
                    }
                    getLogViewModel().getInfoEvent().postValue(action)
                    getLogViewModel().handleScheduleType(status)
                    // WARNING and OFF_SCHEDULE share the off-schedule text, and DUPLICATE uses the
                    // general info text; every other status sets an empty text.
                    val accTxt = when (status) {
                        DosageScheduleTypes.WARNING, DosageScheduleTypes.OFF_SCHEDULE -> {
                            getString(R.string.accessibility_off_schedule_info)
                        }

                        DosageScheduleTypes.DUPLICATE -> {
                            getString(R.string.accessibility_info)
                        }

                        else -> {
                            ""
                        }
                    }
                    getLogViewModel().setUserText(accTxt)
                }
            }
        }
        // Tracks the info tap under the current screen, then opens the staying-on-schedule screen
        // in companion mode.
        getLogViewModel().getResetEvent().observe(this) {
            val screenType = getCurrentScreenType()
            when (screenType) {
                // Taps from the CAI success screen are reported as ENTRY_SAVED_WARNING, not as the
                // success screen itself.
                ScreenType.LOG_CAI_SUCCESS -> {
                    trackEvent(
                        ScreenType.ENTRY_SAVED_WARNING,
                        EventType.TAP_INFO_STAY_ON_SCHEDULE
                    )
                }

                ScreenType.LOG_MANUAL_MED -> {
                    // On the manual screen, the medication screen type decides which info event is
                    // sent.
                    when (getLogViewModel().getMedicationScreenType()) {
                        LogMedicationScreenType.BLOCKED -> {
                            trackEvent(
                                ScreenType.LOG_MANUAL_MED,
                                EventType.TAP_INFO_INJECTION
                            )
                        }

                        LogMedicationScreenType.WARNING -> {
                            trackEvent(
                                ScreenType.LOG_MANUAL_MED,
                                EventType.TAP_INFO_STICK_TO_PLAN
                            )
                        }

                        else -> {
                            trackEvent(
                                screenType,
                                EventType.TAP_INFO
                            )
                        }
                    }
                }

                else -> {
                    trackEvent(
                        screenType,
                        EventType.TAP_INFO
                    )
                }
            }
            startActivity(
                StayingOnScheduleActivity.newIntent(
                    this,
                    StayingOnScheduleState.COMPANION.type
                )
            )
            // Must follow startActivity directly so the bottom-in animation applies to that
            // launch.
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
        }
    }

    /**
     * Order matters: the date and nav graph are set before the observers, which may navigate and
     * read the current destination.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = getColor(R.color.card_border)
        // Connects the layout to the same view model instance that the observers use.
        binding.setViewModel(getLogViewModel())
        this.initSelectedDateTime()
        this.initNavHost()
        this.initObservers()
        this.setupClickListeners()
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so both a missing key and a null bundle fall
     * back to the current time. Example: a stored value of 0 is replaced with
     * DateUtils.currTimeInMillis().
     */
    fun initSelectedDateTime() {
        val selectedTimestamp = this.getCaiParcelableObject()?.getBundle()?.getLong("log_selected_date_time")
        // Use the current timestamp when no selected timestamp was passed
        selectedTimestamp?.let {
            if (it != 0L) getLogViewModel().setSelectedDate(it) else getLogViewModel().setSelectedDate(
                DateUtils.currTimeInMillis()
            )
        } ?: getLogViewModel().setSelectedDate(DateUtils.currTimeInMillis())
    }

    /**
     * The first button closes the flow: it logs a close event for the current screen and then
     * finishes the activity.
     */
    private fun setupClickListeners() {
        binding.firstButton.setOnClickListener {
            when (getCurrentScreenType()) {
                ScreenType.LOG_MANUAL_MED -> {
                    // On the manual screen, warning and blocked states are reported as their own
                    // timestamp screens.
                    when (getLogViewModel().getMedicationScreenType()) {
                        LogMedicationScreenType.WARNING -> {
                            trackEvent(
                                ScreenType.LOG_MANUAL_TIME_STAMP_WARNING,
                                EventType.TAP_CLOSE
                            )
                        }

                        LogMedicationScreenType.BLOCKED -> {
                            trackEvent(
                                ScreenType.LOG_INJECTION_TIMESTAMP_BLOCK,
                                EventType.TAP_CLOSE
                            )
                        }

                        else -> {
                            trackEvent(
                                ScreenType.LOG_MANUAL_MED,
                                EventType.TAP_CLOSE
                            )
                        }
                    }
                }

                else -> {
                    // Recomputes the screen type, which the destination still determines at this
                    // point.
                    trackEvent(
                        getCurrentScreenType(),
                        EventType.TAP_CLOSE
                    )
                }
            }
            // Leaving the error screen through the close button clears the dialog flag; back
            // navigation sets it instead.
            if (getCurrentScreenType() == ScreenType.LOG_CAI_WAIT_ROOM_ERROR) {
                getLogViewModel().setDialogFlag(false)
            }
            finish()
        }
        // The second button shares the full back handling, including the dashboard redirect and
        // the result code.
        binding.secondButton.setOnClickListener {
            onBackNavigation()
        }
    }

    /**
     * True from construction until onDestroy; isActive exposes it.
     */
    private var activeFlag: Boolean = true
    private fun initLogType() {
        // With no parcel, the log type defaults to manual.
        getLogViewModel().setLogType(this.getCaiParcelableObject()?.getLogType() ?: LogType.LOG_MANUAL_TYPE)
    }

    /**
     * Changes the start destination only when extras exist; otherwise the graph keeps its inflated
     * default.
     */
    private fun setStartDestination(navGraph: NavGraph) {
        val bundle = this.intentBundle
        if (bundle != null) {
            // getBoolean gives false when the key is absent, and postValue applies the value
            // asynchronously.
            getLogViewModel().isCallFromProgressFragment.postValue(bundle.getBoolean("isCallFromProgressFragment"))
            val caiParcelableObject = this.getCaiParcelableObject()
            getLogViewModel().getUserMessage().value = caiParcelableObject?.userMessage
            // WAITING_ROOM, WAITING_ROOM_EXTENDED and any other or null stage all start in the
            // waiting room.
            when (caiParcelableObject?.getStage()) {
                CAIStage.STAGE_SUCCESS -> navGraph.setStartDestination(R.id.cai_success)
                CAIStage.MANUAL_DOSE -> navGraph.setStartDestination(R.id.cai_manual)
                CAIStage.WAITING_ROOM_ERROR -> navGraph.setStartDestination(R.id.waiting_room_error)
                CAIStage.STAYING_ON_SCHEDULE -> navGraph.setStartDestination(R.id.staying_on_schedule)
                CAIStage.OFFLINE -> navGraph.setStartDestination(R.id.offline)
                else -> navGraph.setStartDestination(R.id.waiting_room)
            }
        }
    }

    /**
     * Inflates the graph, sets its start destination, then installs it with the parcel's bundle as
     * the start destination's arguments. setGraph must come after setStartDestination for the
     * chosen start to take effect.
     */
    fun initNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.set_log_dose_cai_nav_host_fragment) as NavHostFragment
        val navGraph =
            navHostFragment.navController.navInflater.inflate(R.navigation.log_dose_cai_navigation)
        this.setStartDestination(navGraph)
        this.navHostFragment.navController.setGraph(navGraph, this.getCaiParcelableObject()?.getBundle())
        // The off-schedule check always runs with the current time, not the selected date.
        getLogViewModel().checkDoseOffSchedule(DateUtils.currTimeInMillis())
        // Fetches schedule info only when the bus holds no value, so a value already posted is
        // reused.
        if (getLogViewModel().liveDataBus.dosageScheduleType.value == null) {
            getLogViewModel().getDosageScheduleInfo(DateUtils.currTimeInMillis())
        }
        // Runs after the graph is set; the log type comes from the same parcel.
        initLogType()
    }

    fun isActive(): Boolean {
        return activeFlag
    }

    /**
     * Marks the activity inactive before teardown.
     */
    override fun onDestroy() {
        activeFlag = false
        // Clearing the dosage liveBus to none.
        getLogViewModel().liveDataBus.dosageScheduleType.postValue(null)
        isActive()
        super.onDestroy()
    }

    /**
     * Layout inflated by the base class for the binding.
     */
    override fun getLayoutId() = R.layout.activity_log_dose_cai

    override fun onBackNavigation() {
        // With no extras this evaluates to null and skips the redirect, without using
        // getCaiParcelableObject's manual-dose fallback.
        when (this.intentBundle?.let { this.getCaiParcelableObject()?.getStage() }) {
            // Only flows launched at the success stage after removing a duplicate or all entries
            // redirect to the dashboard.
            CAIStage.STAGE_SUCCESS -> when (this.getCaiParcelableObject()?.getBundle()?.getString("log_dose_success_screen")) {
                CAISuccessType.REMOVE_DUPLICATE_ENTRY_SUCCESS.successType, CAISuccessType.REMOVE_ALL_ENTRIES_SUCCESS.successType,
                -> {
                    // Hands the selected date to the dashboard as medication_time.
                    val mBundle = bundleOf("medication_time" to getLogViewModel().getSelectedDate())
                    // CLEAR_TOP with SINGLE_TOP brings an existing dashboard forward and clears
                    // the activities above it, instead of stacking a new copy.
                    buildActivityNavigatorExtras(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ).also { activityNavOptions ->
                        buildNavOptions().also { builder ->
                            val navigator = ActivityNavigator(this)
                            val destinationClass = DashboardActivity::class.java
                            val intent = Intent(this, destinationClass)
                            navigator.navigate(
                                navigator.createDestination().setIntent(intent),
                                mBundle,
                                builder,
                                activityNavOptions
                            )
                        }
                    }
                }
            }

            else -> {}
        }
        // After any redirect, the back tap is still tracked and the activity finishes.
        when (getCurrentScreenType()) {
            ScreenType.LOG_MANUAL_MED -> {
                when (getLogViewModel().getMedicationScreenType()) {
                    LogMedicationScreenType.BLOCKED -> {
                        trackEvent(
                            ScreenType.LOG_INJECTION_TIMESTAMP_BLOCK,
                            EventType.TAP_BACK
                        )
                    }

                    LogMedicationScreenType.WARNING -> {
                        trackEvent(
                            ScreenType.LOG_MANUAL_TIME_STAMP_WARNING,
                            EventType.TAP_BACK
                        )
                    }

                    else -> {
                        trackEvent(
                            ScreenType.LOG_MANUAL_MED,
                            EventType.TAP_BACK
                        )
                    }
                }
            }

            else -> {
                trackEvent(
                    getCurrentScreenType(),
                    EventType.TAP_BACK
                )
                // Only the non-manual screens reach this check, which reports result code 101 when
                // the success type is delete, edit or manual dose.
                when (getLogViewModel().getCaiSuccessType()) {
                    CAISuccessType.DELETE_LOGGED_MEDICATION,
                    CAISuccessType.EDIT_SUCCESS,
                    CAISuccessType.MANUAL_DOSE_SUCCESS,
                    -> {
                        setResult(101)
                    }

                    else -> {}
                }
            }
        }
        // The dialog flag is true only when backing out of the waiting-room error screen.
        val isDialogShown = getCurrentScreenType() == ScreenType.LOG_CAI_WAIT_ROOM_ERROR
        getLogViewModel().setDialogFlag(isDialogShown)
        finish()
    }

    companion object {
        /**
         * Writes the parcel and the progress flag under the keys this activity reads back.
         * Navigator flags are copied only when the extras are ActivityNavigator.Extras; other
         * kinds are ignored.
         */
        fun newIntent(
            context: Context,
            caiParcelableObject: CaiParcelable,
            isCallFromProgressFragment: Boolean = false,
            navigatorExtra: Navigator.Extras? = null,
        ): Intent {
            return Intent(context, LogInjectionActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable("CAIParcelableObjectValue", caiParcelableObject)
                    putBoolean("isCallFromProgressFragment", isCallFromProgressFragment)
                }
                putExtras(bundle)
                (navigatorExtra as? ActivityNavigator.Extras)?.let {
                    // Replaces any flags already on the intent with the navigator's flags.
                    flags = it.flags
                }
            }
        }
    }

    /**
     * Returns the same activity-scoped instance used everywhere else in the activity.
     */
    override fun createViewModel() = getLogViewModel()
}

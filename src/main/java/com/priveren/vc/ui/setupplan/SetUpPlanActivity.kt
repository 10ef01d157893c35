/*
 * Runs the plan set-up flow inside one navigation host. It picks the first screen from saved state
 * or the launching intent, then moves between screens as the view model emits setup stages. Stages
 * map to destination ids through getDestinationForStage and navigateToMedPlanStage.
 * currentScreenType maps the current destination back to a ScreenType, which drives analytics,
 * back handling and closing. Back and close both track an event before they navigate, show a
 * dialog or finish with a result, and initViews must run before any helper that reads the nav
 * host.
 */
package com.priveren.vc.ui.setupplan

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.SetUpPlanBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import dagger.hilt.android.AndroidEntryPoint
import com.priveren.vc.common.extensions.getSerializableCompat

@AndroidEntryPoint
class SetUpPlanActivity : SetUpPlanHiltActivity<SetUpPlanBindingBase, SetUpPlanVM>() {

    /**
     * Created lazily on first access and scoped to this activity. createViewModel hands the same
     * instance to the base class, and onCreate binds it to the layout.
     */
    private val viewModel by viewModels<SetUpPlanVM>()

    /**
     * Assigned in initViews from the layout's fragment. currentScreenType and
     * navigateToMedPlanStage read it, so neither may run before initViews.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Result of the logging permission request made from the logging-disabled screen: granted
     * permissions switch logging to the auto-injector and move on, as that screen's Continue does;
     * a denial reopens the screen in its go-to-settings variant.
     */
    private val loggingPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.values.all { it }) {
            // An empty result map also takes this branch, since all on an empty collection is
            // true.
            viewModel.preferenceManager.save("dosage_log_type", LC3DosageLogType.AUTO_INJECTOR.value)
            viewModel.setupDosageProfile(SetupStage.AUTOMATIC_LOGGING_DISABLED)
        } else {
            // Both logging-disabled stages open the same destination. The stage stored in the view
            // model is the only thing here that marks the go-to-settings variant, so it is set
            // before the graph is rebuilt.
            viewModel.medPlanStage = MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS
            navigateToMedPlanStage(MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS)
        }
    }

    /** Asks for the permissions automatic logging needs (LoggingDisabledFragment's turn-on button). */
    fun requestLoggingPermission() {
        val manager = viewModel.permissionManager
        // getCombinedPermissions supplies the list. The answer arrives in
        // loggingPermissionLauncher's callback, not as a return value.
        manager.requestPermissions(manager.getCombinedPermissions(), loggingPermissionLauncher)
    }

    override fun getLayoutId() = R.layout.activity_set_up_plan

    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // The view model is bound before initViews registers its observers.
        binding.setViewModel(viewModel)
        initViews(savedInstanceState)
    }

    fun initViews(savedInstanceState: Bundle?) {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.set_up_plan_nav_host_fragment) as NavHostFragment

        // On recreation the controller's back stack is restored from the bundle and the intent
        // extras are ignored, so setupFinished is not reassigned either.
        if (savedInstanceState != null) {
            navHostFragment.navController.restoreState(savedInstanceState)
        } else {
            // Start from the given med plan stage, if any
            val medPlanStage = MedPlanStage.fromValue(
                intent.extras.getSerializableCompat("MedPlanStage", String::class.java)
            )
            // A MedPlanStage extra takes precedence: when it resolves to a stage, FirstStage is
            // never read.
            if (medPlanStage != null) {
                viewModel.medPlanStage = medPlanStage
                navigateToMedPlanStage(medPlanStage)
            } else {
                // Otherwise the first stage comes from the intent
                val firstStageValue = intent.getStringExtra("FirstStage")
                // With neither extra, the graph is not set here. getDestinationForStage maps null
                // or any unlisted stage to the success screen, so an unrecognised FirstStage
                // string starts the flow at plan_set_up_success if fromValue returns null for it.
                firstStageValue?.let {
                    val inflater = navHostFragment.navController.navInflater
                    val graph = inflater.inflate(R.navigation.set_up_plan_navigation)
                    graph.setStartDestination(getDestinationForStage(SetupStage.fromValue(it)))
                    navHostFragment.navController.setGraph(graph, null)
                }
            }
            // Defaults to false when the extra is missing.
            viewModel.setupFinished = intent.getBooleanExtra("IsPhaseSwitched", false)
        }

        // Handles cancel and close requests. On the first-time and about-auto-injector screens the
        // flow ends at once with result code 11. Elsewhere a configured plan gets a dialog with
        // request code 1000, whose button finishes through onButtonClicked, and an unconfigured
        // plan finishes directly. If setupPlanState is null, the close is tracked but nothing else
        // happens.
        viewModel.setupDosageEvent.observe(this) {
            val screenType = currentScreenType()
            when (screenType) {
                ScreenType.NEW_OR_EXPERIENCED -> {
                    trackEvent(screenType, EventType.TAP_CANCEL)
                    setResult(11)
                    finish()
                }
                ScreenType.ABOUT_AUTO_INJECTOR1, ScreenType.ABOUT_AUTO_INJECTOR2 -> {
                    trackEvent(screenType, EventType.TAP_CANCEL)
                    setResult(11)
                    finish()
                }
                else -> {
                    trackEvent(screenType, EventType.TAP_CLOSE)
                    if (viewModel.isConfigured()) {
                        viewModel.setupPlanState?.let {
                            showEventDialog(it, null, true, 1000)
                        }
                    } else {
                        setResult(11)
                        finish()
                    }
                }
            }
        }

        viewModel.notificationLiveData.observe(this) {
            baseUtilityProvider.scheduleNotification(EventLogged.DOSAGE, it)
        }

        binding.primaryButton.setOnClickListener {
            onBackNavigation()
        }
        // navigate pushes onto the back stack, unlike the setGraph calls, which replace the whole
        // graph. The loading flag is cleared for every stage before navigating.
        viewModel.setupStageLiveData.observe(this) {
            viewModel.loading.set(false)
            findNavController(R.id.set_up_plan_nav_host_fragment).navigate(getDestinationForStage(it))
        }

        // Observe infusion appointment alerts from VM
        viewModel.infusionAlertLiveData.observe(this) { alertType ->
            when (alertType) {
                // Both alerts use request code 1001, which onButtonClicked does not handle, so the
                // dialog's button leaves the activity open. A null state object shows no dialog.
                InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED -> {
                    viewModel.firstDoseState?.let {
                        showEventDialog(it, null, true, 1001)
                    }
                }
                InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED -> {
                    viewModel.phasesState?.let {
                        showEventDialog(it, null, true, 1001)
                    }
                }
                else -> {
                    // No dialog for other values
                }
            }
        }
    }

    /**
     * Null and any stage not listed fall to the success screen. FIRST_DOSE_DATE_NOT_SURE and
     * UNABLE_TO_SET_PLAN share unable_to_set_up, while SET_UP_LATER goes to the separate
     * unable_to_set_up_plan.
     */
    private fun getDestinationForStage(setupStage: SetupStage?): Int {
        return when (setupStage) {
            SetupStage.ABOUT_AUTO_INJECTOR_FIRST -> R.id.about_auto_injector1
            SetupStage.ABOUT_AUTO_INJECTOR_SECOND -> R.id.about_auto_injector2
            SetupStage.SET_UP_LATER -> R.id.unable_to_set_up_plan
            SetupStage.DOSE_DATE_SELECTION -> R.id.first_dose_selection
            SetupStage.MEDICATION_AVAILABLE -> R.id.medication_fragment
            SetupStage.PERMISSIONS_REQUEST -> R.id.enable_permissions
            SetupStage.AUTOMATIC_LOGGING_DISABLED -> R.id.logging_disabled
            SetupStage.SET_UP_REMINDER -> R.id.injection_reminder
            SetupStage.FIRST_DOSE_DATE_NOT_SURE -> R.id.unable_to_set_up
            SetupStage.UNABLE_TO_SET_PLAN -> R.id.unable_to_set_up
            SetupStage.FIRST_TIME_CONFIRMATION -> R.id.first_time_confirmation
            else -> {
                R.id.plan_set_up_success
            }
        }
    }

    /**
     * Rebuilds the graph with a new start destination instead of navigating, so the chosen screen
     * becomes the root with nothing under it on the back stack. The when has no else, so every
     * MedPlanStage value needs a branch here.
     */
    private fun navigateToMedPlanStage(medPlanStage: MedPlanStage) {
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.set_up_plan_navigation)
        graph.setStartDestination(
            when (medPlanStage) {
                MedPlanStage.ABOUT_AUTO_INJECTOR_FIRST -> R.id.about_auto_injector1
                MedPlanStage.ABOUT_AUTO_INJECTOR_SECOND -> R.id.about_auto_injector2
                MedPlanStage.FIRST_DOSE -> R.id.first_dose_selection
                MedPlanStage.PERMISSION_REQUEST -> R.id.enable_permissions
                MedPlanStage.AUTOMATIC_LOGGING_DISABLED_TURN_ON -> R.id.logging_disabled
                MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS -> R.id.logging_disabled
                MedPlanStage.REMINDER_SET_UP -> R.id.injection_reminder
                MedPlanStage.SET_UP_SUCCESS -> R.id.plan_set_up_success
            }
        )
        navHostFragment.navController.setGraph(graph, null)
    }

    /**
     * Only 1000, the close dialog's code, finishes with result 11. Other codes do nothing.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            1000 -> {
                setResult(11)
                finish()
            }
        }
    }

    /**
     * Every back press is tracked before anything else. Most screens ask resolveSetupStage where
     * back leads from their own stage and navigate there. If it returns null,
     * getDestinationForStage sends them to the success screen, except on PLAN_MED_RECEIVED, which
     * finishes instead. Example: on first_dose_selection the type is FIRST_DOSE, so
     * resolveSetupStage(DOSE_DATE_SELECTION) picks the target.
     */
    override fun onBackNavigation() {
        val screenType = currentScreenType()
        trackEvent(screenType, EventType.TAP_BACK)
        when (screenType) {
            ScreenType.NEW_OR_EXPERIENCED -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.FIRST_TIME_CONFIRMATION)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.PLAN_PERMISSIONS -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.PERMISSIONS_REQUEST)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.PLAN_PERMISSIONS_DENIED -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.AUTOMATIC_LOGGING_DISABLED)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            // Finishes without setting a result, so the caller gets any result set earlier, or
            // RESULT_CANCELED if none was.
            ScreenType.PLAN_OS_MODAL_DENIED -> {
                finish()
            }
            ScreenType.ABOUT_AUTO_INJECTOR1 -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.ABOUT_AUTO_INJECTOR_FIRST)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.ABOUT_AUTO_INJECTOR2 -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.ABOUT_AUTO_INJECTOR_SECOND)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.FIRST_DOSE -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.DOSE_DATE_SELECTION)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.PLAN_UNABLE_TO_SET_UP -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.UNABLE_TO_SET_PLAN)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.UNABLE_TO_SETUP_SCREEN -> {
                val destinationId = getDestinationForStage(
                    viewModel.resolveSetupStage(SetupStage.SET_UP_LATER)
                )
                findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
            }
            ScreenType.PLAN_MED_RECEIVED -> {
                val resolved = viewModel.resolveSetupStage(SetupStage.MEDICATION_AVAILABLE)
                if (resolved != null) {
                    val destinationId = getDestinationForStage(resolved)
                    findNavController(R.id.set_up_plan_nav_host_fragment).navigate(destinationId, null)
                } else {
                    finish()
                }
            }
            else -> {
                // Reminder and success screens, and any other unlisted type, close with RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * logging_disabled hosts more than one type, so the view model's screenType decides there.
     * That is the only way PLAN_PERMISSIONS_DENIED and PLAN_OS_MODAL_DENIED reach
     * onBackNavigation. No destination, or an unknown one, reads as NEW_OR_EXPERIENCED, so a close
     * request then cancels with result 11.
     */
    private fun currentScreenType(): ScreenType {
        return when (navHostFragment.navController.currentDestination?.id) {
            R.id.first_time_confirmation -> ScreenType.NEW_OR_EXPERIENCED
            R.id.first_dose_selection -> ScreenType.FIRST_DOSE
            R.id.medication_fragment -> ScreenType.PLAN_MED_RECEIVED
            R.id.unable_to_set_up_plan -> ScreenType.UNABLE_TO_SETUP_SCREEN
            R.id.unable_to_set_up -> ScreenType.PLAN_UNABLE_TO_SET_UP
            R.id.about_auto_injector1 -> ScreenType.ABOUT_AUTO_INJECTOR1
            R.id.about_auto_injector2 -> ScreenType.ABOUT_AUTO_INJECTOR2
            R.id.enable_permissions -> ScreenType.PLAN_PERMISSIONS
            R.id.logging_disabled -> viewModel.screenType
            R.id.injection_reminder -> ScreenType.REMINDER_SETUP
            R.id.plan_set_up_success -> ScreenType.PLAN_SET_UP_FINISHED
            else -> ScreenType.NEW_OR_EXPERIENCED
        }
    }

    companion object
}

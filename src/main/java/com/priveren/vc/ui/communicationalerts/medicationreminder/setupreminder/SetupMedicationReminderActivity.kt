/*
 * Runs the medication-reminder setup flow inside a navigation host. The flow starts on the setup
 * screen and moves to a success screen once the view model reports that the reminder was saved.
 * onCreate sets the navigation graph first, then the close button and the LiveData observers,
 * because the save observer navigates with the host's controller. Close and back both log an
 * analytics event and finish the activity. Notification results from the view model are passed on
 * to schedule a dosage notification.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ReminderSetupBaseBinding

@AndroidEntryPoint
class SetupMedicationReminderActivity : SetupReminderHiltActivity<ReminderSetupBaseBinding, SetupMedicationReminderVM>() {

    /**
     * createViewModel returns this same instance, so it and the observers share one
     * activity-scoped view model.
     */
    val setupReminderViewModel: SetupMedicationReminderVM by viewModels()

    override fun createViewModel(): SetupMedicationReminderVM =
        setupReminderViewModel

    /**
     * Assigned in initNavHost during onCreate, and onBackNavigation reads it, so it must be set
     * before back navigation runs.
     */
    private lateinit var navHostFragment: NavHostFragment

    private fun initCloseButton() {
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        trackEvent(ScreenType.SETTINGS_MED_REMINDER_SETUP_REM, EventType.TAP_CLOSE)
        finish()
    }

    private fun initNavHost() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.set_up_reminder_nav_host_fragment) as NavHostFragment
        val setupNavGraph = navHostFragment.navController.navInflater.inflate(R.navigation.setup_reminder_navigation)
        // Setting the start destination in code makes the flow begin on the setup screen, whatever
        // start the graph declares.
        setupNavGraph.setStartDestination(R.id.setup_reminder)
        val args = Bundle()
        // The same flag is sent again when navigating to the success screen in initObservers.
        args.putBoolean("setupMedicationReminder", true)
        navHostFragment.navController.setGraph(setupNavGraph, args)
    }

    private fun initObservers() {
        // Every emission navigates to the success screen, and the emitted value itself is not
        // used.
        setupReminderViewModel.reminderSaved.observe(
            this,
            Observer {
                val args = Bundle()
                args.putBoolean("setupMedicationReminder", true)
                findNavController(R.id.set_up_reminder_nav_host_fragment).navigate(R.id.action_to_setup_success, args)
            }
        )

        setupReminderViewModel.notificationResult.observe(
            this,
            Observer { notificationAlertEnabled ->
                baseUtilityProvider.scheduleNotification(EventLogged.DOSAGE, notificationAlertEnabled)
            }
        )
    }

    override fun onBackNavigation() {
        // A null id counts as not on the setup screen, so the back tap is logged with the finish
        // screen type.
        val id = navHostFragment.navController.currentDestination?.id
        trackEvent(
            if (id == R.id.setup_reminder) ScreenType.SETTINGS_MED_REMINDER_SETUP_REM else ScreenType.SETTINGS_MED_REMINDER_FINISH,
            EventType.TAP_BACK
        )
        // The transition is set before finish() so that the closing activity uses the bottom-out
        // animation.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
        finish()
    }

    override fun getLayoutId(): Int? = R.layout.activity_setup_medication_reminder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(baseViewModel)
        window.statusBarColor = getColor(R.color.card_border)
        initNavHost()
        initCloseButton()
        initObservers()
    }
}

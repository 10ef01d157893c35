/*
 * Hosts the medication reminder settings screen and chooses between a completed-plan view and a
 * setup view. initObservers, called in onCreate before setContent, turns the view model's
 * formatted reminder time into the loading4 flag. It also mirrors push notification state into
 * toggleState and a CnaNotification instance. ParentContainer reads loading4 as Compose state,
 * renders one of the two branches, and wires their callbacks to analytics events and to the setup
 * or update activities.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted
import com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpNotCompleted
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import notification.CnaNotification

class MedicationReminderActivity : MedicationReminderHiltActivity<MedicationReminderVM>() {
    private val viewModel: MedicationReminderVM by viewModels()
    /**
     * Its pushNotificationEnabled is kept in step with the view model by the observer in
     * initObservers.
     */
    private val cnaNotification = CnaNotification()

    @Composable
    private fun ParentContainer() {
        MaterialTheme {
            // Shows the configured plan once a reminder time is known, otherwise the setup screen
            baseViewModel.loading4.observeAsState().value?.let {
                // While loading4 has no value yet, let skips the block, so neither branch is drawn
                // until the first true or false arrives.
                if (it) PlanSetUpCompleted(
                    viewModel = viewModel,
                    composeComponents = composeComponents,
                    composeBinding = composeBinding,
                    handleBackButtonPressed = {
                        finish()
                    },
                    medicationReminder = {
                        trackEvent(ScreenType.SETTINGS_MED_REMINDER_NOT_SET, EventType.TAP_MEDICATION_REMINDER)
                        startActivity(
                            UserInformationUpdateActivity.createIntent(
                                applicationContext,
                                "show_update_medical_reminder_screen"
                            )
                        )
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                    }
                ) else
                    PlanSetUpNotCompleted(
                        viewModel = viewModel,
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        handleBackButtonPressed = {
                            trackEvent(ScreenType.SETTINGS_MED_REMINDER_NOT_SET, EventType.TAP_BACK)
                            finish()
                        },
                        setUpMedicationReminder = {
                            trackEvent(ScreenType.SETTINGS_MED_REMINDER_NOT_SET, EventType.TAP_BEGIN)
                            startActivity(Intent(this, SetupMedicationReminderActivity::class.java))
                        }
                    )
            }
        }
    }

    private fun initObservers() {
        viewModel.getFormattedReminderTime().observe(this) {
            // Both a null and an empty string set loading4 to false, which selects the setup
            // screen.
            if (!it.isNullOrEmpty()) {
                // The lowercased reminder time is stored in reminderTime before loading4
                // flips to true, so the completed-plan screen reads the formatted value when it
                // first composes.
                viewModel.reminderTime.value = it.lowercase()
                baseViewModel.loadPushNotificationStatus()
                viewModel.loading4.value = true
            } else {
                viewModel.loading4.value = false
            }
        }

        viewModel.pushNotificationEnabled.observe(this) {
            cnaNotification.pushNotificationEnabled = it
            // toggleState is true only when both flags are true. For example, a null
            // dosingReminderEnabled gives false even if push is enabled.
            viewModel.toggleState.value = (viewModel.dosingReminderEnabled.value == true) && it
        }

        viewModel.alertEnabled.observe(this) {
            // Every emission of alertEnabled, whatever its value, opens the same update screen as
            // the medicationReminder callback and tracks the same event.
            trackEvent(ScreenType.SETTINGS_MED_REMINDER_NOT_SET, EventType.TAP_MEDICATION_REMINDER)
            startActivity(
                UserInformationUpdateActivity.createIntent(
                    applicationContext,
                    "show_update_medical_reminder_screen"
                )
            )
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
        }

        baseViewModel.navigationEvent5.observe(this) {
            // On each event, expansion is toggled first and the push notification update runs
            // after it.
            baseViewModel.apply {
                toggleExpanded()
                updatePushNotification()
            }
        }
    }

    /**
     * No layout resource is supplied, because the UI is built with setContent in onCreate.
     */
    override fun getLayoutId(): Int? = null

    /**
     * Hands the base class the same viewModels()-backed instance that the observers and
     * composables use.
     */
    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObservers()
        setContent {
            // With enabled set to false this handler never intercepts back presses, so
            // onBackNavigation runs instead.
            BackHandler(false) {
                onBackPressedDispatcher.onBackPressed()
            }
            ParentContainer()
        }
    }

    /**
     * Records TAP_BACK before the base class handles the navigation.
     */
    override fun onBackNavigation() {
        trackEvent(ScreenType.SETTINGS_MED_REMINDER_NOT_SET, EventType.TAP_BACK)
        super.onBackNavigation()
    }
}

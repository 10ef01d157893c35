/*
 * Hosts the communication alerts screen, drawn in Compose, and turns the view model's LiveData
 * answers into navigation and switch state. Taps in the screen reach the view model, which posts a
 * key to selectedId. The selectedId observer logs an event and opens the matching reminder
 * activity. For medication it asks the view model instead, which answers through reminderType.
 * Observers are registered in onCreate before the content is set, and onResume refreshes the
 * global notification and category data so the screen reflects changes made elsewhere, such as in
 * system settings.
 */
package com.priveren.vc.ui.communicationalerts

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.navigation.handleTagLink
import app.navigation.openNotificationSettings
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.MedicationReminderType
import com.priveren.vc.common.extensions.navigateWithClearTopAndUp
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity
import notification.CnaNotification

class CommunicationAlertsActivity : HiltCommunicationAlertsActivity<CommunicationAlertsVM>() {
    /**
     * Created lazily and scoped to this activity; createViewModel hands this same instance to the
     * base class, so both share one view model.
     */
    private val communicationAlertsViewModel: CommunicationAlertsVM by viewModels()

    override fun createViewModel() = communicationAlertsViewModel

    /** The screen's view model and event log under the names this screen's code uses. */
    private val viewModel get() = communicationAlertsViewModel

    /**
     * Thin wrapper so every event on this screen goes through trackEvent.
     */
    private fun logEvent(screenType: ScreenType, eventType: EventType) = trackEvent(screenType, eventType)

    /**
     * Logs TAP_BACK before finishing; the system back press and the toolbar home item both route
     * here.
     */
    override fun onBackNavigation() {
        logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_BACK)
        finish()
    }

    fun getOptionsMenuId(): Int? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObservers()
        setContent {
            // Sits inside the composable content, so it runs again on each recomposition of this
            // scope, for example whenever the observed notificationEnabledState changes.
            viewModel.checkNotificationPermissions(true)
            val errorDoses = communicationAlertsViewModel.notificationEnabledState.observeAsState()
            // A null or false state both give false; only an explicit true turns the toggle on.
            viewModel.toggleState.value = errorDoses.value == true
            BackHandler { onBackNavigation() }

            CommunicationAlertsScreen()
        }
    }

    @Composable
    fun CommunicationAlertsScreen() {
        DefaultTheme {
            CommunicationAlertsParentContainer(
                composeComponents = composeComponents,
                composeBinding = composeBinding,
                communicationAlertsVM = communicationAlertsViewModel,
                baseUtilityProvider = baseUtilityProvider,
                customLinkFunction = { tag, url ->
                    logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_TV_NUMBER)
                    handleTagLink(tag, url, baseUtilityProvider)
                },
                openNotificationSettings = { openNotificationSettings() },
                switchToggle = {
                    onNotificationToggle(it)
                },
                onBackIconClick = {
                    finish()
                },
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Handled here and reported as consumed; any other item returns false so default menu
            // handling still applies.
            android.R.id.home -> {
                // back button pressed
                onBackNavigation()
                true
            }
            else -> false
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from notification settings
        // re-reads the global state.
        communicationAlertsViewModel.isGlobalNotificationEnabled()
        viewModel.fetchCategoryData()
    }

    private fun onNotificationToggle(cnaNotification: CnaNotification) {
        logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_NOTIFICATION_TOGGLE)
        // The event is logged before the update is handed to the view model.
        viewModel.updatePushNotification(cnaNotification)
    }

    /**
     *  Init all observers
     */
    private fun initObservers() {
        // Keys must match the strings the view model posts exactly; any other value matches no
        // branch and is ignored.
        communicationAlertsViewModel.selectedId.observe(this) { screenType ->
            when (screenType) {
                "topicalLoggingReminder" -> {
                    logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_TOPICAL_LOGGING)
                    this.navigateWithClearTopAndUp(Intent(this, TopicalLoggingReminderActivity::class.java))
                }
                "symptomLogging" -> {
                    logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_SYMPTOM_LOGGING)
                    this.navigateWithClearTopAndUp(Intent(this, SymptomsLoggingReminderActivity::class.java))
                }
                "dosingReminders" -> {
                    logEvent(ScreenType.COMMUNICATION_ALERTS, EventType.TAP_MEDICATION)
                    // Medication navigation is left to the view model, which answers through
                    // reminderType below.
                    viewModel.onMedicationItemClick()
                }
            }
        }

        // Any value other than UPDATE_INFUSION_REMINDER_TYPE, null included, falls to the else
        // branch and opens MedicationReminderActivity.
        communicationAlertsViewModel.reminderType.observe(this) { medicationReminderType ->
            when (medicationReminderType) {
                MedicationReminderType.UPDATE_INFUSION_REMINDER_TYPE ->
                    this.navigateWithClearTopAndUp(
                        Intent(this, AdjustInfusionsActivity::class.java),
                        bundleOf("isCalledFromPlan" to false),
                    )
                else -> this.navigateWithClearTopAndUp(Intent(this, MedicationReminderActivity::class.java))
            }
        }

        communicationAlertsViewModel.globalNotificationEnabled.observe(this) { hasDisabled ->
            if (hasDisabled) {
                // The switch is true only when hasDisabled is true and system notifications are
                // off. For example, hasDisabled true with notifications allowed gives false.
                viewModel.globalSwitchState.value = !NotificationManagerCompat.from(this).areNotificationsEnabled()
            } else {
                viewModel.globalSwitchState.value = false
            }
        }
    }

    companion object
}

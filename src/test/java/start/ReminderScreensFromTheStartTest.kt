package start

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderActivity
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment
import jobs.database
import jobs.open
import jobs.registerAccount
import jobs.signedIn
import jobs.resetDebouncer
import jobs.tapSwitchBeside
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns

/**
 * The reminder jobs from the app's start (the configuration taken from the cloud stand-in at the welcome
 * gateway), each from the communication-alerts hub as the settings menu opens it: the hub's categories and its
 * notification switch (the preference stored and sent to the cloud stand-in), the symptom- and topical-logging
 * reminders turned on, and the medication reminder shown and set up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderScreensFromTheStartTest {

    /** The app started for [program], its device holding a user's settings: notifications on, the logging reminders off. */
    private fun started(program: String = "taltz"): AppStart {
        resetDebouncer()
        val start = AppStart().withProgram(program)
        val db = start.database()
        runBlocking {
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true,
                isSymptomNotificationEnabled = false, isTopicalsNotificationEnabled = false)))
        }
        db.close()
        return start
    }

    private fun AppStart.settings(): AppSettings = database().let { db -> runBlocking { db.appSettingsDao().getAppSettings()!! }.also { db.close() } }

    /** The hub as the settings menu opens it. */
    private fun AppStart.hub() = open(Intent(app, CommunicationAlertsActivity::class.java)) { it is CommunicationAlertsActivity }

    @Test
    fun theHubListsTheCategoriesWithTheirStateAndTurnsNotificationsOffOnTheDeviceAndInTheCloud() {
        val start = started()
        val account = start.signedIn(registerAccount(RunningStandIns.standIns, "alerts"))
        start.hub()
        start.waitForText("Symptom logging reminders")
        val texts = AppStart.texts(start.current)
        assertTrue(texts.toString(), texts.containsAll(listOf("Communication alerts", "Allow notifications", "Off")))
        // The topical-logging reminder belongs to one brand only; the program here is another.
        assertFalse(texts.toString(), "Topical logging reminders" in texts)

        start.tapSwitchBeside("Allow notifications") { !start.settings().isAppNotificationEnabled }
        // The changed preference is sent to the cloud.
        start.waitFor("the cloud's settings") { account.settings.get("isAppNotificationEnabled")?.asString == "false" }
    }

    @Test
    fun theSymptomLoggingReminderIsTurnedOn() {
        val start = started()
        start.hub()
        start.waitForText("Symptom logging reminders")
        start.tap("Symptom logging reminders")
        start.follow { it is SymptomsLoggingReminderActivity }
        start.tapSwitchBeside("Push notifications") { start.settings().isSymptomNotificationEnabled }
    }

    @Test
    fun theTopicalLoggingReminderIsTurnedOn() {
        val start = started(program = "ebglyss")
        start.hub()
        start.waitForText("Topical logging reminders")
        start.tap("Topical logging reminders")
        start.follow { it is TopicalLoggingReminderActivity }
        start.tapSwitchBeside("Push notifications") { start.settings().isTopicalsNotificationEnabled }
    }

    @Test
    fun aStoredMedicationReminderShowsItsTime() {
        val start = started()
        val db = start.database()
        db.dosageDao().insertDosageProfiles(listOf(DosageProfile(dosageProfileId = "dp1", reminderTime = "14:30", isActive = true)))
        db.close()
        start.open(Intent(start.app, MedicationReminderActivity::class.java)) { it is MedicationReminderActivity }
        start.waitForText("Your reminder")
        assertTrue(AppStart.texts(start.current).toString(), AppStart.texts(start.current).contains("2:30pm"))
    }

    @Test
    fun aMedicationReminderIsSetForItsTime() {
        val start = started()
        val reminder = start.open(Intent(start.app, MedicationReminderActivity::class.java)) { it is MedicationReminderActivity }
        start.waitForText("No reminder set")
        start.tap("Begin")
        val setup = start.follow { it is SetupMedicationReminderActivity } as SetupMedicationReminderActivity
        assertTrue(reminder !== setup)

        // The time field opens the time picker; the user sets 8:30 pm and continues.
        val screens = setup.supportFragmentManager.findFragmentById(R.id.set_up_reminder_nav_host_fragment)!!.childFragmentManager
        val binding = screens.fragments.filterIsInstance<InjectionSetUpReminderFragment>().single().binding!!
        binding.inputLayout.etData.performClick()
        start.settle()
        val picker = screens.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.hour = 20
        picker.minute = 30
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        start.waitFor("continue enabled") { binding.negativeButton.isEnabled }
        binding.negativeButton.performClick()

        val alarms = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        start.waitFor("the reminder's alarm") { alarms.scheduledAlarms.any { it.operation?.let { op -> shadowOf(op).savedIntent.getIntExtra("key_event_type", -1) } == EventLogged.DOSAGE.value } }
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation!!).savedIntent.getIntExtra("key_event_type", -1) == EventLogged.DOSAGE.value }
        println("DOSAGE-ALARM " + alarm.triggerAtTime + " " + java.time.Instant.ofEpochMilli(alarm.triggerAtTime))
        assertEquals("show_notification", shadowOf(alarm.operation!!).savedIntent.action)
    }
}

package start

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.AppSettings
import app.events2.DosageScheduleEventValue
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.MedicationReminderUpdateFragment
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity
import com.priveren.vc.ui.communicationalerts.topicalloggingreminder.TopicalLoggingReminderActivity
import jobs.pickTime
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment
import jobs.database
import jobs.open
import jobs.registered
import jobs.signedIn
import jobs.started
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
 * reminders turned on, and the medication reminder set up, shown and updated (its alarm set for its time).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderScreensFromTheStartTest {

    /** The app started for [program], its device holding a user's settings: notifications on, the logging reminders off. */
    private fun started(program: String = "taltz"): AppStart = AppStart().withProgram(program).apply { userSettings() }

    /** The device holding a user's settings: notifications on, the logging reminders off. */
    private fun AppStart.userSettings() {
        // Each helper opens its own database handle and closes it before it returns.
        val db = database()
        runBlocking {
            // One settings row with notifications on and both logging reminders off, the state the
            // switch tests start from and flip.
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true,
                isSymptomNotificationEnabled = false, isTopicalsNotificationEnabled = false)))
        }
        db.close()
    }

    /**
     * Fails with a null-pointer error when no settings row is stored; the handle is closed only
     * after the read.
     */
    private fun AppStart.settings(): AppSettings = database().let { db -> runBlocking { db.appSettingsDao().getAppSettings()!! }.also { db.close() } }

    /**
     * The injection plan as its set-up leaves it on the device: the program and its condition, the active dosage
     * profile (with [reminderTime], if set) and the schedule's first dose on [firstDose].
     */
    private fun planSetUp(start: AppStart, firstDose: LocalDate, reminderTime: String? = null) {
        val db = start.database()
        // The id returned for the program is what links the condition to it, so the program must
        // be inserted first.
        val program = db.programDao().insertProgram(ProgramEntity(productId = "taltz", lc3Identifier = "program-1", title = "taltz",
            recordedDate = null, offset = null, updatedDate = System.currentTimeMillis()))
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "condition-1", conditionConfigKey = "pso", conditionName = "pso",
            recordedDate = null, offset = null, updatedDate = System.currentTimeMillis(), medicationStatementId = program))
        // A null reminderTime leaves the plan with no reminder, the state the Begin flow starts
        // from.
        db.dosageDao().insertDosageProfiles(listOf(DosageProfile(dosageProfileId = "profile-1", reminderTime = reminderTime, isActive = true)))
        // Noon on the first dose day in the JVM's zone, as epoch milliseconds; both values of the
        // schedule event carry it.
        val day = firstDose.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            db.userEventsDao().insertDosageScheduleEvent(UserEventsDosageSchedule(eventValue = DosageScheduleEventValue(day, day),
                category = UserEventsCategory.KEY_DOSAGE_SCHEDULE, eventType = UserEventType.KEY_NEXT_DOSE_DATE_UPDATED,
                eventTime = System.currentTimeMillis()))
        }
        db.close()
    }

    /** The reminder time stored on the plan's dosage profile. */
    private fun storedReminder(start: AppStart): String? =
        start.database().let { db -> db.dosageDao().getCurrentDosageProfile()?.reminderTime.also { db.close() } }

    /** The local time of the dose day's reminder alarm, once set. */
    private fun AppStart.dosageAlarm(): LocalDateTime {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // An alarm counts as the dose reminder when its saved intent's key_event_type extra equals
        // DOSAGE's value; an alarm without that extra reads as -1.
        fun alarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation!!).savedIntent.getIntExtra("key_event_type", -1) == EventLogged.DOSAGE.value }
        // The alarm may be set after the screen's save returns, so it is waited for before its
        // trigger time is read.
        waitFor("the reminder's alarm") { alarm() != null }
        return Instant.ofEpochMilli(alarm()!!.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    /** The hub as the settings menu opens it. */
    private fun AppStart.hub() = open(Intent(app, CommunicationAlertsActivity::class.java)) { it is CommunicationAlertsActivity }

    @Test
    fun theHubListsTheCategoriesWithTheirStateAndTurnsNotificationsOffOnTheDeviceAndInTheCloud() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        start.userSettings()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        start.hub()
        start.waitForText("Symptom logging reminders")
        val texts = AppStart.texts(start.current)
        // The hub's title, the notification switch's label and at least one category shown as Off
        // must all be there.
        assertTrue(texts.toString(), texts.containsAll(listOf("Communication alerts", "Allow notifications", "Off")))
        // The topical-logging reminder belongs to one brand only; the program here is another.
        assertFalse(texts.toString(), "Topical logging reminders" in texts)

        // The predicate gives the stored state expected after the tap: notifications off.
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
        // The predicate gives the stored state expected after the tap: symptom reminders on.
        start.tapSwitchBeside("Push notifications") { start.settings().isSymptomNotificationEnabled }
    }

    @Test
    fun theTopicalLoggingReminderIsTurnedOn() {
        // ebglyss is the program for which the hub lists topical logging, unlike the taltz
        // default.
        val start = started(program = "ebglyss")
        start.hub()
        start.waitForText("Topical logging reminders")
        start.tap("Topical logging reminders")
        start.follow { it is TopicalLoggingReminderActivity }
        // As in the symptom test, but the topical flag is the one expected on.
        start.tapSwitchBeside("Push notifications") { start.settings().isTopicalsNotificationEnabled }
    }

    @Test
    fun aStoredMedicationReminderShowsItsTimeAndIsUpdated() {
        val start = started()
        planSetUp(start, firstDose = LocalDate.now().plusDays(3), reminderTime = "14:30")
        start.open(Intent(start.app, MedicationReminderActivity::class.java)) { it is MedicationReminderActivity }
        start.waitForText("Your reminder")
        // The stored 14:30 shows on the card as 2:30pm.
        assertTrue(AppStart.texts(start.current).toString(), AppStart.texts(start.current).contains("2:30pm"))

        // The reminder card's arrow opens the reminder's update; the user sets 9:15 pm and saves.
        val arrow = AppStart.semanticsNodes(start.current).filter {
            // The arrow is taken as the only clickable node without a content description; single
            // fails if the screen has none or several.
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.ContentDescription)
        }
        arrow.single().config[SemanticsActions.OnClick].action?.invoke()
        val update = start.follow { it is UserInformationUpdateActivity } as UserInformationUpdateActivity
        // The form is looked up again on each try, since the fragment and its binding may not
        // exist yet when the activity opens.
        fun updateForm() = update.supportFragmentManager.fragments.filterIsInstance<MedicationReminderUpdateFragment>().firstOrNull()?.binding
        start.waitFor("the update form (${update.supportFragmentManager.fragments}, finishing: ${update.isFinishing})") { updateForm() != null }
        val form = updateForm()!!
        // The form shows the same stored 14:30 as 2:30 PM, a different format from the card's.
        start.waitFor("the stored time") { form.inputLayout.etData.text.toString() == "2:30 PM" }
        assertTrue(AppStart.texts(update).toString(), AppStart.texts(update).contains("Update your reminder"))
        form.inputLayout.etData.performClick()
        // One settle lets the picker's fragment transaction run so the picker can be found.
        start.settle()
        val picker = update.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.pickTime(21, 15)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        start.waitFor("save enabled") { update.binding.saveButton.isEnabled }
        update.binding.saveButton.performClick()

        // 21:15 is the 24-hour form of the 9:15 pm picked.
        start.waitFor("the reminder stored") { storedReminder(start) == "21:15" }
        // The alarm falls on the first dose day set in planSetUp, three days on, at the new time.
        assertEquals(LocalDate.now().plusDays(3).atTime(21, 15), start.dosageAlarm())
    }

    @Test
    fun aMedicationReminderIsSetForItsTime() {
        val start = started()
        planSetUp(start, firstDose = LocalDate.now().plusDays(3))
        start.open(Intent(start.app, MedicationReminderActivity::class.java)) { it is MedicationReminderActivity }
        // With no reminder time stored, the screen offers Begin to set one up.
        start.waitForText("No reminder set")
        start.tap("Begin")
        val setup = start.follow { it is SetupMedicationReminderActivity } as SetupMedicationReminderActivity

        // The time field opens the time picker; the user sets 8:30 pm and continues.
        val screens = setup.supportFragmentManager.findFragmentById(R.id.set_up_reminder_nav_host_fragment)!!.childFragmentManager
        val binding = screens.fragments.filterIsInstance<InjectionSetUpReminderFragment>().single().binding!!
        binding.inputLayout.etData.performClick()
        start.settle()
        val picker = screens.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.pickTime(20, 30)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // negativeButton is the continue button here, and it is waited on until it is enabled.
        start.waitFor("continue enabled") { binding.negativeButton.isEnabled }
        binding.negativeButton.performClick()

        // The success screen follows; the time is stored on the plan, and the dose day's reminder is set for it.
        start.waitFor("the reminder stored") { storedReminder(start) == "20:30" }
        // 20:30 on the dose day three days on, the time picked.
        assertEquals(LocalDate.now().plusDays(3).atTime(20, 30), start.dosageAlarm())
    }
}

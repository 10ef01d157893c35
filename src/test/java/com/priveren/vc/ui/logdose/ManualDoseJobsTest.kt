/*
 * Drives the manual dose log screen under Robolectric and checks what ends up in the dosage
 * repository. Each test builds the CaiParcelable that the screen is launched with and opens the
 * screen through the shared start object. It then waits until the confirm button or a semantics
 * node is ready, and acts through views, semantics actions or the Material pickers. openManualLog
 * sets the launch time, and confirm finds the button the tests wait on. repository reads stored
 * doses through the screen's own view model, so the checks see the same repository the screen
 * wrote to.
 */
package com.priveren.vc.ui.logdose

import android.os.Bundle
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.injector.events.CaiParcelable
import app.medication.DosageRepository
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import jobs.allFragments
import jobs.datePickerConstraints
import jobs.pickDay
import jobs.pickTime
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import jobs.open
import jobs.press
import jobs.waitFor
import jobs.withProgram

/**
 * Logging a dose by hand, from the app's start: the injection log opened as the home tab's "log injection" opens
 * it for manual logging, the dose stored through the app's medication repository, then the dose-logged screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualDoseJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test opens its screens against its own
     * started program.
     */
    private val start = AppStart().withProgram()

    /** The injection log as the home tab opens it with logging by hand, at [at]. */
    private fun openManualLog(at: Long): LogInjectionActivity {
        // The launch time travels under log_dose_date_time as epoch milliseconds. The manual log
        // type with the MANUAL_DOSE stage opens the by-hand form.
        val caiParcelable = CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.MANUAL_DOSE, Bundle().apply { putLong("log_dose_date_time", at) })
        // The cast holds because the predicate only accepts a LogInjectionActivity.
        return start.open(LogInjectionActivity.newIntent(start.app, caiParcelable)) { it is LogInjectionActivity } as LogInjectionActivity
    }

    private fun LogInjectionActivity.confirm(): View = findViewById(R.id.log_manual_dose_confirm)

    /**
     * Calls createViewModel on every read and takes its medicationRepository, so reads go through
     * the repository the screen stores into.
     */
    private val LogInjectionActivity.repository: DosageRepository get() = createViewModel().medicationRepository

    @Test
    fun aDoseLoggedByHandIsStoredAndTheDoseLoggedScreenFollows() {
        // Truncating to the minute lets the stored dosageDate be compared exactly. For example, a
        // current time of 14:37:52 gives 12:37:00, and its epoch milliseconds must equal
        // dosageDate.
        val at = ZonedDateTime.now().minusHours(2).truncatedTo(ChronoUnit.MINUTES)
        val activity = openManualLog(at.toInstant().toEpochMilli())
        start.waitFor { activity.confirm().isEnabled }

        activity.press("Log dose")
        // Polls the repository so the row is read only once it exists. The !! below relies on this
        // wait having ended on a non-null dosage.
        start.waitFor { runBlocking { activity.repository.getLatestDosage() } != null }

        val dose = runBlocking { activity.repository.getLatestDosage() }!!
        assertEquals(at.toInstant().toEpochMilli(), dose.dosageDate)
        // A dose logged on the device starts unsynced.
        assertFalse(dose.isSynced)
        start.waitFor { activity.findViewById<View>(R.id.cai_success_action)?.isShown == true }
    }

    @Test
    fun offTheScheduleTheScheduleImportanceScreenLeadsToLoggingByHand() {
        // Off the plan's schedule, the home tab's "log injection" opens the log at the schedule's importance.
        val screen = Bundle().apply { putString("staying_on_schedule_screen", StayingOnScheduleState.SCHEDULE_IMPORTANCE.type) }
        val activity = start.open(LogInjectionActivity.newIntent(start.app, CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.STAYING_ON_SCHEDULE, screen))) { it is LogInjectionActivity } as LogInjectionActivity
        // The screen's continue goes on to logging by hand.
        val continueButton = { AppStart.semanticsNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "continue" } }
        start.waitFor("the screen's continue") { continueButton() != null }
        var node = continueButton()
        // The tagged node need not carry the click itself, so the loop walks up the parents to the
        // nearest node with an OnClick action. The !! below relies on such an ancestor existing.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action?.invoke()
        start.waitFor("logging by hand") { activity.findViewById<View>(R.id.log_manual_dose_confirm)?.isShown == true }
    }

    @Test
    fun aDayOrATimeLaterThanNowIsRefused() {
        // A time two minutes on must fall on today: in the day's last minutes the test waits for the next day.
        val now = java.time.LocalTime.now()
        // Past 23:57 the test sleeps into the next day. From 23:58:30 to LocalTime.MAX is 89,999
        // ms; adding 2,000 ms wakes it just after 00:00:01.
        if (now.isAfter(java.time.LocalTime.of(23, 57))) Thread.sleep(java.time.Duration.between(now, java.time.LocalTime.MAX).toMillis() + 2000)
        val activity = openManualLog(System.currentTimeMillis())
        start.waitFor { activity.confirm().isEnabled }

        // The date field opens the date picker, then the time picker.
        activity.findViewById<View>(R.id.etData).performClick()
        start.settle()
        // The picker offers no day after today.
        assertFalse(activity.datePickerConstraints().dateValidator.isValid(LocalDate.now().plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
        activity.pickDay(LocalDate.now())
        start.settle()
        // The midnight wait keeps two minutes ahead on today: at 10:15 this picks 10:17.
        val later = ZonedDateTime.now().plusMinutes(2)
        // single with isAdded takes the one time picker currently attached. It fails the test if
        // none or more than one is attached.
        val timePicker = activity.allFragments().filterIsInstance<MaterialTimePicker>().single { it.isAdded }
        timePicker.pickTime(later.hour, later.minute)
        timePicker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // Several settles let the picked time reach the form before the checks.
        repeat(10) { start.settle() }

        // A time later than now leaves confirm disabled, and the next line shows that nothing was
        // stored.
        assertFalse(activity.confirm().isEnabled)
        assertTrue(runBlocking { activity.repository.getLatestDosage() } == null)
    }
}

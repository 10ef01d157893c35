package com.priveren.vc.ui.setupplan.adjustInfusion

import android.app.AlarmManager
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.events2.InfusionEventValue
import app.layouts.AppLocales
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.InfusionReminderEditType
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionConfigurator
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Editing a planned infusion as a user does: a tap on it in the list opens the edit screen, whose continue
 * saves the change (and moves its reminders) and whose delete deletes it; either ends on the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustInfusionsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val day = LocalDate.now().plusDays(7)
    private val dayMillis = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    private val schedule = UserEventsInfusionSchedule(
        eventValue = InfusionEventValue(reminderTime = "08:00", remindMeDayOf = true, eventDate = dayMillis),
        lC3Id = "ev1", category = UserEventsCategory.KEY_APPOINTMENT, eventType = UserEventType.KEY_INFUSION, eventTime = dayMillis)
    /** What the repository was sent: the schedule and whether it was a deletion. */
    private val sent = mutableListOf<Pair<InfusionEventValue?, Boolean>>()

    private val config = """{"phone":{"module":{
        "configurations":{"component":{"dateFormat":{"monthDayYearFormat":"MMM dd, yyyy","hourMinuteFormat":"h:mm a"}}},
        "medicationPlanSetup":{"infusionSetupReminder":{"checkBoxItems":[{"id":"dayBeforeInfusion","title":"The day before"},
            {"id":"dayOfInfusion","title":"On the day"}]}},
        "account":{"component":{"medication":{"component":{"infusionSchedule":{
            "text":{"lblRowTitle":"Infusion"},
            "component":{
                "editDateReminder":{"text":{"btnContinue":"Save changes","btnDeleteEvent":"Delete infusion"}},
                "success":{"update":{"text":{"title":"Infusion updated"}},"delete":{"text":{"title":"Infusion deleted"}}}}}}}}},
        "programs":[{"id":"taltz"}]}}}"""

    private val parts = ScreenParts(app, config, repositoryAnswering(mapOf(
        "getInfusionSchedulesLiveData" to { _ -> MutableLiveData(listOf(schedule)) },
        "getInfusionSchedulesForDay" to { _ -> emptyList<Any>() },
        "getInfusionsForDate" to { _ -> emptyList<Any>() },
        "getDosagesForDay" to { _ -> emptyList<Any>() },
        "deleteInfusionSchedule" to { args ->
            sent.add((args[0] as UserEventsInfusionSchedule).eventValue to (args[1] as Boolean))
            Either.Right(true)
        },
    )))

    private fun openTheInfusion(): AdjustInfusionsActivity {
        val vm = AdjustInfusionVM(AdjustInfusionConfigurator(parts.configManager),
            SetupPlanAndPhasesConfigurator(parts.configManager), parts.repository, Dispatchers.Unconfined)
        app.injector = parts.injector(vm)
        val activity = Robolectric.buildActivity(AdjustInfusionsActivity::class.java).setup().get()
        activity.settle()
        activity.tap(DateUtils.formatMillisLocalized(dayMillis, "MMM dd, yyyy", AppLocales.LOCALE)!!)
        return activity
    }

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun aNewReminderTimeIsSavedMovesTheRemindersAndEndsOnTheSuccessScreen() {
        val activity = openTheInfusion()
        // What the time picker hands the edit screen for 9:30.
        with(activity.viewModel) {
            setTimeString("09:30")
            timeText.set("9:30 AM")
            selectedTime.value = LocalTime.of(9, 30)
            setContinueButtonEnabled(InfusionReminderEditType.TIME)
        }
        activity.settle()

        activity.tap("Save changes")

        val (value, isDelete) = sent.single()
        assertEquals(false, isDelete)
        assertEquals("09:30", value?.reminderTime)
        assertEquals(true, value?.remindMeDayOf)
        assertEquals(dayMillis, value?.eventDate)
        assertTrue(activity.texts().contains("Infusion updated"))
        // The day-of reminder now rings at 9:30 (the alarm is set on Dispatchers.IO).
        val ring = day.atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val deadline = System.currentTimeMillis() + 5_000
        while (alarms.scheduledAlarms.none { it.triggerAtMs == ring }) {
            check(System.currentTimeMillis() < deadline) { "reminders at ${alarms.scheduledAlarms.map { it.triggerAtMs }}" }
            activity.settle()
        }
    }

    @Test
    fun aDeletedInfusionIsSentAsDeletedAndEndsOnTheSuccessScreen() {
        val activity = openTheInfusion()

        activity.tap("Delete infusion")

        assertEquals(listOf(true), sent.map { it.second })
        assertTrue(activity.texts().contains("Infusion deleted"))
    }
}

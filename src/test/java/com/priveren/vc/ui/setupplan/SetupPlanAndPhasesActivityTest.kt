package com.priveren.vc.ui.setupplan

import android.app.AlarmManager
import android.content.Intent
import app.events2.InfusionEventValue
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.setupplan.SetUpPlanConfigurator
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesVM
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The infusion plan set-up as a user goes through it: the date (its continue waits for a day free of
 * infusions, its "not sure" goes once the infusion phase is recorded), the reminder, and the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SetupPlanAndPhasesActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val saved = mutableListOf<UserEventsInfusionSchedule>()
    private val day = LocalDate.now().plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    private val busyDay = day + DAY

    private fun stage(next: String, secondary: String = "infusionPlanLater") = """{"isStageOn":true,
        "nextStagePrimaryAction":{"positive":{"canNavigateNext":true,"on":"$next","off":""},"negative":{"canNavigateNext":true,"on":"","off":""}},
        "nextStageSecondaryAction":{"positive":{"canNavigateNext":true,"on":"$secondary","off":""},"negative":{"canNavigateNext":true,"on":"","off":""}},
        "prevStage":{"canNavigatePrev":true,"on":"","off":""},"nextStage":{"canNavigateNext":true,"on":"$next","off":""}}"""

    private val config = """{"phone":{"module":{
        "medicationPlanSetup":{
            "planPhaseSelection":{"other":{"planPhaseSelectionItems":[{"stageName":"Infusions"},{"stageName":"Injections"}]}},
            "infusionDate":{"text":{"title":"When is your infusion?","dateLabel":"Infusion date","dateFormat":"MMM dd yyyy",
                "btnContinue":"Continue","btnNotSure":"Not sure"}},
            "infusionSetupReminder":{"text":{"title":"Set a reminder","btnSkip":"Skip"},
                "checkBoxItems":[{"id":"dayBeforeInfusion","title":"The day before"},{"id":"dayOfInfusion","title":"On the day"}]}},
        "account":{"component":{"medication":{"component":{"infusionSchedule":{"component":{"success":{
            "setupWithReminder":{"text":{"title":"Your infusion plan is set","ribbon":"Done"}}}}}}}}},
        "programs":[{"id":"taltz","medicationPlanSetup":{"component":{"stages":{
            "infusionDate":${stage("infusionSetupReminder")},
            "infusionSetupReminder":${stage("infusionSetupComplete")}}}}}]}}}"""

    /** The infusion phase is recorded already; [busyDay] has an infusion scheduled; saved schedules are kept. */
    private val repository = repositoryAnswering(mapOf(
        "getSwitchPhaseEvent" to { _ -> SwitchPhaseUserEvents(category = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE,
            eventType = UserEventType.KEY_INFUSION, eventTime = DateUtils.nowMillis()) },
        "getInfusionSchedulesForDay" to { args -> if (args[0] == busyDay) listOf(schedule(busyDay)) else emptyList() },
        "getInfusionsForDate" to { _ -> emptyList<Any>() },
        "getDosagesForDay" to { _ -> emptyList<Any>() },
        "saveInfusionSchedule" to { args -> saved.add(args[0] as UserEventsInfusionSchedule); Either.Right(true) },
    ))
    private val parts = ScreenParts(app, config, repository)

    private fun schedule(date: Long) = UserEventsInfusionSchedule(eventValue = InfusionEventValue(eventDate = date),
        category = UserEventsCategory.KEY_APPOINTMENT, eventType = UserEventType.KEY_INFUSION, eventTime = date)

    private fun launch(): SetupPlanAndPhasesActivity {
        val vm = SetupPlanAndPhasesVM(SetupPlanAndPhasesConfigurator(parts.configManager), SetUpPlanConfigurator(parts.configManager),
            parts.settings, Dispatchers.Unconfined)
        app.injector = parts.injector(vm)
        val intent = Intent(app, SetupPlanAndPhasesActivity::class.java).putExtra("FirstStage", "infusionDate")
        return Robolectric.buildActivity(SetupPlanAndPhasesActivity::class.java, intent).setup().get().also { it.settle() }
    }

    /** What the date picker's callback does with a picked day. */
    private fun SetupPlanAndPhasesActivity.pickDay(millis: Long) {
        activityViewModel.infusionDateMillis = millis
        activityViewModel.dateLabel.set(DateUtils.formatMillis(millis, "MMM dd yyyy"))
        activityViewModel.checkIfInfusionAlreadySchedule()
        settle()
    }

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun aSetReminderSchedulesTheInfusionRemindersAndSavesThePlan() {
        val activity = launch()
        activity.pickDay(day)
        activity.tap("Continue")
        assertTrue(activity.texts().contains("Set a reminder"))

        activity.tap("Continue")

        // The reminders are alarms at the reminder time on the day and on the day before (set on Dispatchers.IO).
        val (hour, minute) = activity.activityViewModel.infusionTime!!.split(":").map { it.toInt() }
        val dayOf = LocalDate.now().plusDays(7).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val deadline = System.currentTimeMillis() + 5_000
        while (!alarms.scheduledAlarms.map { it.triggerAtMs }.containsAll(listOf(dayOf, dayOf - DAY))) {
            check(System.currentTimeMillis() < deadline) { "reminders at ${alarms.scheduledAlarms.map { it.triggerAtMs }}" }
            activity.settle()
        }
        val plan = saved.single().eventValue!!
        assertEquals(day, plan.eventDate)
        assertEquals(true, plan.remindMeDayBefore)
        assertEquals(true, plan.remindMeDayOf)
        // The success screen shows the saved plan's texts.
        assertTrue(activity.texts().contains("Your infusion plan is set"))
    }

    @Test
    fun continueWaitsForADayFreeOfInfusionsAndNotSureIsGoneInTheInfusionPhase() {
        val activity = launch()
        assertFalse(activity.texts().contains("Not sure"))
        assertFalse(activity.clickableWithText("Continue").isEnabled)

        activity.pickDay(busyDay)
        assertFalse(activity.clickableWithText("Continue").isEnabled)

        activity.pickDay(day)
        assertTrue(activity.clickableWithText("Continue").isEnabled)
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}

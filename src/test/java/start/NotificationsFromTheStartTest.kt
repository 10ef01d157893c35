/*
 * Checks the app's local reminders end to end through the alarm manager's shadow. Each test signs
 * a fresh user in through AppStart helpers, takes the alarm for one event type and reads its
 * trigger time as local wall-clock time. The first test then fires the alarm and follows the
 * notification's tap back into the app. The others put data on the cloud before sign-in or replay
 * a reboot broadcast.
 */
package start

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.splash.SplashActivity
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import jobs.alarmSet
import jobs.fire
import jobs.planOnTheCloud
import jobs.registered
import jobs.signedIn
import jobs.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import standin.RunningStandIns

/**
 * The app's local notifications from its start: signed in from the sign-in screen, the app sets the
 * symptom-inactivity reminder's alarm itself (the sign-in's data load asks for it); the alarm firing, the receiver
 * posts the notification, whose tap opens the launch screen with the reminder's action; the stored alarms are set
 * again after a reboot; and for an account with a plan, the sign-in sets each reminder of the plan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsFromTheStartTest {

    private val start = AppStart()

    private val alarms: ShadowAlarmManager = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Trigger times become local date-times in the JVM's default zone, the form the expected times
     * are written in.
     */
    private fun ShadowAlarmManager.ScheduledAlarm.time(): LocalDateTime =
        Instant.ofEpochMilli(triggerAtTime).atZone(ZoneId.systemDefault()).toLocalDateTime()

    /** The symptom-inactivity alarm, once the app has set it after the user signed in. */
    private fun inactivityAlarm(): ShadowAlarmManager.ScheduledAlarm {
        start.signedIn()
        return start.alarmSet(EventLogged.SYMPTOMS_INACTIVITY)
    }

    @Test
    fun theAlarmsNotificationIsPostedAndItsTapOpensTheApp() {
        val alarm = inactivityAlarm()
        // A week on (the condition's interval), at the reminder's hour.
        assertEquals(LocalDate.now().plusDays(7).atTime(9, 0), alarm.time())

        val notification = start.fire(alarm)
        assertEquals("How are you feeling?", shadowOf(notification).contentTitle)
        assertEquals("You have not logged your symptoms for a while. Log them now.", shadowOf(notification).contentText)

        // The tap opens the launch screen with the reminder's action, which loads the user's data and routes it on.
        notification.contentIntent.send()
        // The follow stops as soon as SplashActivity is in front, before it routes on, so its
        // intent can still be checked.
        val splash = start.follow { it is SplashActivity }
        assertEquals(EventLogged.SYMPTOMS_INACTIVITY.toString(), splash.intent.action)
        // The longer limit gives the data load time to finish before the dashboard opens.
        assertTrue(start.follow(60) { it is DashboardActivity } is DashboardActivity)
    }

    @Test
    fun aWeekPastTheLastSymptomTheReminderKeepsItsHour() {
        // The account's last symptom, on the cloud, is ten days old: its week is past, so the reminder moves on to a
        // later day, at the reminder's hour.
        val email = start.started().registered()
        // Truncating to whole seconds keeps the timestamps written below free of a fraction.
        val day = Instant.now().minus(10, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        account.collection("observations")["symptom-1"] = JsonObject().apply {
            addProperty("id", "symptom-1"); addProperty("resourceType", "Observation"); addProperty("status", "final")
            addProperty("personId", account.id); addProperty("logBookEntryId", "entry-1")
            add("identifier", JsonArray().apply {
                add(JsonObject().apply { addProperty("assigner", "Lilly"); addProperty("system", "lc3"); addProperty("value", "symptom-1") })
            })
            addProperty("effectiveDateTime", day.toString()); addProperty("effectiveTimeOffsetMinutes", 0)
            addProperty("issued", day.toString()); addProperty("updatedAt", day.toString())
            add("valueQuantity", JsonObject().apply { addProperty("value", 2) })
            add("code", JsonObject().apply {
                add("coding", JsonObject().apply { addProperty("system", "lc3"); addProperty("code", "S-1"); addProperty("display", "Itch") })
            })
            add("details", JsonObject().apply { addProperty("type", "symptom"); addProperty("configId", "itch") })
        }
        // Signing in with this email, not a new user, makes the data load see the ten-day-old
        // symptom.
        start.signedIn(email)
        val time = start.alarmSet(EventLogged.SYMPTOMS_INACTIVITY).time()
        assertEquals(LocalTime.of(9, 0), time.toLocalTime())
        // The symptom is ten days old, so its week ended three days ago, and the reminder must
        // fall between tomorrow and a week from today.
        assertTrue(time.toString(), time.toLocalDate() in LocalDate.now().plusDays(1)..LocalDate.now().plusDays(7))
    }

    @Test
    fun afterARebootTheStoredAlarmsAreSetAgain() {
        val alarm = inactivityAlarm()
        // The reboot drops the alarms the system held.
        alarms.scheduledAlarms.forEach { (start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        // With nothing left scheduled, the alarm found below can only come from the boot
        // broadcast.
        assertEquals(0, alarms.scheduledAlarms.size)

        start.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The trigger millis must match exactly: the stored time is set again, not a newly
        // computed one.
        assertEquals(alarm.triggerAtTime, start.alarmSet(EventLogged.SYMPTOMS_INACTIVITY).triggerAtTime)
    }

    @Test
    fun signedInWithAPlanTheAppSetsEachOfItsReminders() {
        // The data load asks for the dose reminder, then at once for the injection-support ones: both are set.
        val firstDose = LocalDate.now().plusDays(2)
        // The plan goes on the cloud for the registered email before signedIn, since the sign-in's
        // data load is what reads it.
        start.signedIn(start.started().registered().also { planOnTheCloud(it, firstDose) })
        assertEquals(firstDose.atTime(20, 30), start.alarmSet(EventLogged.DOSAGE).time())
        assertEquals(LocalDate.now().plusDays(30).atTime(9, 0), start.alarmSet(EventLogged.INJECTION_SUPPORT).time())
        // The inactivity reminder is looked up as well, without a check on its time.
        start.alarmSet(EventLogged.SYMPTOMS_INACTIVITY)
    }
}

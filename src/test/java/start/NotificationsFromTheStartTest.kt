package start

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.ui.splash.SplashActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import jobs.signedIn
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The app's local notifications from its start: signed in from the sign-in screen, the app sets the
 * symptom-inactivity reminder's alarm itself (the sign-in's data load asks for it); the alarm firing, the receiver
 * posts the notification, whose tap opens the launch screen with the reminder's action; and the stored alarms are
 * set again after a reboot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsFromTheStartTest {

    private val start = AppStart()

    private val alarms: ShadowAlarmManager = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun ShadowAlarmManager.ScheduledAlarm.event() = shadowOf(operation!!).savedIntent.getIntExtra("key_event_type", -1)

    /** The symptom-inactivity alarm, once the app has set it after the user signed in. */
    private fun inactivityAlarm(): ShadowAlarmManager.ScheduledAlarm {
        start.signedIn()
        start.waitFor("the alarm") { alarms.scheduledAlarms.any { it.event() == EventLogged.SYMPTOMS_INACTIVITY.value } }
        return alarms.scheduledAlarms.first { it.event() == EventLogged.SYMPTOMS_INACTIVITY.value }
    }

    @Test
    fun theAlarmsNotificationIsPostedAndItsTapOpensTheApp() {
        val alarm = inactivityAlarm()
        // A week on (the condition's interval), at the reminder's hour.
        assertEquals(LocalDate.now().plusDays(7).atTime(9, 0),
            Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalDateTime())

        alarms.fireAlarm(alarm)
        val notifications = shadowOf(start.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        start.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("How are you feeling?", shadowOf(notification).contentTitle)
        assertEquals("You have not logged your symptoms for a while. Log them now.", shadowOf(notification).contentText)

        // The tap opens the launch screen with the reminder's action, which routes it on.
        notification.contentIntent.send()
        val splash = start.follow { it is SplashActivity }
        assertEquals(EventLogged.SYMPTOMS_INACTIVITY.toString(), splash.intent.action)
    }

    @Test
    fun afterARebootTheStoredAlarmsAreSetAgain() {
        val alarm = inactivityAlarm()
        // The reboot drops the alarms the system held.
        alarms.scheduledAlarms.forEach { (start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        assertEquals(0, alarms.scheduledAlarms.size)

        start.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        start.waitFor("the alarm set again") { alarms.scheduledAlarms.any { it.event() == EventLogged.SYMPTOMS_INACTIVITY.value } }
        assertEquals(alarm.triggerAtTime, alarms.scheduledAlarms.single { it.event() == EventLogged.SYMPTOMS_INACTIVITY.value }.triggerAtTime)
    }
}

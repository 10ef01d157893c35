/*
 * Checks that a boot broadcast makes the receiver set stored alarms again from the app's database.
 * setUp opens the named database file and stores three alarm rows with JSON payloads: one with
 * event type 1, which the tests expect not to be set again, and two of known types. Each test then
 * sends a broadcast and reads the scheduled alarms from Robolectric's shadow alarm manager.
 * Because the work finishes off the main thread, the tests poll against a deadline instead of
 * asserting at once.
 */
package com.priveren.vc.common.notification

import android.app.AlarmManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a reboot every stored alarm is set again, with its payload; other broadcasts set none. */
@RunWith(RobolectricTestRunner::class)
class RebootReceiverTest {

    private lateinit var app: Application
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The app's own database (vc_database; the component opens it unencrypted on Robolectric's device).
        db = Room.databaseBuilder(app, AppDatabase::class.java, "vc_database").allowMainThreadQueries().build()
        // The trigger times are fixed epoch milliseconds, so scheduled alarms can be matched to
        // their rows by time.
        db.appSettingsDao().insertAlarmSettings(
            AlarmSettings(1, 1_900_000_000_000L, 1, Gson().toJson(NotificationPayload(title = "unknown")), true),
            AlarmSettings(82, 2_000_000_000_000L, EventLogged.DOSAGE.value, Gson().toJson(NotificationPayload(title = "Dose")), true),
            AlarmSettings(600, 2_000_000_500_000L, EventLogged.DAY_OF_INFUSION.value,
                Gson().toJson(NotificationPayload(title = "Infusion", productId = "p1")), true))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Reads the alarms Robolectric recorded on the system alarm manager.
     */
    private fun alarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun bootCompletedSetsEveryStoredAlarmOfAKnownTypeAgain() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()

        // Work runs on Dispatchers.IO; the re-set alarms store their payload with its reminder time.
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits for two alarms and for both known-type rows to be rewritten, yields so
        // the background work can run, and fails after five seconds.
        while (alarms().size < 2 || db.appSettingsDao().getAlarmSettings().filter { it.requestCode != 1 }
                .any { it.payload?.contains("reminderTime") != true }) {
            check(System.currentTimeMillis() < deadline) { "alarms were not set again" }
            Thread.yield()
        }

        val byTime = alarms().associateBy { it.triggerAtMs }
        // Only the two known types are set again, and the row with event type 1 is not.
        assertEquals(setOf(2_000_000_000_000L, 2_000_000_500_000L), byTime.keys)
        // savedIntent is the intent held in the alarm's PendingIntent, so its extras can be read
        // back.
        val infusion = shadowOf(byTime.getValue(2_000_000_500_000L).operation).savedIntent
        assertEquals(EventLogged.DAY_OF_INFUSION.value, infusion.getIntExtra("key_event_type", -1))
        assertEquals("Infusion", infusion.getStringExtra("key_notification_title"))
        assertEquals("p1", infusion.getStringExtra("key_notification_dosage_product_id"))
        // The reminder time extra carries the alarm's own trigger time.
        assertEquals(2_000_000_500_000L, infusion.getLongExtra("key_notification_symptom_reminder_time", -1))
    }

    @Test
    fun theBootBroadcastEndsOnlyOnceEveryAlarmIsSetAgain() {
        // The system may end an idle process as soon as its boot broadcast is done: by then the alarms must be set.
        var alarmsWhenDone = -1
        // The final receiver runs only once the ordered broadcast has finished, so it records how
        // many alarms were set at that moment.
        app.sendOrderedBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED), null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { alarmsWhenDone = alarms().size }
        }, null, 0, null, null)
        val deadline = System.currentTimeMillis() + 5_000
        while (alarmsWhenDone < 0) {
            check(System.currentTimeMillis() < deadline) { "the boot broadcast never ended" }
            // Each idle runs the queued main-looper work until the final receiver has run.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Both known-type alarms were already set when the broadcast ended.
        assertEquals(2, alarmsWhenDone)
    }

    @Test
    fun otherBroadcastsSetNoAlarm() {
        // Calling onReceive directly with another action, locked boot completed, sets nothing.
        RebootReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertTrue(alarms().isEmpty())
    }
}

/*
 * Drives AppNotificationManager.setAlarm and cancelAlarmAndDelete with real collaborators over an
 * in-memory Room database. Results are read back both from Robolectric's ShadowAlarmManager and
 * from the alarm settings table. The record is written on Dispatchers.IO, so each test waits for
 * it before checking. isAlarmScheduled answers from that record, which is why the cancel test
 * polls it for the delete to land.
 */
package com.priveren.vc.common.notification

import analytics.AnalyticsTracker
import android.app.AlarmManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.symptoms.SymptomRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Reminder alarms: set as exact wake-up alarms with a stored record, replaced per request code, and cancelled. */
@RunWith(RobolectricTestRunner::class)
class AppNotificationManagerAlarmTest {

    private lateinit var context: Context
    private lateinit var db: AppDatabase
    private lateinit var manager: AppNotificationManager
    private lateinit var alarms: ShadowAlarmManager

    /**
     * Implements an interface by throwing on every call, so any use of a collaborator these tests
     * do not expect fails with the method's name.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val okta = proxy<SyncAuthClient>()
        // The cloud client is built over throwing auth clients and passed through
        // LillyCloudRepository into the AppSettingsRepository the manager takes.
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        val settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()),
            db.appSettingsDao(), Gson())
        manager = AppNotificationManager(context,
            NotificationContent(ConfigManager(Gson(), db.appSettingsDao(), preferences), preferences),
            AnalyticsTracker(context), settings, preferences, proxy<DosageRepository>(), proxy<SymptomRepository>(),
            LiveDataBus())
        // Shadow of the platform alarm service, listing what has been scheduled with its type,
        // time and window.
        alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    }

    @After
    fun tearDown() = db.close()

    /** The record is written on Dispatchers.IO; waits for it with a bound. */
    private fun awaitStored(requestCode: Int, triggerTime: Long) {
        // A five-second bound, so a record that never arrives fails with a message instead of
        // hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (db.appSettingsDao().getAlarmSettings().none { it.requestCode == requestCode && it.triggerTime == triggerTime }) {
            check(System.currentTimeMillis() < deadline) { "alarm record $requestCode was not stored" }
            // Yielding lets the IO thread run between polls.
            Thread.yield()
        }
    }

    @Test
    fun anExactWakeUpAlarmIsSetAtTheTriggerTimeAndRecorded() {
        manager.setAlarm(EventLogged.DOSAGE, 2_000_000_000_000L, 82)
        awaitStored(82, 2_000_000_000_000L)

        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(2_000_000_000_000L, alarm.triggerAtMs)
        // The alarm is exact and allowed to fire while the device is idle.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.windowLengthMs)
        assertTrue(alarm.isAllowWhileIdle)
        assertTrue(manager.isAlarmScheduled(82))
        // The record keeps the event type's numeric value as notificationType.
        assertEquals(EventLogged.DOSAGE.value, db.appSettingsDao().getAlarmSettings().single().notificationType)
    }

    @Test
    fun reusingARequestCodeReplacesTheEarlierAlarmAndRecord() {
        manager.setAlarm(EventLogged.DAY_OF_INFUSION, 2_000_000_000_000L, 500)
        awaitStored(500, 2_000_000_000_000L)
        // Waiting for the first record before the second call keeps the two IO writes in order, so
        // the later trigger time is the one left.
        manager.setAlarm(EventLogged.DAY_OF_INFUSION, 2_000_000_100_000L, 500)
        awaitStored(500, 2_000_000_100_000L)

        assertEquals(listOf(2_000_000_100_000L), alarms.scheduledAlarms.map { it.triggerAtMs })
        assertEquals(1, db.appSettingsDao().getAlarmSettings().size)
    }

    @Test
    fun cancellingRemovesTheAlarmOfThatRequestCodeOnly() {
        manager.setAlarm(EventLogged.DAY_OF_INFUSION, 2_000_000_000_000L, 501)
        manager.setAlarm(EventLogged.DAY_OF_INFUSION, 2_000_000_200_000L, 502)
        // Both records are in place before cancelling, so no insert still pending on IO can bring
        // back the record for 501 after the delete.
        awaitStored(501, 2_000_000_000_000L)
        awaitStored(502, 2_000_000_200_000L)

        // cancelAlarmAndDelete gets request code 501 and a notification intent for the same event
        // type; only the alarm of that code goes.
        manager.cancelAlarmAndDelete(501,
            NotificationReceiver.createIntent(context, "show_notification", EventLogged.DAY_OF_INFUSION.value), null)

        assertEquals(listOf(2_000_000_200_000L), alarms.scheduledAlarms.map { it.triggerAtMs })
        // The record goes too (on Dispatchers.IO), so a reboot does not set the cancelled alarm again.
        val deadline = System.currentTimeMillis() + 5_000
        while (manager.isAlarmScheduled(501)) {
            check(System.currentTimeMillis() < deadline) { "alarm record 501 was not deleted" }
            Thread.yield()
        }
        // The record for 502 survives the deletion of the record for 501.
        assertTrue(manager.isAlarmScheduled(502))
    }
}

package com.priveren.vc.common.notification

import analytics.AnalyticsTracker
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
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
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hands the receiver its members the way the app's Hilt component does. */
class RebootTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var notifications: AppNotificationManager
    lateinit var settings: AppSettingsRepository

    override fun generatedComponent(): Any = object : RebootReceiverInjector {
        override fun injectRebootReceiver(rebootReceiver: RebootReceiver) {
            rebootReceiver.appNotificationManager = notifications
            rebootReceiver.appSettingsRepository = settings
        }
    }
}

/** After a reboot every stored alarm is set again, with its payload; other broadcasts set none. */
// The manifest's Application class (VCApplication) is not in the build yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = RebootTestApp::class)
class RebootReceiverTest {

    private lateinit var app: RebootTestApp
    private lateinit var db: AppDatabase

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = PreferenceManager(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        app.settings = AppSettingsRepository(LillyCloudRepository(cloud, app, ObservableStates()), db.appSettingsDao(), Gson())
        app.notifications = AppNotificationManager(app,
            NotificationContent(ConfigManager(Gson(), db.appSettingsDao(), preferences), preferences),
            AnalyticsTracker(app), app.settings, preferences, proxy<DosageRepository>(), proxy<SymptomRepository>(),
            LiveDataBus())
        db.appSettingsDao().insertAlarmSettings(
            AlarmSettings(1, 1_900_000_000_000L, 1, Gson().toJson(NotificationPayload(title = "unknown")), true),
            AlarmSettings(82, 2_000_000_000_000L, EventLogged.DOSAGE.value, Gson().toJson(NotificationPayload(title = "Dose")), true),
            AlarmSettings(600, 2_000_000_500_000L, EventLogged.DAY_OF_INFUSION.value,
                Gson().toJson(NotificationPayload(title = "Infusion", productId = "p1")), true))
    }

    @After
    fun tearDown() = db.close()

    private fun alarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun bootCompletedSetsEveryStoredAlarmOfAKnownTypeAgain() {
        RebootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // Work runs on Dispatchers.IO; the re-set alarms store their payload with its reminder time.
        val deadline = System.currentTimeMillis() + 5_000
        while (alarms().size < 2 || db.appSettingsDao().getAlarmSettings().filter { it.requestCode != 1 }
                .any { it.payload?.contains("reminderTime") != true }) {
            check(System.currentTimeMillis() < deadline) { "alarms were not set again" }
            Thread.yield()
        }

        val byTime = alarms().associateBy { it.triggerAtMs }
        assertEquals(setOf(2_000_000_000_000L, 2_000_000_500_000L), byTime.keys)
        val infusion = shadowOf(byTime.getValue(2_000_000_500_000L).operation).savedIntent
        assertEquals(EventLogged.DAY_OF_INFUSION.value, infusion.getIntExtra("key_event_type", -1))
        assertEquals("Infusion", infusion.getStringExtra("key_notification_title"))
        assertEquals("p1", infusion.getStringExtra("key_notification_dosage_product_id"))
        assertEquals(2_000_000_500_000L, infusion.getLongExtra("key_notification_symptom_reminder_time", -1))
    }

    @Test
    fun otherBroadcastsSetNoAlarm() {
        RebootReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertTrue(alarms().isEmpty())
    }
}

package com.priveren.vc.nonsamd.ui

import analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.observations.LCObservationsService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.ddcs.lillycloud.services.observations.ObservationsService
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationContent
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.common.service.sync.SyncResourcesWorker
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.accidentRecord.AccidentRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.flareRecord.FlareRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.observation.ObservationRepositoryImpl
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import model.AccidentEntry
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/** Logging a flare or an accident: stored unsynced by its view model, then posted to the cloud (MockWebServer on 127.0.0.1) by the sync. */
@RunWith(RobolectricTestRunner::class)
class LogEntryVMTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var sync: ObservationRepositoryImpl
    private lateinit var vm: FlareVM
    private lateinit var accidentVm: AccidentVM

    /**
     * Builds an interface proxy that throws UnsupportedOperationException naming the method, so
     * any call the tests do not expect fails at once.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Gives the device a known ANDROID_ID for any code that reads the device id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // One base URL serves both services, so the observation batch post and the application
        // call below draw on the same queue of server answers.
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val headers = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null)
        LCObservationsService.init<ObservationsService>(url, headers, emptyArray())
        LCApplicationService.init<LCApplicationService>(url, headers, emptyArray())
        try {
            // WorkManager.initialize throws IllegalStateException when it is called a second time
            // in one process, which is the reason for the catch.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The dateFormat entries give both date fields a pattern. Condition c1 turns on the flare
        // and accident features, and program p1 has medication switched off.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"dateOfFlare":{"text":{"dateFormat":"MMM d, yyyy"}},
                "dateOfAccident":{"text":{"dateFormat":"MMM d, yyyy"}}},
            "condition":[{"id":"c1","feature":{"flare":true,"accident":true}}],
            "programs":[{"id":"p1","feature":{"medication":false}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // These keys select p1 and c1, which match the ids in the stored config.
        preferences.putString("selected_program", "p1")
        preferences.putString("selected_condition", "c1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The dosage and symptom repositories are throwing proxies, so any use of them during
        // these tests fails.
        val notifications = AppNotificationManager(context, NotificationContent(configManager, preferences),
            AnalyticsTracker(context), settings, preferences, proxy<DosageRepository>(), proxy<app.symptoms.SymptomRepository>(),
            LiveDataBus())
        val accidents = AccidentRecordRepositoryImpl(db.accidentRecordDao(), configManager,
            ObservationBuilder(context, configManager), settings)
        val flares = FlareRecordRepositoryImpl(db.flareRecordDao(), configManager, ObservationBuilder(context, configManager),
            settings, notifications)
        // The sync combines the accident, symptom and flare repositories over the same database,
        // settings and cloud.
        sync = ObservationRepositoryImpl(preferences,
            accidents,
            SymptomRecordRepositoryImpl(db.symptomRecordDao(), configManager, ObservationBuilder(context, configManager),
                cloud, settings, features),
            flares, settings, cloud, features)
        vm = FlareVM(FlareConfigurator(configManager), ImageAssetManager(context), Dispatchers.Unconfined)
        // These fields are set on the view model after construction rather than passed to its
        // constructor.
        vm.flareRepository = flares
        vm.appSettingsRepo = settings
        vm.preferenceManager = preferences
        // Constraints.NONE means the sync work that this service enqueues waits for no network or
        // charging condition.
        vm.lC3SyncService = LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
            SyncServiceRepositoryImpl(features))
        accidentVm = AccidentVM(AccidentConfigurator(configManager), accidents, ImageAssetManager(context), Dispatchers.Unconfined)
        // Both view models share one sync service, so both start their sync through the same
        // WorkManager.
        accidentVm.lC3SyncService = vm.lC3SyncService
    }

    @After
    fun tearDown() {
        // result.get() blocks until the cancel and the prune have finished, so no work from this
        // test is still listed when the next test looks up work by tag.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }

    /** A day as the app's date picker hands it to the view model: its local midnight (ComposeBinding.transformIntoDatePicker). */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aLoggedFlareIsStoredUnsyncedThenPostedAndMarkedPosted() {
        val start = LocalDate.now().minusDays(10)
        vm.startFlareFlow(FlowType.LOG_FLOW, null)
        vm.onStartDateSelected(millis(start))
        vm.onPrimaryAction() // start screen -> ongoing screen
        vm.onPrimaryAction() // ongoing screen -> save

        // single() fails unless exactly one flare was saved by the two primary actions.
        val stored = runBlocking { db.flareRecordDao().getAllFlares() }.single()
        assertEquals(start.toString(), stored.startDateString)
        // No end date was picked, so the flare is stored without one.
        assertEquals(null, stored.endDateString)
        assertFalse(stored.isSynced)
        // Saving starts the app's sync.
        val deadline = System.currentTimeMillis() + 5_000
        while (workManager.getWorkInfosByTag(SyncResourcesWorker::class.java.name).get().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no sync was started" }
            Thread.yield()
        }

        // The batch answer's identifier carries FlareRecord and the stored row id, which lets the
        // sync match server id srv-1 to that row.
        server.enqueue(MockResponse().setResponseCode(201).setBody(
            """{"ids":[{"id":"srv-1","identifier":{"value":"0/FlareRecord/${stored.id}"}}],"errors":[]}"""))
        server.enqueue(MockResponse().setResponseCode(204)) // the first-flare dates the sync stores in the app settings
        // The sync is run directly on the test thread instead of through the enqueued worker, and
        // the test expects it to return true.
        assertTrue(runBlocking { sync.syncLocalToLC3() })

        // takeRequest returns requests in the order they arrived, so this is the batch post and
        // not the later settings call.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/observations/batch", request.path)
        assertTrue(request.body.readUtf8().contains("FlareRecord/${stored.id}"))
        val posted = runBlocking { db.flareRecordDao().getFlareById(stored.id) }!!
        assertTrue(posted.isSynced)
        assertEquals("srv-1", posted.responseId)
    }

    @Test
    fun aStartDateInsideALoggedFlareIsRefusedAndSaveStaysOff() {
        val logged = LocalDate.now().minusDays(20)
        // This earlier flare covers the days from logged to logged plus 4, with both ends stored
        // as ISO date strings.
        db.flareRecordDao().insertFlare(FlareRecord(flareConfigId = "c1", startDateString = logged.toString(),
            endDateString = logged.plusDays(4).toString(), logBookEntryId = "earlier"))
        vm.startFlareFlow(FlowType.LOG_FLOW, null)

        // A start of logged plus 2 falls inside the earlier flare, so it is refused.
        vm.onStartDateSelected(millis(logged.plusDays(2)))

        assertEquals(EditTextState.ERROR, vm.startDateState.value)
        assertFalse(vm.isSaveEnabled)
        // logged plus 5 is the day after the earlier flare's end, so this start is accepted and
        // saving is allowed.
        vm.onStartDateSelected(millis(logged.plusDays(5)))
        assertTrue(vm.isSaveEnabled)
    }

    @Test
    fun aLoggedAccidentIsStoredUnsyncedForItsDayAndTime() {
        val day = LocalDate.now().minusDays(3)
        accidentVm.setAccidentLogMode(true)
        accidentVm.setAccidentDate(millis(day))
        // The chosen time value is stored as the record's accidentValue.
        accidentVm.onTimeSelected(AccidentEntry(value = "morning"))

        accidentVm.logAccident()
        // The save does not finish inside logAccident, so the test waits until idleUntil sees at
        // least one stored record.
        idleUntil { runBlocking { db.accidentRecordDao().getAllRecords() }.isNotEmpty() }

        val stored = runBlocking { db.accidentRecordDao().getAllRecords() }.single()
        assertEquals(day.toString(), stored.dateString)
        assertEquals("morning", stored.accidentValue)
        assertFalse(stored.isSynced)
    }

    @Test
    fun aSixthAccidentOnOneDayIsRefused() {
        val day = LocalDate.now().minusDays(3)
        // Five records already exist for that day, so logging a sixth is refused.
        repeat(5) { db.accidentRecordDao().insertRecord(AccidentRecord(dateString = day.toString())) }
        accidentVm.setAccidentLogMode(true)
        accidentVm.setAccidentDate(millis(day))
        accidentVm.onTimeSelected(AccidentEntry(value = "morning"))

        accidentVm.logAccident()
        // savingEvent turns true even though nothing new is stored, so waiting on it rather than
        // on the row count lets the test end.
        idleUntil { accidentVm.savingEvent.value == true }


        // The count stays at the five seeded records.
        assertEquals(5, runBlocking { db.accidentRecordDao().getAllRecords() }.size)
    }
}

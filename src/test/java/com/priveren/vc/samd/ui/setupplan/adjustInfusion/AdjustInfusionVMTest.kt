/*
 * Runs AdjustInfusionVM against a real medication repository, an in-memory database and a
 * MockWebServer to check that deleting an upcoming infusion schedule sends one update and marks
 * the stored row. All setup and cleanup happen inside the single test. The user service is pointed
 * at the server and WorkManager is initialised or reused. A config with one program and a date
 * pattern is stored, along with one synced schedule seven days ahead. The test then loads that
 * schedule into the view model, edits it with true, polls saveCompleted, and checks the recorded
 * request and the row.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.data.ObservableStates
import app.events2.InfusionEventValue
import app.lc3.LillyCloudRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl

/** Deleting a scheduled infusion: the deletion is sent to the cloud (MockWebServer on 127.0.0.1) and stored on the schedule. */
@RunWith(RobolectricTestRunner::class)
class AdjustInfusionVMTest {

    /**
     * Every method of the proxied interface throws UnsupportedOperationException named after the
     * method, so any use of the auth clients fails with that name.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun aDeletedInfusionScheduleIsSentAndStoredAsDeleted() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network reports a Wi-Fi transport through Robolectric's shadows.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCUserService.init<LCUserService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The config supplies a month/day/year pattern and a program p1 whose medication feature
        // is false; the preference below selects p1.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "configurations":{"component":{"dateFormat":{"monthDayYearFormat":"MM/dd/yyyy"}}},
            "programs":[{"id":"p1","feature":{"medication":false}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        val repository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // With Dispatchers.Unconfined the view model's coroutines start on the test thread, while
        // the server's answer arrives on OkHttp's thread.
        val vm = AdjustInfusionVM(AdjustInfusionConfigurator(configManager), SetupPlanAndPhasesConfigurator(configManager),
            repository, Dispatchers.Unconfined)
        // Epoch millis of local midnight seven days from today in the system zone. The same value
        // is stored as event date and event time, so the final eventDate check shows the deletion
        // left the date untouched.
        val day = LocalDate.now().plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            // The schedule starts as synced, with cloud id ev1, which must become the last segment
            // of the request path; category and event type take each enum's first constant.
            db.infusionScheduleDao().insertInfusionSchedule(UserEventsInfusionSchedule(eventValue = InfusionEventValue(
                eventDate = day), lC3Id = "ev1", isSync = true, category = UserEventsCategory.values().first(),
                eventType = UserEventType.values().first(), eventTime = day))
        }
        // One 204 answer for the single request expected.
        server.enqueue(MockResponse().setResponseCode(204))

        // single() throws unless exactly one schedule is stored, so the view model receives the
        // inserted row with the fields the database filled in.
        vm.loadSelectedSchedule(runBlocking { db.infusionScheduleDao().getAllInfusionSchedules() }.single())
        // Called with true, the test expects a deletion: the request body must carry
        // "userDeleted":true.
        vm.editInfusionEvent(true)
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for saveCompleted to hold any value, idling the main looper on
        // each pass so posted values are delivered; there is no sleep, so the loop spins until
        // then.
        while (vm.saveCompleted.value == null) {
            check(System.currentTimeMillis() < deadline) { "the deletion was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
        }

        val request = server.takeRequest()
        assertEquals("/user/events/ev1", request.path)
        assertTrue(request.body.readUtf8().contains("\"userDeleted\":true"))
        // After the 204 answer the single row must be marked as user-deleted and synced, with its
        // event date exactly as inserted.
        val stored = runBlocking { db.infusionScheduleDao().getAllInfusionSchedules() }.single()
        assertEquals(true, stored.userDeleted)
        assertEquals(true, stored.isSync)
        assertEquals(day, stored.eventValue?.eventDate)
        // The process-wide WorkManager is cleared before closing, so jobs queued by the sync
        // service do not reach later tests.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }
}

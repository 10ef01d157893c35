/*
 * Drives SetupMedicationReminderVM through a real medication repository, an in-memory Room
 * database and a MockWebServer, so a reminder time passes through the real request and storage
 * path. setUp points the cloud services at the server and seeds one program, its condition, and an
 * active dosage profile at 08:00. It also stores app settings with app notifications on and
 * medication notifications off, then builds the view model and injects the repository. Each test
 * enqueues the server's answers in the order the requests should arrive, calls setupReminderTime,
 * polls until the outcome shows, and only then reads the requests and rows. tearDown clears
 * WorkManager, closes the database and stops the server.
 */
package com.priveren.vc.samd.ui.medicationreminder.setupreminder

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
import app.lc3.LillyCloudRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationprofiles.LCMedicationProfilesService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.ProgramEntity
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
import config.AppConfig
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl

/**
 * Setting up the medication reminder: the time goes to the dosage profile in the cloud (MockWebServer on 127.0.0.1)
 * and the store, the medication notification setting follows the app's, and the screen is told the reminder is saved.
 */
@RunWith(RobolectricTestRunner::class)
class SetupMedicationReminderVMTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server
     * with no queued answers and no recorded requests.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var settings: AppSettingsRepository
    private lateinit var vm: SetupMedicationReminderVM

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method throws
     * UnsupportedOperationException carrying the method's name, so a test fails with that name if
     * the code under test calls into an auth client at all; reified T is what makes T::class.java
     * readable here.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric shadows give the active network a Wi-Fi transport, so a capabilities query
        // for the current network reports Wi-Fi.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val headers = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null)
        // Both services must be initialised before setupReminderTime runs, since the profile PUT
        // and the app settings PUT asserted in the first test go out through them.
        LCMedicationProfilesService.init<LCMedicationProfilesService>(url, headers, emptyArray())
        LCApplicationService.init<LCApplicationService>(url, headers, emptyArray())
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        // Each test gets a fresh database; allowMainThreadQueries lets the DAO calls here and the
        // reads in the assertions run on the test thread without Room's main-thread check
        // throwing.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The stored config holds one program, p1, and the preference set just below selects that
        // same id.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1"}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        // One throwing auth proxy is shared by the cloud implementation and its base, so a call
        // from either fails with the method's name.
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        val repository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // insertProgram returns the new row id, which the condition stores as its
        // medicationStatementId to tie itself to this program row.
        val program = db.programDao().insertProgram(ProgramEntity(productId = "p1", lc3Identifier = "prod-lc3", title = "p1",
            recordedDate = null, offset = 0, updatedDate = 1))
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "cond-lc3", conditionConfigKey = "c1",
            conditionName = "c1", recordedDate = null, offset = 0, updatedDate = 1, medicationStatementId = program))
        // The existing active profile dp-1 at 08:00 is why the update goes to the dosages/dp-1
        // path and why the stored time must change from 08:00 to 21:30.
        db.dosageDao().insertDosageProfiles(listOf(DosageProfile(dosageProfileId = "dp-1", reminderTime = "08:00", isActive = true)))
        // The first test expects the medication flag to flip from false to true to match the app
        // flag; the 403 test expects it to stay false.
        runBlocking {
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true,
                isMedicationNotificationEnabled = false)))
        }
        // Dispatchers.Unconfined starts the view model's coroutines on the calling thread, but the
        // server's answers still arrive on OkHttp's thread, which is why the tests poll.
        vm = SetupMedicationReminderVM(SetupMedicationReminderConfigurator(configManager), settings, Dispatchers.Unconfined)
        // The repository is a settable property, not a constructor argument, and must be assigned
        // before setupReminderTime is called.
        vm.medicationRepository = repository
    }

    @After
    fun tearDown() {
        // The WorkManager instance outlives the test, so work queued by the sync service is
        // cancelled and pruned, blocking on each result, before the next test starts.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }

    @Test
    fun theReminderTimeIsSavedAndTheMedicationSettingFollowsTheAppSetting() {
        // MockWebServer hands out enqueued answers in order, so the first 204 answers whichever
        // request arrives first; the assertions require that to be the profile PUT.
        server.enqueue(MockResponse().setResponseCode(204)) // the dosage profile update
        server.enqueue(MockResponse().setResponseCode(204)) // the app settings
        vm.setSelectedTime("21:30")

        vm.setupReminderTime()
        // The answers come back on OkHttp's thread: wait for the posted result before reading the store.
        val deadline = System.currentTimeMillis() + 5_000
        // Loops for at most 5 seconds. Idling the main looper delivers values posted to
        // reminderSaved, and the 10 ms sleep yields to the network thread. check throws
        // IllegalStateException with the message once the deadline passes.
        while (vm.reminderSaved.value != true) {
            check(System.currentTimeMillis() < deadline) { "the reminder was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // takeRequest blocks until a request has been recorded and returns requests in arrival
        // order.
        val profile = server.takeRequest()
        assertEquals("PUT /medication-profiles/dosages/dp-1", "${profile.method} ${profile.path}")
        assertTrue(profile.body.readUtf8().contains("\"reminderTime\":\"21:30\""))
        val stored = db.dosageDao().getCurrentDosageProfile()!!
        assertEquals("21:30", stored.reminderTime)
        // After the 204 answer the stored row must also be marked as synced.
        assertEquals(true, stored.isSynced)
        val sync = server.takeRequest()
        assertEquals("PUT /app-settings", "${sync.method} ${sync.path}")
        assertEquals(true, runBlocking { settings.isMedicationNotificationEnabled() })
    }

    @Test
    fun aNotPrimaryDeviceAnswerStopsBeforeTheSettingAndTheSavedSignal() {
        // This single 403 answer carries errorCode 14012 and the not-primary message; nothing else
        // is enqueued.
        server.enqueue(MockResponse().setResponseCode(403)
            .setBody("""{"statusCode":403,"errorCode":14012,"message":"Device is not primary"}"""))
        vm.setSelectedTime("21:30")

        vm.setupReminderTime()
        // The repository stores the profile (unsynced) once the cloud has answered, before the view model goes on.
        val deadline = System.currentTimeMillis() + 5_000
        // This loop does not idle the main looper, so nothing posted to reminderSaved is delivered
        // while it waits.
        while (db.dosageDao().getCurrentDosageProfile()?.reminderTime != "21:30") {
            check(System.currentTimeMillis() < deadline) { "the update did not finish" }
            Thread.sleep(10)
        }

        server.takeRequest()
        // If no second request arrives within 500 ms, the app settings PUT was never sent after
        // the 403.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        // Idling now would deliver any value posted for reminderSaved, so the null read below
        // shows the saved signal was never posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.reminderSaved.value)
        assertEquals(false, runBlocking { settings.isMedicationNotificationEnabled() })
    }
}

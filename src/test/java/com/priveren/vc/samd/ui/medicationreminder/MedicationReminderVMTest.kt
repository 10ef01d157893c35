/*
 * Sets up MedicationReminderVM in setUp with a MockWebServer reached through the application
 * service, an in-memory database seeded with one active dosage profile and one app settings row,
 * and the real medication repository over throwing cloud proxies. One test reads the reminder time
 * through an observed LiveData; the other loads both switches, flips and saves the medication
 * switch, then checks the stored setting and the request body. tearDown cancels and prunes work,
 * closes the database and shuts the server down, so each test starts clean.
 */
package com.priveren.vc.samd.ui.medicationreminder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/**
 * The medication reminder screen's model: the stored reminder time is shown in 12-hour form, and the push switch
 * is stored and sent to the cloud (MockWebServer on 127.0.0.1) as the medication notification setting.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationReminderVMTest {

    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var settings: AppSettingsRepository
    private lateinit var vm: MedicationReminderVM

    /**
     * Returns an interface instance whose every call throws with the method's name, so an unused
     * dependency cannot be called silently.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network a Wi-Fi transport in the shadow, so a connectivity check during
        // the save finds a network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCApplicationService.init<LCApplicationService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1"}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The one active profile's reminder time is 14:30, which the first test expects to see as
        // 2:30PM.
        db.dosageDao().insertDosageProfiles(listOf(DosageProfile(dosageProfileId = "dp-1", reminderTime = "14:30", isActive = true)))
        // Starting state for the switches: app notifications on, medication notifications off.
        runBlocking {
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true,
                isMedicationNotificationEnabled = false)))
        }
        // The dispatcher is Unconfined, so the model's coroutines start on the calling thread.
        vm = MedicationReminderVM(MedicationReminderConfigurator(configManager), ImageAssetManager(context), settings,
            Dispatchers.Unconfined)
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
    }

    @After
    fun tearDown() {
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }

    @Test
    fun theStoredReminderTimeIsShownInTwelveHourForm() {
        val shown = vm.getFormattedReminderTime()
        // An empty observer keeps the LiveData active so its value gets filled.
        shown.observeForever { }

        idleUntil("the reminder time was not read") { shown.value != null }
        // 14:30 becomes 2:30PM: the hour minus 12, no leading zero and no space before PM.
        assertEquals("2:30PM", shown.value)
    }

    @Test
    fun turningTheSwitchOnStoresAndSendsTheMedicationSetting() {
        // The answer for the one request the save sends.
        server.enqueue(MockResponse().setResponseCode(204))
        // The screen reads both switches first: the app's is on, the medication one off.
        vm.loadPushNotificationStatus()
        idleUntil("the switches were not loaded") {
            vm.dosingReminderEnabled.value == true && vm.pushNotificationEnabled.value == false
        }

        // A tap flips the shown switch, then the model saves it (MedicationReminderActivity's navigationEvent5 observer).
        vm.toggleExpanded()
        vm.updatePushNotification()
        // loading back to false marks the save as finished.
        idleUntil("the switch was not saved") { !vm.loading.get() }

        // The stored settings row now has the medication switch on.
        assertTrue(runBlocking { settings.getAppSettings() }!!.isMedicationNotificationEnabled)
        // Parsing and re-serialising the body gives compact JSON, so the contains check below does
        // not depend on spacing.
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).toString()
        // The value is sent as a quoted string, not as a JSON boolean.
        assertTrue(sent, sent.contains("\"isMedicationNotificationEnabled\":\"true\""))
    }
}

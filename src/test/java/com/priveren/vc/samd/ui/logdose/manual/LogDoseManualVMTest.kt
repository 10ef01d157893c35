/*
 * Checks LogDoseManualVM, which stores a hand-logged dose and validates the chosen time. setUp
 * prepares the process-wide WorkManager and an in-memory Room database with program p1. It wires
 * the view model to a MedicationRepositoryImpl built from real DAOs and LC3SyncService, with a
 * cloud layer whose auth clients throw. One test sets a date and a time text and calls
 * createMedicationAdministrations, then polls the main looper until a row appears. The other feeds
 * validateTime a time just after and just before now and reads timeState.
 */
package com.priveren.vc.samd.ui.logdose.manual

import android.content.Context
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
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.enums.EditTextState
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
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl

/** Logging a dose by hand: the view model stores a MANUAL dose at the picked day and time; a future time is refused. */
@RunWith(RobolectricTestRunner::class)
class LogDoseManualVMTest {

    /**
     * Rebuilt by setUp before every test and released in tearDown.
     */
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var vm: LogDoseManualVM

    /**
     * Every method of the returned proxy throws UnsupportedOperationException with the method
     * name.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            // initialize throws IllegalStateException once WorkManager has already been set up in
            // this process, and the catch below absorbs that.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Program p1 has its medication feature turned off; it is chosen through selected_program.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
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
        vm = LogDoseManualVM(ManualLogDoseConfigurator(configManager))
        // Unconfined runs the view model's coroutines on the calling thread.
        vm.dispatcher = Dispatchers.Unconfined
        // The repository is assigned after construction and has to be set before any dose is
        // created.
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
    }

    @After
    fun tearDown() {
        // Each call blocks on result.get() so that all work is cancelled and pruned before the
        // database closes.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }

    @Test
    fun aManualDoseIsStoredAtThePickedDayAndTime() {
        // The date is set to midnight two days ago and the time comes from the text 07:45, so the
        // dose should be stored at that day's 07:45 in the system zone.
        val day = LocalDate.now().minusDays(2)
        vm.setSelectedDateTime(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        vm.timeText.value = "07:45"

        vm.createMedicationAdministrations()

        // Polls for up to five seconds, draining the main looper on each pass, until the dose row
        // exists; check throws IllegalStateException on timeout.
        val deadline = System.currentTimeMillis() + 5_000
        while (db.dosageDao().getAllDosagesSync().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no dose was stored" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // single() fails unless exactly one dose was stored.
        val stored = db.dosageDao().getAllDosagesSync().single()
        assertEquals(day.atTime(7, 45).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), stored.dosageDate)
        assertEquals(LC3DosageLogType.MANUAL.value, stored.supportingInformation?.doseLogType)
        // A manual dose is stored as not yet synced.
        assertFalse(stored.isSynced)
    }

    @Test
    fun aTimeLaterThanNowIsAnErrorAndAnEarlierOneIsNot() {
        // Five minutes ahead of now gives ERROR; five minutes before now gives DEFAULT. The looper
        // is drained after each call so the posted state is read.
        vm.validateTime(ZonedDateTime.now().plusMinutes(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditTextState.ERROR, vm.timeState.value)

        vm.validateTime(ZonedDateTime.now().minusMinutes(5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditTextState.DEFAULT, vm.timeState.value)
    }
}

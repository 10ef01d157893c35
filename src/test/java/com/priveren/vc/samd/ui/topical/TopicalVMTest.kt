/*
 * Drives TopicalVM through the log flow against a real MedicationRepositoryImpl over an in-memory
 * Room database, then reads stored dosages back through that repository. setUp builds the whole
 * graph fresh for each test: a configuration row, preferences selecting program p1, the config
 * manager, a cloud client whose auth clients throw on any call, the settings repository, the sync
 * service and the repository. The view model runs on Dispatchers.Unconfined, so its coroutines
 * start on the calling thread. Work that finishes later is awaited by polling the repository with
 * idleUntil. tearDown cancels and prunes WorkManager work before closing the database.
 */
package com.priveren.vc.samd.ui.topical

import android.content.Context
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
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.FlowType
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
import jobs.idleUntil

/** Logging a topical treatment: the view model stores a dosage on the picked day; a day already logged is refused. */
@RunWith(RobolectricTestRunner::class)
class TopicalVMTest {

    /**
     * Set anew in setUp before each test, since JUnit makes a new instance per test and nothing
     * carries over.
     */
    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var repository: MedicationRepositoryImpl
    /**
     * Kept as fields so the second test can build another TopicalVM over the same configuration
     * and stored dosages.
     */
    private lateinit var configurator: TopicalConfigurator
    private lateinit var vm: TopicalVM

    /**
     * Builds a dynamic proxy of interface T whose every method throws
     * UnsupportedOperationException carrying the method's name, so any call into these clients
     * fails loudly instead of returning a default; reified T is needed for T::class.java, and
     * Proxy accepts only interfaces.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            // initialize throws IllegalStateException when the process already has a WorkManager,
            // which happens from the second test on.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        // Main-thread queries are allowed because the repository is called directly from the test
        // thread, which Room refuses by default.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Gives the topical date field its date format and declares program p1, the id the
        // selected_program preference below names.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"dateOfTopical":{"text":{"dateFormat":"MMM d, yyyy"}}},
            "programs":[{"id":"p1","feature":{"medication":false}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        // The cloud client gets the throwing proxies for both auth clients, so the flows under
        // test must store locally without signing in.
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        repository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(), db.userEventsDao(),
            db.resourceDao(), DosageProfileBuilder(context, configManager), MedicationAdministrationBuilder(context, configManager),
            settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        configurator = TopicalConfigurator(configManager)
        // Unconfined runs the view model's launches at once on the caller's thread, so the calls
        // below see their effects sooner.
        vm = TopicalVM(configurator, repository, Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        // result.get() blocks until the cancellation is applied, so work queued by one test's save
        // cannot run during the next.
        workManager.cancelAllWork().result.get()
        // Removes the records of finished work, so the shared WorkManager starts each test without
        // leftovers.
        workManager.pruneWork().result.get()
        db.close()
    }

    /**
     * Start of the day in the system zone as epoch millis, the form onDateSelected takes;
     * converting it back in the same zone yields the same LocalDate.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aLoggedTopicalIsStoredOnThePickedDay() {
        // A past day relative to today, so the test does not depend on the calendar date it runs
        // on.
        val day = LocalDate.now().minusDays(2)
        vm.initTopicalFlow(FlowType.LOG_FLOW, null)
        vm.onDateSelected(millis(day))

        vm.saveTopical()

        // The save may complete off the test thread; polling until a dosage date exists avoids
        // reading too early.
        idleUntil { runBlocking { repository.getDosageDates() }.isNotEmpty() }
        // Exactly one dosage must exist, and it must start on the picked day, not on today.
        assertEquals(listOf(day), runBlocking { repository.getDosageDates() }.map { it.start })
    }

    @Test
    fun aDayAlreadyLoggedIsRefused() {
        val day = LocalDate.now().minusDays(2)
        vm.initTopicalFlow(FlowType.LOG_FLOW, null)
        vm.onDateSelected(millis(day))
        vm.saveTopical()
        idleUntil { runBlocking { repository.getDosageDates() }.isNotEmpty() }

        // A fresh view model loads the dates already logged when its flow starts.
        val next = TopicalVM(configurator, repository, Dispatchers.Unconfined)
        next.initTopicalFlow(FlowType.LOG_FLOW, null)
        // Waiting for the loaded ranges matters: selecting the day before they arrive would check
        // it against an empty list and it would not be refused.
        idleUntil { next.dateRanges.value!!.isNotEmpty() }
        next.onDateSelected(millis(day))

        // A refused day shows the field in its error state and keeps save disabled.
        assertEquals(EditTextState.ERROR, next.editTextState.value)
        assertFalse(next.isSaveEnabled())
    }
}

/*
 * Wires a LogInfusionVM to real pieces over an in-memory Room database, with the cloud client
 * built on proxies that throw on any call, then drives one logging round. The test picks 05:00 on
 * a day three days back, waits for the on-schedule screen, inserts, and reads the row back from
 * the infusion DAO. It then picks 09:00 on the same day and expects the blocked screen with submit
 * off. WorkManager is shared across the process, so its queued work is cancelled and pruned before
 * the database is closed.
 */
package com.priveren.vc.samd.ui.loginfusion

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
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/** Logging an infusion: the picked day is stored as an unsynced infusion-phase Infusion, and that day is then blocked. */
@RunWith(RobolectricTestRunner::class)
class LogInfusionVMTest {

    /**
     * Builds an instance of interface T whose every method throws UnsupportedOperationException
     * carrying the method name, so a dependency the flow is not expected to touch fails the test
     * at once and names the call.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun anInfusionIsStoredForThePickedDayWhichIsThenBlocked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        // Each run gets a fresh in-memory database; main-thread queries are allowed because the
        // test reads the DAOs directly from its own thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The one stored config has program p1, which the next preference names as the selected
        // program.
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
        val vm = LogInfusionVM(LogInfusionConfigurator(configManager), ManualLogDoseConfigurator(configManager))
        // Unconfined starts the model's coroutines on the calling thread, so work launched here
        // begins before the call returns.
        vm.dispatcher = Dispatchers.Unconfined
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // Local midnight three days ago in epoch milliseconds; the 5 * 3_600_000 added below is
        // 18,000,000 ms, which is 05:00 that day.
        val day = LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        vm.selectedDateMillis.value = day + 5 * 3_600_000
        vm.fetchDetailsForSelectedInfusionDate(day + 5 * 3_600_000)
        idleUntil { vm.getScreenType() == LogMedicationScreenType.ON_SCHEDULE }
        vm.insertInfusion()
        idleUntil { runBlocking { db.infusionDao().getAllInfusions() }.isNotEmpty() }

        val stored = runBlocking { db.infusionDao().getAllInfusions() }.single()
        // The picked 05:00 comes back as the day's midnight, so the stored date is the day and not
        // the picked instant.
        assertEquals(day, stored.infusionDate)
        assertEquals("infusion", stored.supportingInformation?.type)
        assertFalse(stored.isSynced)
        // 09:00 is four hours later on the same day; being blocked shows the check is by day, not
        // by the exact time.
        vm.fetchDetailsForSelectedInfusionDate(day + 9 * 3_600_000)
        idleUntil { vm.getScreenType() == LogMedicationScreenType.BLOCKED }
        assertEquals(false, vm.submitEnabled.value)
        // result.get() blocks until cancel and prune finish, so no sync work queued by this run is
        // left for later tests.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }
}

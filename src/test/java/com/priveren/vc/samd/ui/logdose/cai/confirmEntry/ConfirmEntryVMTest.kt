/*
 * Checks how ConfirmEntryVM confirms doses that an auto-injector logged. Three unconfirmed doses
 * are stored in an in-memory Room database: two from yesterday and one from the day before. The
 * view model lists only the newest day's doses, latest first; one is picked, and onReady runs
 * through MedicationRepositoryImpl. That repository is built from real DAOs, LC3SyncService on the
 * process-wide WorkManager, and a cloud layer whose auth clients throw. The stored rows then show
 * which dose was kept as confirmed, which was removed, and that other days are untouched.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry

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
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageType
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
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/** Confirming auto-logged doses: the picked dose of the newest day is kept as confirmed, the day's others are removed. */
@RunWith(RobolectricTestRunner::class)
class ConfirmEntryVMTest {

    /**
     * Every method of the proxy throws, so any auth call made while confirming fails the test.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun thePickedDoseIsConfirmedAndTheDaysOthersRemoved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // p1's medication feature is off; the program is selected through selected_program.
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
        val vm = ConfirmEntryVM(ReviewEntryMedicationConfigurator(configManager))
        // The dispatcher, preferences and repository are plain fields, so they must all be set
        // before loadUnconfirmedDosageRecords runs.
        vm.dispatcher = Dispatchers.Unconfined
        vm.preferenceManager = preferences
        // LC3SyncService is given the same workManager whose queued work is cancelled and pruned
        // at the end.
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        val yesterday = LocalDate.now().minusDays(1)
        // Converts a local day and whole hour to epoch milliseconds in the system time zone, which
        // is how dosageDate is stored.
        fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Each dose is active, already synced, of injection type, logged by the auto-injector, and
        // not yet confirmed by the user.
        fun autoLogged(id: Long, date: Long) = Dosage(id = id, dosageDate = date, isActive = true, isSynced = true,
            supportingInformation = SupportingInformation(type = DosageType.INJECTION.type,
                doseLogType = LC3DosageLogType.AUTO_INJECTOR.value, userConfirmed = false))
        // Ids 1 and 2 are yesterday at 8:00 and 9:00; id 3 is the day before at 8:00.
        runBlocking { db.dosageDao().replaceDosages(listOf(autoLogged(1, at(yesterday, 8)), autoLogged(2, at(yesterday, 9)),
            autoLogged(3, at(yesterday.minusDays(1), 8)))) }

        // Only yesterday's two doses are listed, 9:00 (id 2) before 8:00 (id 1); id 3 from the
        // older day is left out.
        vm.loadUnconfirmedDosageRecords()
        idleUntil { vm.doseList.value != null }
        assertEquals(listOf("9:00 AM", "8:00 AM"), vm.doseList.value!!.map { it.timeText })
        // Index 0 is the 9:00 entry, which is dose id 2.
        vm.selectedDoses = mutableListOf(vm.doseList.value!![0])
        vm.onReady()
        idleUntil { vm.isLoading.value != null }

        // Id 2 stays active, is marked confirmed and is flagged unsynced so the change is sent. Id
        // 1 is made inactive and unsynced. Id 3 keeps its original active, synced state.
        val stored = db.dosageDao().getAllDosagesSync().associateBy { it.id }
        assertEquals(listOf(true, true, false), listOf(stored[2]!!.isActive, stored[2]!!.supportingInformation?.userConfirmed, stored[2]!!.isSynced))
        assertEquals(listOf(false, false), listOf(stored[1]!!.isActive, stored[1]!!.isSynced))
        assertEquals(listOf(true, true), listOf(stored[3]!!.isActive, stored[3]!!.isSynced))
        assertEquals(false, vm.isLoading.value)
        assertEquals(CAISuccessType.CAI_CONFIRM_SUCCESS, vm.getSuccessType())
        // Cancelling and pruning, each awaited through result.get(), keeps work queued here from
        // running into later tests that share the WorkManager.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }
}

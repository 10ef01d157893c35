/*
 * Checks how UpdateLoggedDoseVM edits a stored dose. A synced, auto-logged, unconfirmed dose with
 * cloud ids is inserted into an in-memory Room database. The test then sets the view model's dose
 * id, a new date and a new time text and calls saveDosageChanges. MedicationRepositoryImpl is
 * wired as in the other dose tests, but its cloud is a LillyCloud proxy that throws on every call.
 * After the posted success, the same row should hold the new time, keep its cloud ids, be marked
 * unsynced, and read as manual and confirmed.
 */
package com.priveren.vc.samd.ui.logdose.updateDose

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
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.common.db.entity.Dosage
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
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator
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

/** Editing a logged dose: the stored record takes the new day and time and is marked for the next sync as a manual, confirmed entry. */
@RunWith(RobolectricTestRunner::class)
class UpdateLoggedDoseVMTest {

    /**
     * Every method of the proxy throws UnsupportedOperationException naming the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun savingTheChangesRewritesTheStoredDoseWithTheNewTime() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The configuration gives a date-of-birth field with a yyyy-MM-dd format and a date range
        // constraint on p1, with a 2020-01-01 reference date and a two-year period.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"dateOfBirth":{"other":{"initialDate":"2000-01-01","parsingDateFormat":"yyyy-MM-dd"}}},
            "programs":[{"id":"p1","evveZa":{"dateRangeConstraint":{"referenceDate":"2020-01-01","period":2,"unit":"year"}}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        // Saving only stores the dose and starts the sync worker; no cloud call is made here.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        val vm = UpdateLoggedDoseVM(Dispatchers.Unconfined, UpdateDoseConfigurator(configManager),
            UpdateDosingScheduleConfigurator(configManager))
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // The original dose was two days ago at 08:00. It is synced, carries the ids ma-1 and
        // entry-1, is logged as automatic and is not confirmed.
        val logged = LocalDate.now().minusDays(2).atTime(8, 0).atZone(ZoneId.systemDefault())
        // insertDosage returns the new row id, which the view model is given as doseLoggedId.
        val id = runBlocking {
            db.dosageDao().insertDosage(Dosage(dosageDate = logged.toInstant().toEpochMilli(), isSynced = true,
                lc3IdentifierId = "ma-1", logBookEntryId = "entry-1",
                supportingInformation = SupportingInformation(doseLogType = "automatic", userConfirmed = false)))
        }
        val newDay = LocalDate.now().minusDays(1)

        vm.doseLoggedId.value = id
        // Midnight of yesterday plus the time text 14:30 gives the expected dose time of yesterday
        // at 14:30 in the system zone.
        vm.setSelectedDate(newDay.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        vm.selectedTimeText.value = "14:30"
        vm.saveDosageChanges()
        // Room answers on its own threads: wait for the posted success.
        val deadline = System.currentTimeMillis() + 5_000
        // The short sleep on each pass gives Room's threads time to finish between looper drains;
        // the five-second deadline is enforced by check.
        while (vm.saveSuccessType.value == null) {
            check(System.currentTimeMillis() < deadline) { "the change was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // getDosageById takes the id as a string.
        val stored = runBlocking { db.dosageDao().getDosageById(id.toString()) }!!
        assertEquals(newDay.atTime(14, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), stored.dosageDate)
        // The row is updated in place: it keeps ma-1 and entry-1 and becomes unsynced so the edit
        // is sent.
        assertEquals(listOf(false, "ma-1", "entry-1"), listOf(stored.isSynced, stored.lc3IdentifierId, stored.logBookEntryId))
        // The log type moves from automatic to manual, and userConfirmed moves from false to true.
        assertEquals("manual", stored.supportingInformation?.doseLogType)
        assertEquals(true, stored.supportingInformation?.userConfirmed)
        // Queued work is cancelled and pruned before the database closes, so it does not carry
        // into other tests.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }
}

/*
 * Builds a CommunicationAlertsVM over an in-memory database whose stored config lists four alert
 * categories and one program, p1, asks it for its category list and returns the ids it posts. The
 * cloud client is a proxy that throws on any call. The medication repository the view model needs
 * is assembled from the same database, config manager and settings, plus a sync service on the
 * shared WorkManager. Because the list arrives off the test thread, listedIds polls the main
 * looper until it appears. Each call builds and closes its own database, so the two calls in the
 * test share only WorkManager and the preferences file.
 */
package com.priveren.vc.common.ui.communicationalerts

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
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.enums.MedPlanStage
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl

/** The communication alerts list: the categories the account config names, filtered by the program's features. */
@RunWith(RobolectricTestRunner::class)
class CommunicationAlertsVMTest {

    /**
     * Every method of the returned T throws UnsupportedOperationException with its name, so any
     * cloud call made while the list is built fails the test and names that call.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /** The ids of the listed categories with the program's medication feature [medication]. */
    private fun listedIds(medication: Boolean): List<String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Only dosingReminders carries a disabledText, and p1's medication flag decides whether it
        // is listed. topicalLoggingReminder and newsletter are the ids the test expects to be
        // dropped whatever the flag.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "account":{"component":{"communicationAlerts":{"component":[
                {"id":"dosingReminders","title":"Dosing","onText":"On","offText":"Off","disabledText":"Set up"},
                {"id":"symptomLogging","title":"Symptoms","onText":"On","offText":"Off"},
                {"id":"topicalLoggingReminder","title":"Topicals","onText":"On","offText":"Off"},
                {"id":"newsletter","title":"News","onText":"On","offText":"Off"}]}}},
            "programs":[{"id":"p1","feature":{"medication":$medication}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Selects p1, the program whose medication flag the JSON above sets, so the feature
        // checker reads that entry.
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        // No cloud call is made while the list is built.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // Stores one app settings row with the med plan stage set to SET_UP_SUCCESS before the
        // view model or the medication repository reads it.
        runBlocking {
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(medPlanStage = MedPlanStage.SET_UP_SUCCESS.value)))
        }
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until
        // their first suspension; the dispatcher field is set to the same value so that no other
        // dispatcher is used.
        val vm = CommunicationAlertsVM(CommunicationAlerts(configManager), ImageAssetManager(context), settings,
            Dispatchers.Unconfined, features)
        vm.dispatcher = Dispatchers.Unconfined
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())

        // The fetch only starts the work, and the category list is posted later to categoryItems.
        vm.fetchCategoryData()
        // Room answers on its own threads: wait for the posted list.
        val deadline = System.currentTimeMillis() + 5_000
        // check fails the test with "no list was posted" once 5000 ms pass. Each pass idles the
        // main looper so posted LiveData values are delivered, then sleeps 10 ms so background
        // work can progress.
        while (vm.categoryItems.value == null) {
            check(System.currentTimeMillis() < deadline) { "no list was posted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Closed only after the list is in, since the view model's queries run against this
        // database until then.
        db.close()
        // The !! holds because the loop above ends only once the value is non-null.
        return vm.categoryItems.value!!.map { it.id }
    }

    @Test
    fun theDosingReminderIsListedOnlyWithTheMedicationFeatureAndUnknownIdsAreDropped() {
        // With medication on, the configured order is kept, dosingReminders then symptomLogging.
        // With it off, only symptomLogging remains. topicalLoggingReminder and newsletter are
        // absent in both cases.
        assertEquals(listOf("dosingReminders", "symptomLogging"), listedIds(medication = true))
        assertEquals(listOf("symptomLogging"), listedIds(medication = false))
    }
}

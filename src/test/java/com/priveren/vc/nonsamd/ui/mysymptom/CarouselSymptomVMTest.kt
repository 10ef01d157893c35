/*
 * Tests CarouselSymptomVM with real repositories over an in-memory Room database. setUp turns the
 * flare and medication features off for the selected condition and program, then builds the
 * symptom, flare and sync collaborators. It keeps a factory so each step can start a fresh view
 * model over the same database. logItch drives one carousel save; tests then read the unsynced
 * records, check the date picker bounds through DateUtils, and ask a fresh view model whether a
 * day already has an entry. WorkManager is process-wide, so it is initialised once and its work is
 * cleared after each test.
 */
package com.priveren.vc.nonsamd.ui.mysymptom

import analytics.AnalyticsTracker
import com.priveren.vc.common.extensions.DateUtils
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertTrue
import android.content.Context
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
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationContent
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.flareRecord.FlareRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mirinor.CarouselSymptomsScreenItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import symptoms.ItemState
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/** Logging symptoms on the carousel: the view model stores each rated symptom unsynced; a later log that day replaces it. */
@RunWith(RobolectricTestRunner::class)
class CarouselSymptomVMTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built per test instance, since JUnit makes a new instance for each test, and closed in
     * tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var workManager: WorkManager
    private lateinit var symptoms: SymptomRecordRepositoryImpl
    /**
     * A factory rather than one instance: each call wires a new view model to the shared
     * repositories, so no carousel state carries over from one log to the next.
     */
    private lateinit var newVm: () -> CarouselSymptomVM
    private lateinit var configManager: ConfigManager

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun tearDown() {
        // Cancels and prunes any work the saves queued, blocking on each result, so the shared
        // WorkManager holds nothing from this test into the next.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }

    @Before
    fun setUp() {
        // A fixed ANDROID_ID for any code that reads the device id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        // Both features are off for c1 and p1, which the next lines make the selected condition
        // and program.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "condition":[{"id":"c1","feature":{"flare":false}}],
            "programs":[{"id":"p1","feature":{"medication":false}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        preferences.putString("selected_condition", "c1")
        configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        symptoms = SymptomRecordRepositoryImpl(db.symptomRecordDao(), configManager,
            ObservationBuilder(context, configManager), cloud, settings, features)
        newVm = { CarouselSymptomVM(CarouselSymptomsConfigurator(configManager), MySymptomConfigurator(configManager),
            symptoms, features, Dispatchers.Unconfined).also { vm ->
            vm.symptomRepository = symptoms
            vm.featureFlag = features
            vm.appSettingsRepo = settings
            vm.preferenceManager = preferences
            vm.flareRepository = FlareRecordRepositoryImpl(db.flareRecordDao(), configManager,
                ObservationBuilder(context, configManager), settings, AppNotificationManager(context,
                    NotificationContent(configManager, preferences), AnalyticsTracker(context), settings, preferences,
                    proxy<DosageRepository>(), symptoms, LiveDataBus()))
            // Constraints.NONE, so any sync work this service enqueues has no network or charging
            // conditions.
            vm.lC3SyncService = LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
                SyncServiceRepositoryImpl(features)) } }
    }

    /** Rates the itch symptom on a new carousel and saves it. */
    private fun logItch(value: Int) {
        val vm = newVm()
        // The slider value chosen first is what the stored record carries: logItch(3) is read back
        // as quantity 3f, with unit "nrs" taken from the item's scaleId.
        vm.selectSliderValue(value)
        runBlocking {
            // addOrUpdateSymptom is called inside runBlocking; the item carries the id "itch", the
            // bounds "0" and "10", and scale "nrs".
            vm.addOrUpdateSymptom(CarouselSymptomsScreenItems("itch", "", "", "", "", "0", "10", ItemState(scaleId = "nrs")))
        }
        vm.saveSymptoms()

        // Waiting for loading to clear makes sure the save has finished before a test reads the
        // database.
        idleUntil { !vm.loading.get() }
    }

    @Test
    fun aRatedSymptomIsStoredUnsynced() {
        logItch(3)

        // single() fails unless exactly one unsynced record exists.
        val stored = runBlocking { symptoms.getSymptomsToSync() }.single()
        assertEquals("itch", stored.symptomConfigId)
        assertEquals(3f, stored.symptomValueQuantity)
        assertEquals("nrs", stored.symptomValueUnit)
        assertFalse(stored.isSynced)
    }

    @Test
    fun aSecondLogOnTheSameDayReplacesTheDaysRecord() {
        logItch(3)
        logItch(7)

        // Two saves on one day leave a single record holding the later value 7, not two records.
        assertEquals(listOf(7f), runBlocking { symptoms.getSymptomsToSync() }.map { it.symptomValueQuantity })
    }

    /** The picker's day (UTC midnight) of a local date. */
    private fun pickerDay(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun theDateStepOffersTodayAndTheFiveYearsBeforeIt() {
        val vm = newVm()
        // The validator is built from the view model's own bounds, so the four probes pin both
        // ends. For example, if today is 2025-06-10, the window starts at 2020-06-11, while
        // 2025-06-11 and 2020-06-09 are rejected.
        val offered = DateUtils.createDateValidator(vm.datePickerMinDate(), vm.datePickerMaxDate())
        val today = LocalDate.now()

        assertTrue(offered.isValid(pickerDay(today)))
        assertTrue(offered.isValid(pickerDay(today.minusYears(5).plusDays(1))))
        assertFalse(offered.isValid(pickerDay(today.plusDays(1))))
        assertFalse(offered.isValid(pickerDay(today.minusYears(5).minusDays(1))))
    }

    @Test
    fun aDayWithAnEntryIsReportedToTheDateStepAndOtherDaysAreNot() {
        logItch(3)
        // Days are formatted as yyyy-MM-dd in the current zone, the same form applySelectedSymptom
        // receives.
        val today = DateUtils.formatZoned(ZonedDateTime.now(), "yyyy-MM-dd")
        val yesterday = DateUtils.formatZoned(ZonedDateTime.now().minusDays(1), "yyyy-MM-dd")

        assertEquals(true, loggedOn(today))
        assertEquals(false, loggedOn(yesterday))
    }

    /** What a new date step reports for the day [date]: the check runs on the database's thread and is posted back. */
    private fun loggedOn(date: String): Boolean? {
        val vm = newVm()
        vm.applySelectedSymptom(date)
        // Waits until logbookEvent holds a value; the string is the message passed to idleUntil
        // for the case where it never does.
        idleUntil("the date step was not told") { vm.logbookEvent.value != null }
        return vm.logbookEvent.value
    }
}

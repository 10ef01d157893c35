/*
 * Ends an ongoing flare through FlareVM using the real flare repository, settings repository, sync
 * service, in-memory Room and WorkManager; the cloud client runs on throwing auth proxies. The
 * config enables flares for condition c1, disables medication for program p1 and supplies a date
 * format. FlareVM's collaborators are assigned as fields after construction, so all of them must
 * be set before startFlareFlow. The test rejects an end date before the start, accepts a later
 * one, saves it, and checks the stored strings and sync flag. Work enqueued in WorkManager is
 * cleared at the end because the WorkManager instance outlives this test.
 */
package com.priveren.vc.nonsamd.ui.flare

import analytics.AnalyticsTracker
import android.content.Context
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
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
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
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/** Ending an ongoing flare: an end date before its start is refused; a later one is stored on the flare, unsynced. */
@RunWith(RobolectricTestRunner::class)
class FlareVMTest {

    /**
     * Every call on the returned proxy throws UnsupportedOperationException naming the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /** A day as the app's date picker hands it to the view model: its local midnight (ComposeBinding.transformIntoDatePicker). */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun anOngoingFlareEndsOnAnEndDateAfterItsStart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            // initialize throws IllegalStateException when WorkManager is already set up in the
            // process, so the catch lets the test run again in the same JVM.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"dateOfFlare":{"text":{"dateFormat":"MMM d, yyyy"}}},
            "condition":[{"id":"c1","feature":{"flare":true}}],
            "programs":[{"id":"p1","feature":{"medication":false}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        preferences.putString("selected_condition", "c1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The dosage and symptom repositories are throwing proxies, so any call the save path
        // makes into them throws.
        val notifications = AppNotificationManager(context, NotificationContent(configManager, preferences),
            AnalyticsTracker(context), settings, preferences, proxy<DosageRepository>(), proxy<app.symptoms.SymptomRepository>(),
            LiveDataBus())
        val vm = FlareVM(FlareConfigurator(configManager), ImageAssetManager(context), Dispatchers.Unconfined)
        // These four fields are injected by assignment and must all be set before the flow starts.
        vm.flareRepository = FlareRecordRepositoryImpl(db.flareRecordDao(), configManager, ObservationBuilder(context, configManager),
            settings, notifications)
        vm.appSettingsRepo = settings
        vm.preferenceManager = preferences
        vm.lC3SyncService = LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
            SyncServiceRepositoryImpl(features))
        // Dates are taken relative to today, so start plus four days stays in the past; the
        // ten-day offset keeps that gap.
        val start = LocalDate.now().minusDays(10)
        // The flare is seeded as synced, so the final assertFalse proves that saving the end date
        // marked it unsynced again.
        db.flareRecordDao().insertFlare(FlareRecord(flareConfigId = "c1", startTimestamp = start.atStartOfDay(ZoneOffset.UTC).toInstant(),
            startDateString = start.toString(), isSynced = true, logBookEntryId = "ongoing"))

        // Starting the ongoing flow loads the stored flare, and the start date being non-null
        // shows that the load is done.
        vm.startFlareFlow(FlowType.ONGOING_FLOW, null)
        idleUntil { vm.getStartDate() != null }
        // One day before the start must put the end-date field into ERROR and keep save disabled.
        vm.onEndDateSelected(millis(start.minusDays(1)))
        assertEquals(EditTextState.ERROR, vm.endDateState.value)
        assertFalse(vm.isSaveEnabled)
        // Four days after the start is valid and enables save.
        vm.onEndDateSelected(millis(start.plusDays(4)))
        assertTrue(vm.isSaveEnabled)
        vm.onPrimaryAction()
        // The save is complete once the single stored flare has an end date.
        idleUntil { runBlocking { db.flareRecordDao().getAllFlares() }.single().endDateString != null }

        val stored = runBlocking { db.flareRecordDao().getAllFlares() }.single()
        // Stored dates are ISO strings from LocalDate.toString, so the end date must equal start
        // plus four days and the start must be unchanged.
        assertEquals(start.plusDays(4).toString(), stored.endDateString)
        assertEquals(start.toString(), stored.startDateString)
        assertFalse(stored.isSynced)
        // Waiting on result.get() makes the cancel and the prune finish before the next test runs.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }
}

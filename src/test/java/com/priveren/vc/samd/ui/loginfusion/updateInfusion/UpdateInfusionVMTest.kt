/*
 * Builds an UpdateInfusionVM over a per-test in-memory database with the same real repository
 * stack and throwing cloud proxies, then edits infusions stored straight through the infusion DAO.
 * Each test seeds rows, calls newVm, loads one row by id and waits for its date text, after which
 * it may pick dates, fetch details and save. Results are read back from the DAO, from the model's
 * LiveData and from its success screen type. tearDown cancels and prunes WorkManager work before
 * closing the database.
 */
package com.priveren.vc.samd.ui.loginfusion.updateInfusion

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
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.SuccessScreenType
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.InfusionEnums
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/**
 * Changing a logged infusion's date: a day that already has an infusion is refused with the configured warning, a
 * free day can be saved (the infusion moves there, unsynced, and the success screen follows), and a delete keeps
 * the row inactive.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateInfusionVMTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty in-memory
     * database here.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Lazy, so WorkManager is first set up when newVm or tearDown touches it.
     */
    private val workManager: WorkManager by lazy {
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        WorkManager.getInstance(context)
    }

    /**
     * Any call on the returned instance fails with UnsupportedOperationException naming the
     * method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Epoch milliseconds for local midnight daysAgo days back plus hour hours; day(4, 15) is 15:00
     * four days ago.
     */
    private fun day(daysAgo: Long, hour: Int) =
        LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).plusHours(hour.toLong()).toInstant().toEpochMilli()

    private fun newVm(): UpdateInfusionVM {
        // Stores the warning text the conflict check shows and program p1's date range constraint;
        // it runs once per test, since each test builds one model.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "evveZa":{"component":{"infusion":{"component":{"warning":{"text":{"eventAlreadyLogged":"An infusion is logged that day"}}}}}},
            "programs":[{"id":"p1","evveZa":{"dateRangeConstraint":{"referenceDate":"2020-01-01","period":2,"unit":"year"}}}]}}}"""))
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
        val sync = LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
            SyncServiceRepositoryImpl(features))
        // The dispatcher and configurator go in through the constructor, while the sync service
        // and repository are set right after, before any load or save.
        return UpdateInfusionVM(Dispatchers.Unconfined, UpdateInfusionConfigurator(configManager)).apply {
            lC3SyncService = sync
            medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
                db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
                MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager, sync,
                LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        }
    }

    @After
    fun tearDown() {
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }

    @Test
    fun aDayWithAnInfusionIsRefusedAndAFreeDayIsSaved() {
        // Keeps the id of the first row (six days back, 10:00); the second, four days back at
        // 09:00, is only there to occupy that day.
        val id = runBlocking {
            db.infusionDao().insertInfusion(Infusion(infusionDate = day(6, 10), isSynced = true)).also {
                db.infusionDao().insertInfusion(Infusion(infusionDate = day(4, 9), isSynced = true))
            }
        }
        val vm = newVm()
        vm.loadInfusion(id)
        // A non-null date text shows loadInfusion has filled the model from the row.
        idleUntil { vm.getSelectedDateText().get() != null }

        // 15:00 on the occupied day, a different hour from the stored 09:00, so the refusal is
        // matched by day.
        vm.selectedDate = day(4, 15)
        vm.fetchDetailsForSelectedInfusionDate()
        idleUntil { vm.getWarningVisible().value != null && vm.getContentVisible().value != null }
        // The expected message is the eventAlreadyLogged text from the stored config.
        assertEquals(listOf(true, false, "An infusion is logged that day"),
            listOf(vm.getWarningVisible().value, vm.getContentVisible().value, vm.getMessageText3().value))

        // Two days back holds no row, so the content is shown and the warning hidden.
        vm.selectedDate = day(2, 15)
        vm.fetchDetailsForSelectedInfusionDate()
        idleUntil { vm.getContentVisible().value == true }
        assertEquals(false, vm.getWarningVisible().value)
        vm.saveInfusion()
        idleUntil { vm.getTitleLiveData().value == InfusionEnums.UpdateInfusionSuccessRoute.route }

        val moved = runBlocking { db.infusionDao().getInfusionById(id) }!!
        // The row keeps the picked 15:00 instant, and isSynced turns from the seeded true to
        // false, so the change is left to be sent.
        assertEquals(listOf<Any?>(day(2, 15), false, true), listOf(moved.infusionDate, moved.isSynced, moved.isActive))
        assertEquals(SuccessScreenType.UPDATE, vm.getSuccessScreenType())
    }

    @Test
    fun aDeletedInfusionStaysAsAnInactiveRow() {
        val id = runBlocking { db.infusionDao().insertInfusion(Infusion(infusionDate = day(3, 10), isSynced = true)) }
        val vm = newVm()
        vm.loadInfusion(id)
        idleUntil { vm.getSelectedDateText().get() != null }

        vm.saveInfusion(isDeleted = true)
        idleUntil { vm.getTitleLiveData().value == InfusionEnums.UpdateInfusionSuccessRoute.route }

        // The row is still found by id after the delete; only isActive is set to false.
        val deleted = runBlocking { db.infusionDao().getInfusionById(id) }!!
        assertFalse(deleted.isActive!!)
        assertEquals(SuccessScreenType.DELETE, vm.getSuccessScreenType())
    }
}

/*
 * Checks UpNextViewModel's up-next rows in the infusion phase against a real
 * MedicationRepositoryImpl over an in-memory Room database. The one test builds its whole graph
 * inline and assigns the repository to the view model's field after construction, before any load.
 * It seeds an infusion phase, planned infusions at noon 28 days before today, today, 28 and 56
 * days after, and a logged infusion an hour before today's noon. Rows are then loaded twice,
 * pumping the main looper until they appear, and each time only the two future dates may show.
 */
package com.priveren.vc.samd.ui.upnext

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.data.ObservableStates
import app.events2.InfusionEventValue
import app.lc3.LillyCloudRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.UpNextScreen
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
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

/** Up next in the infusion phase: each planned infusion from today on, but not one already logged on its day. */
@RunWith(RobolectricTestRunner::class)
class UpNextViewModelTest {

    /**
     * Dynamic proxy of interface T whose every method throws UnsupportedOperationException naming
     * the method, so an unexpected call into the auth clients fails the test at once.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun plannedInfusionsAreListedExceptOnesAlreadyLogged() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            // initialize throws IllegalStateException once the process already has a WorkManager,
            // as when other tests ran first.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        // Main-thread queries are allowed because the test seeds and reads the DAOs from its own
        // thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // Unconfined runs the view model's launches on the caller's thread, so posted LiveData
        // updates are the only thing left to pump.
        val vm = UpNextViewModel(UpNextConfigurator(configManager, preferences), Dispatchers.Unconfined)
        // Assigned after construction; it must be set before loadUpNextRows, which the view model
        // uses it for.
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, WorkManager.getInstance(context), Constraints.NONE,
                SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // Noon local time, days from today, as epoch millis; noon keeps an hour's shift on the
        // same day, so noon(0) - 3_600_000 is 11:00 today.
        fun noon(days: Long) = LocalDate.now().plusDays(days).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            // Puts the user in the infusion phase, the phase whose up-next list is checked.
            db.userEventsDao().updateSwitchPhaseEvents(SwitchPhaseUserEvents(eventValue = SwitchPhaseEventValue("uc", 1),
                category = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE, eventType = UserEventType.KEY_INFUSION, eventTime = 1))
            // From the -28, 0, 28 and 56 days planned, -28 is before today and 0 is logged, so
            // only noon(28) and noon(56) should remain.
            listOf(-28L, 0L, 28L, 56L).forEach {
                db.infusionScheduleDao().insertInfusionSchedule(UserEventsInfusionSchedule(eventValue = InfusionEventValue(
                    "uc", "09:00", false, false, noon(it)), category = UserEventsCategory.KEY_DOSAGE_SCHEDULE,
                    eventType = UserEventType.KEY_INFUSION, eventTime = noon(it)))
            }
            // Today's infusion is already logged.
            db.infusionDao().insertInfusion(Infusion(id = 1, infusionDate = noon(0) - 3_600_000, infusionEventTimestamp = noon(0) - 3_600_000,
                isActive = true, isSynced = true))
        }
        // Selects the up-next screen, the list loadUpNextRows builds.
        vm.screenTypeLiveData.value = UpNextScreen.KEY_UP_NEXT.type

        // Loaded twice, as on a second resume of the screen: the rows are not repeated.
        repeat(2) {
            // Cleared first so the wait below sees this load's result and not the previous pass's.
            vm.rowsLiveData.value = null
            vm.loadUpNextRows()
            // A five-second deadline, so a load that never posts fails with a message instead of
            // hanging the run.
            val deadline = System.currentTimeMillis() + 5_000
            while (vm.rowsLiveData.value == null) {
                check(System.currentTimeMillis() < deadline) { "no rows were shown" }
                // Idling the main looper delivers the LiveData value the load posted.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Only rows of type 1 are compared; the second pass must give the same two dates, not
            // four.
            assertEquals(listOf(noon(28), noon(56)), vm.rowsLiveData.value!!.filter { it.type == 1 }.map { it.date })
        }
        db.close()
    }
}

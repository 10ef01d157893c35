/*
 * Two tests of UpdateDosingScheduleVM. The first sends a moved next dose through the real
 * medication repository to a MockWebServer, then checks the request, the stored user event and
 * where the reminders were moved; the second drives validateForSingleFlow against error texts in
 * the stored config. In both, dependencies the flow must not touch are throwing proxies, so any
 * stray call fails with its method name. The first test polls the main looper because the server's
 * answer arrives on another thread, and it closes WorkManager work, the database and the server in
 * that order.
 */
package com.priveren.vc.samd.ui.medication.updateschedule

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.MedicationRequestRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl

/**
 * Moving the next dose: the adjust-schedule user event is sent to the cloud (MockWebServer on 127.0.0.1) and stored
 * with the id it got, and the medication reminders are moved to the new day. A picked next-dose date is checked
 * first: a past day or one not after the start date is refused with its configured error.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDosingScheduleVMTest {

    /**
     * Returns an interface instance whose methods all throw UnsupportedOperationException with the
     * method's name.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun aMovedNextDoseIsSentStoredAndItsRemindersMoved() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Gives the active network a Wi-Fi transport in the shadow, so a connectivity check in the
        // flow finds a network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCUserService.init<LCUserService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Minimal config with program p1, which the preference below selects.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1"}]}}}"""))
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
        // The medication reminders are another screen's job: record where they are moved.
        val moved = mutableListOf<Long>()
        // Records the first argument of updateMedicationRequestRecords and returns Unit; any other
        // call throws.
        val requests = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MedicationRequestRepository::class.java)) { _, m, args ->
            if (m.name != "updateMedicationRequestRecords") throw UnsupportedOperationException(m.name)
            moved.add(args[0] as Long)
            Unit
        } as MedicationRequestRepository
        // The third argument is a throwing proxy, so this flow must not call it.
        val vm = UpdateDosingScheduleVM(UpdateDosingScheduleConfigurator(configManager), Dispatchers.Unconfined, proxy(),
            settings, requests)
        vm.preferenceManager = preferences
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        var submitted = false
        vm.submitEvent.observeForever { submitted = true }
        // Local midnight five days ahead; noonMillisInZone turns it into the noon value that both
        // the request and the stored event are checked against.
        val newDay = LocalDate.now().plusDays(5).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val noon = DateUtils.noonMillisInZone(newDay)
        // The only queued answer: 201 with id ev-7, which the stored event must take as its cloud
        // id.
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"id":"ev-7"}"""))

        vm.putUserEvent(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, newDay)
        // putUserEvent keeps the event under its type key; dosageScheduleUpdateUserEventCall then
        // sends what is kept.
        assertTrue(vm.userEvents.containsKey(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED))
        vm.dosageScheduleUpdateUserEventCall()
        // The answer comes back on OkHttp's thread: wait for the posted submit before reading the store.
        val deadline = System.currentTimeMillis() + 5_000
        while (!submitted) {
            check(System.currentTimeMillis() < deadline) { "the schedule change was not submitted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The first recorded request, which must be the event POST.
        val request = server.takeRequest()
        assertEquals("POST /user/events", "${request.method} ${request.path}")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals(listOf("dosageSchedule", "adjust-schedule"), listOf(body["category"].asString, body["eventType"].asString))
        // adjustedDate is sent as the noon instant in UTC with milliseconds and a literal Z.
        assertEquals(DateUtils.formatUtc(DateUtils.toInstant(noon), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            body["eventValue"].asJsonObject["adjustedDate"].asString)
        val stored = runBlocking { db.userEventsDao().getAllDosageScheduleEvents() }.single()
        // The stored event carries the id from the response, is marked synced, and keeps noon as
        // its adjusted date.
        assertEquals(listOf<Any?>("ev-7", true, noon), listOf(stored.lC3Id, stored.isSync, stored.eventValue?.adjustedDate))
        // The reminders were moved once, to the same noon value.
        assertEquals(listOf(noon), moved)
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }

    @Test
    fun aNextDoseDateIsKeptOnlyWhenItIsAfterTheStartAndNotPast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Holds the two error texts the checks below expect; no program is selected in this test.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1"}],
            "account":{"component":{"medication":{"component":{"updateSchedule":{"textField":{"error":{
            "text":{"lblInvalidNextDoseDate":"That day is past","lblNextDoseDateLessThanStartDate":"Pick a day after the start"}}}}}}}}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        // Both repository proxies throw, so validation must finish without them.
        val vm = UpdateDosingScheduleVM(UpdateDosingScheduleConfigurator(configManager), Dispatchers.Unconfined, proxy(),
            AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy())
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Today's midnight is set as the selected date, which the checks below treat as the start
        // date.
        vm.selectedDateLive.value = today
        // Validates day, idles the main looper so posted values land, and returns the error text
        // only when the field state is ERROR, else null.
        fun pick(day: Long): String? {
            vm.validateForSingleFlow(day, emptyList())
            shadowOf(Looper.getMainLooper()).idle()
            return vm.nextDoseDateError.value.takeIf { vm.nextDoseDateState.get() == EditTextState.ERROR }
        }

        // One day before today (today minus 86,400,000 ms) is past.
        assertEquals("That day is past", pick(today - 86_400_000L))
        // Today itself is refused as not after the start, and neither refusal stores an event.
        assertEquals("Pick a day after the start", pick(today))
        assertFalse(vm.userEvents.containsKey(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED))
        // Four days ahead is accepted: no error, the event is stored with that day's noon, and the
        // start date is marked changed.
        val later = today + 4 * 86_400_000L
        assertEquals(null, pick(later))
        assertEquals(DateUtils.noonMillisInZone(later), vm.userEvents[UserEventType.KEY_NEXT_DOSE_DATE_UPDATED]?.adjustedDate)
        assertEquals(true, vm.getStartDateChanged().value)
        db.close()
    }
}

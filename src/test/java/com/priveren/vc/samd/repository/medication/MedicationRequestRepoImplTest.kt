/*
 * Checks how MedicationRequestRepoImpl, through clearMedicationRequests, pulls medication requests
 * from a local MockWebServer into an in-memory Room database. setUp builds the cloud layer in the
 * same way as the other repository tests and stores an app configuration. That configuration names
 * the assigner and a program p1 with medication on, and preferences select p1. The stored
 * medPlanStage decides whether any request is sent at all. When it is, only results whose
 * userDeleted is explicitly false are saved, ordered by dose time, with fields mapped from the
 * response's identifiers, basedOn reference and dose quantity.
 */
package com.priveren.vc.samd.repository.medication

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.medication2.MedicationRequestBuilder
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationrequests.LCMedicationRequestService
import com.priveren.ddcs.lillycloud.services.medicationrequests.MedicationRequestService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl

/** Medication requests taken over from the cloud (MockWebServer on 127.0.0.1) once the plan is set up: only those not deleted, in time order. */
@RunWith(RobolectricTestRunner::class)
class MedicationRequestRepoImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repo: MedicationRequestRepoImpl

    /**
     * Every method of the returned interface throws UnsupportedOperationException naming the
     * method, so an unplanned call to an auth client fails the test.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCMedicationRequestService.init<MedicationRequestService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        val cloudRepository = LillyCloudRepository(cloud, context, ObservableStates())
        // allowMainThreadQueries lets the test thread read the DAOs directly without a coroutine.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // lc3AssignerName matches the assigner of each request's first identifier; the program's
        // medication feature is on, and it is picked through selected_program below.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "configurations":{"lc3AssignerName":"app-assigner"},
            "programs":[{"id":"p1","code":"C1","system":"sys","feature":{"medication":true}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // The path asks the dosage repository only for the switch-phase event (none).
        val dosages = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DosageRepository::class.java)) { _, m, _ ->
            if (m.name == "getSwitchPhaseEvent") null else throw UnsupportedOperationException(m.name)
        } as DosageRepository
        repo = MedicationRequestRepoImpl(cloudRepository, db.medicationRequestDao(), dosages, configManager,
            MedicationRequestBuilder(context, configManager), db.dosageDao(),
            SyncServiceRepositoryImpl(FeatureAvailabilityChecker(configManager)),
            AppSettingsRepository(cloudRepository, db.appSettingsDao(), Gson()))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Inserts one AppSettings row whose only set field is the plan stage that
     * clearMedicationRequests checks before fetching.
     */
    private fun storePlanStage(stage: String) = runBlocking {
        db.appSettingsDao().insertAppSettings(arrayOf(AppSettings().apply { medPlanStage = stage }))
    }

    /**
     * userDeleted is spliced in raw, trailing comma included, so passing an empty string leaves
     * the field out of the JSON. The identifier from the lc3 assigner becomes lC3Id (mr-id), the
     * DosageProfile reference becomes doseProfileId (dp-1), and a doseQuantity of 2 becomes
     * dosageQuantityValue 2.
     */
    private fun request(id: String, day: String, userDeleted: String) = """
        {"logBookEntryId":"lb-$id",$userDeleted "basedOn":{"reference":"DosageProfile/dp-1"},
         "dosageInstruction":[{"doseQuantity":{"value":2,"unit":"injection"},"timing":{"event":"2026-${day}T09:00:00.000Z"}}],
         "identifier":[{"assigner":"app-assigner","value":"own-$id"},{"assigner":"lc3","value":"mr-$id"}]}"""

    @Test
    fun beforeThePlanIsSetUpNothingIsFetched() {
        // At the how_to stage nothing is requested from the server and the table stays empty.
        storePlanStage("how_to")

        runBlocking { repo.clearMedicationRequests() }

        assertEquals(0, server.requestCount)
        assertTrue(db.medicationRequestDao().getAllMedicationRequests().isEmpty())
    }

    @Test
    fun onlyRequestsExplicitlyNotDeletedAreStoredInTimeOrder() {
        // At the reminder_setup stage the fetch does happen.
        storePlanStage("reminder_setup")
        // There are four results: a (03-10, false), b (03-01, true), c (02-01, field absent) and d
        // (03-03, false). Only a and d are kept, and d comes first because 03-03 is earlier than
        // 03-10. c is dropped even though it is the earliest, because it lacks an explicit false.
        server.enqueue(MockResponse().setBody("""{"results":[
            ${request("a", "03-10", "\"userDeleted\":false,")}, ${request("b", "03-01", "\"userDeleted\":true,")},
            ${request("c", "02-01", "")}, ${request("d", "03-03", "\"userDeleted\":false,")}]}"""))

        runBlocking { repo.clearMedicationRequests() }

        val stored = db.medicationRequestDao().getAllMedicationRequests()
        assertEquals(listOf("mr-d", "mr-a"), stored.map { it.lC3Id })
        assertEquals(listOf("dp-1", "dp-1"), stored.map { it.doseProfileId })
        assertEquals(listOf(2, 2), stored.map { it.dosageQuantityValue })
        // Rows copied from the server are stored as already synced.
        assertTrue(stored.all { it.isSynced == true })
    }
}

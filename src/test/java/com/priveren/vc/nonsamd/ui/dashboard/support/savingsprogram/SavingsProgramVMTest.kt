/*
 * Runs savings-programme enrolment through the real view model, support-services repository,
 * settings repository and in-memory Room. Two services point at one MockWebServer: the card
 * service under /csp/ and the application service at the root. Config JSON plus the
 * selected_program preference let the request builder find the brand program, and the user
 * repository proxy answers only getUser. The server queues a card-creation answer followed by a
 * 204 for the settings sync, and the test checks both requests in that order, along with the
 * stored card fields and the requested flag. Success arrives as a LiveData value, so the test
 * polls with a deadline.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.CSPV2SavingsCardService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import config.AppConfig
import device.BuildDeviceInfo
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Enrolling in the savings programme: the card is created by the CSP service (MockWebServer on 127.0.0.1), stored, and the request flag synced. */
@RunWith(RobolectricTestRunner::class)
class SavingsProgramVMTest {

    /**
     * A proxy variant that returns the canned answer for any method named in answers and throws
     * for all other methods. Lookup is by name only, so overloads share one answer and arguments
     * are ignored. For example, with getUser mapped, every getUser call returns that UserEntity.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun enrollingCreatesTheCardStoresItAndMarksItRequested() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val url = server.url("/").newBuilder().host("127.0.0.1").build()
        CSPV2SavingsCardService.init<CSPV2SavingsCardService>(url.resolve("/csp/").toString(),
            HeaderInterceptor(cspTrackingId = null, cspSource = null))
        LCApplicationService.init<LCApplicationService>(url.toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Program p1 here, combined with selected_program p1 below, is where the expected
        // brandProgram value in the request body comes from.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","cspBrandProgramName":"Olumiant US"}]}}}"""))
        // The requested flag starts false, so the final assertion proves that enrolment set it.
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isSavingCardRequested = false))) }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The uid and email asserted on the create request come from this entity.
        val users = proxy<UserRepository>(mapOf("getUser" to UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
            email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3))))
        // The first constructor argument is a proxy with no answers, so any call on it throws.
        val vm = SavingsProgramVM(proxy(), settings, SupportServicesRepositoryImpl(settings, cloud, db.savingsCardDao(),
            SavingsCardRequestBuilder(context, configManager), users),
            SavingsProgramSupportConfig(configManager, FeatureAvailabilityChecker(configManager)), ImageAssetManager(context),
            WebEnrollmentHelper(WebEnrollmentConfigurator(configManager), users, preferences, BuildDeviceInfo(context, "device-1", "phone")),
            Dispatchers.Unconfined)
        // enrolled becomes true on the first emission of any value, not only on a true one.
        var enrolled = false
        vm.getEnrollSuccess().observeForever { enrolled = true }
        // The first queued response answers card creation and the 204 answers the settings sync.
        // Swapping them would give each request the other's reply.
        server.enqueue(MockResponse().setBody(
            """{"message":"ok","copayCard":{"copayCardNumber":"CARD-1","RxBIN":"610020","RxPCN":"PCN-9","RxGroup":"GRP-3"}}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        vm.enrollSavingsProgram()
        // The answers come back on OkHttp's thread: wait for the posted success before reading the store.
        val deadline = System.currentTimeMillis() + 5_000
        // Unlike the other waits, this loop also sleeps 10 ms per round. That gives the network
        // thread time to post before the main looper is idled again.
        while (!enrolled) {
            check(System.currentTimeMillis() < deadline) { "the enrollment did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Method, path and the action header are joined into one string, so a failure shows all
        // three together.
        val create = server.takeRequest()
        assertEquals("POST /csp/savingscard create", "${create.method} ${create.path} ${create.getHeader("action")}")
        val body = JsonParser.parseString(create.body.readUtf8()).asJsonObject
        assertEquals("u-1", body["uid"].asString)
        assertEquals("pat@example.org", body["email"].asString)
        assertEquals("Olumiant US", body["brandProgram"].asString)
        // The card row must come from the create response; the group field is not asserted.
        val card = db.savingsCardDao().getSavingsCardDetail()!!
        assertEquals(listOf("CARD-1", "610020", "PCN-9"), listOf(card.copayCardNumber, card.rxBIN, card.rxPCN))
        assertEquals(true, runBlocking { settings.getSavingsCardRequested() })
        // The second recorded request must be the settings sync, which proves the requested flag
        // was pushed after the card was stored.
        val sync = server.takeRequest()
        assertEquals("PUT /app-settings", "${sync.method} ${sync.path}")
        db.close()
        server.shutdown()
    }
}

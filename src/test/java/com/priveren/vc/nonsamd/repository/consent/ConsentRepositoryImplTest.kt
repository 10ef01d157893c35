package com.priveren.vc.nonsamd.repository.consent

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.cassieconsents.LCCassieConsentsService
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.db.entity.LegalConsent
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The consent sync: consents stored unsynced are sent to the cloud (MockWebServer on 127.0.0.1) and then marked synced. */
@RunWith(RobolectricTestRunner::class)
class ConsentRepositoryImplTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repo: ConsentRepositoryImpl

    /**
     * Builds a JDK dynamic proxy for interface T, and every method on it throws
     * UnsupportedOperationException carrying the method's name. An unexpected call therefore fails
     * the test and names the method. T is reified so that T::class.java is known at the call site.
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
        // Adding a Wi-Fi transport to the active network's capabilities means that connectivity
        // checks made before a network call see a connected network.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCCassieConsentsService.init<LCCassieConsentsService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        val cloudRepository = LillyCloudRepository(cloud, context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // The ConfigManager and AppSettingsRepository read the same database and preferences as
        // the repository, so they all see one shared state.
        repo = ConsentRepositoryImpl(cloudRepository, db.legalConsentDao(), db.legalContentInfoDao(),
            ConfigManager(Gson(), db.appSettingsDao(), preferences), preferences,
            AppSettingsRepository(cloudRepository, db.appSettingsDao(), Gson()))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    private fun storeUnsynced(type: String) = runBlocking {
        // isSynced = false is what puts this row among the consents to send. The other fields give
        // it a complete stored shape.
        db.legalConsentDao().insertConsents(listOf(LegalConsent(type = type, isSynced = false, isActive = true,
            updatedDate = Instant.parse("2026-01-01T10:00:00Z"), acquisitionDate = Instant.parse("2026-01-01T10:00:00Z"),
            mmnVersion = "7", privacyVersion = "2.0")))
    }

    @Test
    fun unsyncedConsentsAreSentAndMarkedSynced() {
        storeUnsynced("PRIVACY")
        server.enqueue(MockResponse().setResponseCode(201))

        // With one unsynced consent and a 201 answer the call returns true. With no unsynced rows,
        // or with a 400 answer, the other tests get false.
        assertTrue(runBlocking { repo.isConsentRequired() })

        // takeRequest blocks until the server has received a request, so reaching the checks below
        // proves that a POST was made.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/consents", request.path)
        assertTrue(request.body.readUtf8().contains("PRIVACY"))
        // Reading the row back after the call shows that a successful post updated its isSynced
        // flag in the database.
        assertTrue(runBlocking { db.legalConsentDao().getConsent("PRIVACY") }!!.isSynced)
    }

    @Test
    fun nothingIsSentWhenAllConsentsAreSynced() {
        // With an empty consent table nothing is unsynced, so no request is made and requestCount
        // stays 0.
        assertFalse(runBlocking { repo.isConsentRequired() })
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aRefusedPostLeavesConsentsUnsyncedForTheNextSync() {
        storeUnsynced("TERMS_OF_USE")
        // The 400 answer has to leave the row unsynced, so that the next sync picks it up and
        // sends it again.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))

        assertFalse(runBlocking { repo.isConsentRequired() })
        assertFalse(runBlocking { db.legalConsentDao().getConsent("TERMS_OF_USE") }!!.isSynced)
    }
}

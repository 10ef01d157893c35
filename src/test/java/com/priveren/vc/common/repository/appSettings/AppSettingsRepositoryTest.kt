/*
 * Runs AppSettingsRepository.syncAppSettings against a MockWebServer acting as the settings
 * service, with an in-memory Room database as the device store. A sync first reads the cloud's
 * settings and, finding them empty, sends the device defaults with a PUT. The local row counts as
 * synced only when that PUT succeeds. The two syncs run in a row, so the second starts from the
 * unsynced row the first left.
 */
package com.priveren.vc.common.repository.appSettings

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
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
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

/** The first sync of a new account's settings: the cloud has none and the device has no row yet (MockWebServer on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var settings: AppSettingsRepository

    /**
     * Implements an interface by throwing on every call; the auth clients are not expected to be
     * used here.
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
        // Gives the active network Wi-Fi capabilities, so code that checks connectivity finds a
        // network.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Points the application service at the mock server with its host rewritten to loopback;
        // the header interceptor gets fixed values for the request headers.
        LCApplicationService.init<LCApplicationService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun theDefaultsAreSentAndCountAsSyncedOnlyOnceTheCloudTookThem() {
        // Queued responses are served in order: the GET finds no settings and the PUT is refused
        // with 400.
        server.enqueue(MockResponse().setBody("""{"settings":{}}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))

        runBlocking { settings.syncAppSettings() }

        assertEquals("GET /app-settings", server.takeRequest().let { "${it.method} ${it.path}" })
        // A bounded wait: if no PUT is made, takeRequest returns null and the assertion fails
        // instead of blocking.
        val sent = server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("PUT /app-settings", sent?.let { "${it.method} ${it.path}" })
        // The body carries the default settings, onboardingStage among them.
        assertTrue(sent!!.body.readUtf8().contains("\"onboardingStage\""))
        // The row is written even though the PUT failed, but it stays unsynced.
        assertFalse(runBlocking { settings.getAppSettings() }!!.isSynced)

        server.enqueue(MockResponse().setBody("""{"settings":{}}"""))
        // The same round again, now with a 204, after which the row counts as synced.
        server.enqueue(MockResponse().setResponseCode(204))

        runBlocking { settings.syncAppSettings() }

        assertTrue(runBlocking { settings.getAppSettings() }!!.isSynced)
    }
}

/*
 * Checks how LorriDexRepoImpl fetches device details for stored injectors. It uses the real cloud
 * service classes, pointed at a local MockWebServer, and keeps injector rows in an in-memory map
 * behind a LorriDexDao. setUp starts the server, gives the active network Wi-Fi capabilities, sets
 * the CSP service's base URL, builds the repository and seeds one row, SN1. Each test queues
 * responses through fetch, which runs getCAIDeviceDetails off the main thread and then drains the
 * main looper so any value posted to results or errors can be read. The dao and the assertions
 * share the rows map, so a row the repository deletes vanishes from the map the test checks.
 */
package com.priveren.vc.samd.repository.lorridex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dao.LorriDexDao
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.LCCSPV1Service
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Fetching each stored injector's decryption details from the cloud (a MockWebServer on 127.0.0.1 behind the
 * real services); the injector rows live in a map-backed LorriDexDao.
 */
@RunWith(RobolectricTestRunner::class)
class LorriDexRepoImplTest {

    private val server = MockWebServer()
    /**
     * Rows are keyed by serial number, so inserting a serial that is already there replaces the
     * row; the linked map keeps getAllAutoInjectors in insertion order.
     */
    private val rows = linkedMapOf<String, LorriDexData>()
    private val dao = object : LorriDexDao {
        override suspend fun insertLorriDex(lorriDexData: LorriDexData) { rows[lorriDexData.serialNumber] = lorriDexData }
        override fun deleteLorriDex(serialNumber: String) { rows.remove(serialNumber) }
        override suspend fun getAllAutoInjectors() = rows.values.toList()
        // getValue throws NoSuchElementException for a serial that is not stored, where a plain
        // get would return null.
        override fun getLorriDex(serialNumber: String) = rows.getValue(serialNumber)
    }
    private lateinit var repo: LorriDexRepoImpl

    /**
     * Builds a dynamic proxy of interface T in which every method throws
     * UnsupportedOperationException carrying the method name, so any call to the auth clients
     * fails the test and names the call.
     */
    private inline fun <reified T> failing(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // A shadow capability set with only the Wi-Fi transport is attached to the active network,
        // so ConnectivityManager lookups on that network report Wi-Fi.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The base URL keeps the server's port but swaps its host for the literal 127.0.0.1.
        LCCSPV1Service.init<LCCSPV1Service>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        // One failing SyncAuthClient is shared by LillyCloudImpl and LCBaseImpl.
        val okta = failing<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta, failing<AuthenticationClient>(),
            LCBaseImpl(okta), "en-US", "workflow", Observation::class.java, SupportingInformation::class.java,
            AppConfiguration::class.java, null)
        repo = LorriDexRepoImpl(dao, LillyCloudRepository(cloud, context, ObservableStates()))
        // The state string is what shouldSyncAndCheckCAIFlow checks, as the last test shows by
        // swapping it.
        rows["SN1"] = LorriDexData("SN1", "isConnectedDataReceived")
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call queues exactly one response, so a test that calls fetch twice consumes them in
     * order. The call must come back Right even for 400 and 500, so failures show up only through
     * the posted LiveData.
     */
    private fun fetch(code: Int, body: String) {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        // On a worker thread, as SyncDeviceDetailsWorker (a CoroutineWorker) runs it.
        assertTrue(runBlocking(Dispatchers.Default) { repo.getCAIDeviceDetails() }.isRight)
        // Runs the tasks posted to the main looper, so LiveData values posted from the worker
        // thread are set before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Prefers results over errors; null means neither stream has received a value.
     */
    private fun posted() = repo.results.value ?: repo.errors.value

    @Test
    fun detailsArePostedForTheInjector() {
        // A 200 with a privateKey and an mmaToken ends with a success result for SN1 that carries
        // the key unchanged, and the row stays stored.
        fetch(200, """{"privateKey":"00112233445566778899AABBCCDDEEFF","mmaToken":"t"}""")
        assertEquals("/cai/device-details", server.takeRequest().path)
        val result = posted()!!
        assertEquals("SN1", result.serialNumber)
        assertFalse(result.isFailure)
        assertEquals("00112233445566778899AABBCCDDEEFF", result.deviceDetails!!.privateKey)
        assertTrue("SN1" in rows)
    }

    @Test
    fun badRequestDropsTheInjector() {
        // On a 400 the row is deleted and a failure is posted.
        fetch(400, """{"statusCode":400,"errorCode":11010,"message":"Unknown serial"}""")
        assertTrue(rows.isEmpty())
        assertTrue(posted()!!.isFailure)
    }

    @Test
    fun otherServerErrorsKeepTheInjectorQuietly() {
        // A 500 with an error body and then a 404 with an empty body: neither deletes SN1 nor
        // posts anything.
        fetch(500, """{"statusCode":500,"errorCode":11010,"message":"Try later"}""")
        fetch(404, "")
        assertTrue("SN1" in rows)
        assertNull(posted())
    }

    @Test
    fun syncOnlyWithConnectedDataReceived() {
        // True while SN1 holds isConnectedDataReceived; after the same key is overwritten with
        // SuccessState the answer is false.
        assertTrue(runBlocking { repo.shouldSyncAndCheckCAIFlow() })
        rows["SN1"] = LorriDexData("SN1", "SuccessState")
        assertFalse(runBlocking { repo.shouldSyncAndCheckCAIFlow() })
    }
}

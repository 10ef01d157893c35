package com.priveren.vc.networking.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.implementation.LCConditionsImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.conditions.LCConditionsService
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Failures the repositories get from the cloud client: real Retrofit services (built as the app
 * builds them, pointed at a MockWebServer on 127.0.0.1) serve the responses.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallExecutorTest {

    private val server = MockWebServer()
    /**
     * The executor is given this instance, so the primary-device and usage-blocker events it posts
     * can be read from here.
     */
    private val states = ObservableStates()
    private lateinit var context: Context
    private lateinit var executor: ApiCallExecutor
    private lateinit var conditions: LCConditionsImpl

    @Before
    fun setUp() {
        server.start()
        context = ApplicationProvider.getApplicationContext()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val interceptor = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420",
            "okta", "en-US", null, null)
        LCConditionsService.init<LCConditionsService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(), interceptor, emptyArray())
        val okta = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncAuthClient::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as SyncAuthClient
        conditions = LCConditionsImpl(LCBaseImpl(okta))
        executor = ApiCallExecutor(context, states)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Replaces the active network's capabilities with only the given transport; a test can call it
     * again before call to change what the executor sees.
     */
    private fun network(transport: Int) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun respond(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * runBlocking runs the suspending call on the test thread and returns its Either.
     */
    private fun call() = runBlocking { executor.executeCall(conditions.getConditions()) }

    /**
     * The cast throws ClassCastException, failing the test, when the response came back as Right
     * instead.
     */
    private fun failure(code: Int, body: String): Failure {
        respond(code, body)
        return (call() as Either.Left).a
    }

    @Test
    fun successIsRight() {
        // An empty results array maps to Right with zero results, and the request path shows the
        // call went to /conditions.
        respond(200, """{"results":[]}""")
        val result = call() as Either.Right
        assertEquals(0, result.b.results!!.size)
        assertEquals("/conditions", server.takeRequest().path)
    }

    @Test
    fun otherTransportIsOfflineAndSendsNothing() {
        // With only Bluetooth as the transport, the call is expected to fail with OfflineError and
        // the server to receive no request.
        network(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertTrue((call() as Either.Left).a is Failure.OfflineError)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun notPrimaryDeviceIsSignalled() {
        // A 403 with code 14012 and the message "Device is not primary" gives PrimaryDeviceError.
        // Once the main looper runs, booleanEvent reads true.
        val f = failure(403, """{"statusCode":403,"errorCode":14012,"message":"Device is not primary"}""")
        assertTrue(f is Failure.PrimaryDeviceError)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, states.booleanEvent.value)
    }

    @Test
    fun credentialsMessageWinsOverCode() {
        // The same 403 and 14012 with the message "Authentication failed" give BAD_CREDENTIALS
        // instead, so the message decides before the code.
        val f = failure(403, """{"statusCode":403,"errorCode":14012,"message":"Authentication failed"}""")
        assertEquals(LC3ErrorType.BAD_CREDENTIALS, (f as Failure.Lc3DerivedError).error)
        assertTrue(f !is Failure.SyncError)
    }

    @Test
    fun incompatibleVersionNeedsReasonCode() {
        // Code 15001 with a details.reasonCode becomes a usage blocker whose type is also posted
        // to blockerTypeEvent. Without reasonCode the same code is a plain Lc3ServerError with
        // errorCode 15001 and a parsed statusCode of 400.
        val blocker = failure(400, """{"statusCode":400,"errorCode":15001,"details":{"reasonCode":"1"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((blocker as Failure.Lc3UsageBlockerError).error, states.blockerTypeEvent.value)

        val plain = failure(400, """{"statusCode":400,"errorCode":15001,"message":"Incompatible"}""")
        assertEquals(15001, (plain as Failure.Lc3ServerError).errorCode)
        assertEquals(400, plain.lc3Error!!.statusCode)
    }

    @Test
    fun unauthorizedMessageIsUnauthorized() {
        // Code 11006 with the message "User is unauthorized" maps to UnauthorizedError.
        val f = failure(403, """{"statusCode":403,"errorCode":11006,"message":"User is unauthorized"}""")
        assertTrue(f is Failure.UnauthorizedError)
    }

    @Test
    fun plainHttpErrorsByStatus() {
        // Bodies that are not error JSON fall back to the status code: 401 is BAD_CREDENTIALS, 404
        // is an Lc3ServerError with errorCode 404 and no parsed error, and 500 with HTML is
        // GenericError.
        assertEquals(LC3ErrorType.BAD_CREDENTIALS, (failure(401, "denied") as Failure.Lc3DerivedError).error)
        val notFound = failure(404, "") as Failure.Lc3ServerError
        assertEquals(404, notFound.errorCode)
        assertNull(notFound.lc3Error)
        assertTrue(failure(500, "<html>oops</html>") is Failure.GenericError)
    }
}

/*
 * Runs LCConditionsImpl.getConditions through the retry handling in LCBaseImpl against one
 * MockWebServer. The server answers requests in the order the responses were queued. Both the
 * conditions and authorization services point at it, so takeRequest shows the call order. A 401,
 * or a 400 with the code these tests use, triggers /authorize with the Okta token, stores the new
 * LC3 token and retries. Other errors are parsed into LCError without a retry. After four
 * reauthorize cycles the fifth 401 ends the call and clears the session.
 */
package com.priveren.ddcs.lillycloud

import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.implementation.LCConditionsImpl
import com.priveren.ddcs.lillycloud.models.LCError
import com.priveren.ddcs.lillycloud.models.LCErrorDomain
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.priveren.ddcs.lillycloud.services.conditions.LCConditionsService
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The retry handler every cloud call runs through: which errors re-authorize, how often it retries,
 * and what the caller gets. Real Retrofit services on a MockWebServer at 127.0.0.1.
 */
class LCBaseKtTest {

    private val server = MockWebServer()
    private lateinit var conditions: LCConditionsImpl

    @Before
    fun setUp() {
        server.start()
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val interceptor = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420",
            "okta", "en-US", null, null)
        // Both services share the server, so /conditions and /authorize requests draw from one
        // response queue.
        LCConditionsService.init<LCConditionsService>(url, interceptor, emptyArray())
        LCAuthorizationService.init<LCAuthorizationService>(url, interceptor, emptyArray())
        // A session client that cannot refresh: every Okta call fails.
        val okta = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncAuthClient::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as SyncAuthClient
        conditions = LCConditionsImpl(LCBaseImpl(okta))
        // LillyCloud.authStore is shared global state, so each test replaces it with a fresh
        // store.
        LillyCloud.authStore = AuthStore.init()
        LillyCloud.authStore.oktaAccessToken = "okta-token"
        // No LC3 token yet, so the first retry must get one from /authorize.
        LillyCloud.authStore.lc3AuthToken = null
    }

    @After
    fun tearDown() = server.shutdown()

    private fun respond(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Returns the error the call delivers, or null when it succeeds.
     */
    private fun error(): Throwable? {
        var error: Throwable? = null
        conditions.getConditions().blockingSubscribe({}, { error = it })
        return error
    }

    @Test
    fun unauthorizedReauthorizesAndRetries() {
        respond(401, "")
        // The /authorize answer whose jwt becomes the new LC3 token.
        respond(200, """{"jwt":"lc3-token"}""")
        respond(200, """{"results":[]}""")
        val results = conditions.getConditions().blockingFirst()
        assertEquals(0, results.results!!.size)
        assertEquals("/conditions", server.takeRequest().path)
        val authorize = server.takeRequest()
        assertEquals("/authorize", authorize.path)
        // /authorize sends the Okta token with the OAuth scheme; the retried call then uses Bearer
        // with the LC3 token.
        assertEquals("OAuth okta-token", authorize.getHeader("Authorization"))
        assertEquals("Bearer lc3-token", server.takeRequest().getHeader("Authorization"))
        assertEquals("lc3-token", LillyCloud.authStore.lc3AuthToken)
    }

    @Test
    fun plainErrorIsParsedAndNotRetried() {
        respond(403, """{"statusCode":403,"errorCode":11006,"message":"No permission"}""")
        val e = error() as LCError
        assertEquals(LCErrorDomain.LC3, e.lcErrorDomain)
        assertEquals(11006, e.errorCode)
        assertEquals("No permission", e.message)
        // One request shows that a 403 carrying an error body is passed on without reauthorizing.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun failedReauthDeliversOriginalError() {
        // The first answer makes the handler send a second request. That request gets a 401, and
        // the caller then receives the first error, code 10024, rather than the later 401.
        respond(400, """{"statusCode":400,"errorCode":10024,"message":"JWT expired"}""")
        respond(401, "")
        val e = error() as LCError
        assertEquals(10024, e.errorCode)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun retriesStopAfterFourAndClearTheSession() {
        repeat(4) {
            respond(401, "")
            respond(200, """{"jwt":"lc3-token"}""")
        }
        respond(401, "")
        assertTrue(error() is retrofit2.HttpException)
        // 9 = four rounds of (401 + /authorize) plus the final 401, which is not retried.
        assertEquals(9, server.requestCount)
        // Giving up also clears the Okta token from the shared store.
        assertNull(LillyCloud.authStore.oktaAccessToken)
    }
}

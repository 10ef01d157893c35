/*
 * Checks LCUserImpl.updateProfile through a MockWebServer. Only non-null arguments reach the JSON
 * body, with the workflow from the constructor added. A 401 on the profile call triggers
 * /authorize and one retry. Both outcomes end as true. Okta and authentication clients are proxies
 * that throw on any call, so every step must go through the mock server.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.AuthStore
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import java.lang.reflect.Proxy
import java.time.LocalDate
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Profile updates sent to the cloud (MockWebServer, 127.0.0.1): only given fields, and the Completable retry path. */
class LCUserImplTest {

    private val server = MockWebServer()
    private lateinit var users: LCUserImpl

    /**
     * reified needs the inline function, and supplies T::class.java for the proxy interface.
     */
    private inline fun <reified T> failing(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    @Before
    fun setUp() {
        server.start()
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val interceptor = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null)
        LCUserService.init<LCUserService>(url, interceptor, emptyArray())
        LCAuthorizationService.init<LCAuthorizationService>(url, interceptor, emptyArray())
        LillyCloud.authStore = AuthStore.init()
        // The Okta token /authorize exchanges for an LC3 token in the retry test.
        LillyCloud.authStore.oktaAccessToken = "okta-token"
        val okta = failing<SyncAuthClient>()
        val base = LCBaseImpl(okta)
        // The same failing Okta client and LCBaseImpl are shared by the user and authentication
        // impls, so both use one retry path.
        users = LCUserImpl("en-US", "signup-flow", base, LCAuthenticationImpl(okta, failing<AuthenticationClient>(), base))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun onlyGivenFieldsAreSentWithTheWorkflow() {
        // 204 has no body, yet updateProfile still emits true.
        server.enqueue(MockResponse().setResponseCode(204))
        // "Lee" lands in name.family, and the LocalDate is written as an ISO date string.
        assertTrue(users.updateProfile(null, "Lee", null, null, LocalDate.of(1980, 2, 3), null).blockingFirst())
        val sent = server.takeRequest()
        assertEquals("/user/profile", sent.path)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("Lee", body["name"].asJsonObject["family"].asString)
        // A null given name is left out entirely, not sent as JSON null.
        assertFalse(body["name"].asJsonObject.has("given"))
        assertEquals("1980-02-03", body["birthDate"].asString)
        // The workflow comes from the constructor, not from updateProfile's arguments.
        assertEquals("signup-flow", body["workflow"].asString)
        assertFalse(body.has("email"))
    }

    @Test
    fun expiredSessionIsReauthorizedAndRetried() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"jwt":"lc3-new"}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(users.updateProfile("Pat", null, null, null, null, null).blockingFirst())
        // The profile call, then reauthorization, then the same call again, with no other
        // requests.
        assertEquals(listOf("/user/profile", "/authorize", "/user/profile"), List(3) { server.takeRequest().path })
    }
}

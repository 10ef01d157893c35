package com.priveren.vc.nonsamd.repository.hipaa

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.CSPV2DocusignService
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.user.UserRepository
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The signing link for the HIPAA authorization, asked of the CSP service (MockWebServer on 127.0.0.1) for the stored user. */
@RunWith(RobolectricTestRunner::class)
class HipaaRepositoryImplTest {

    private val server = MockWebServer()
    /**
     * This is a var so that a test can set it to null before calling. The proxy reads it afresh on
     * every getUser call.
     */
    private var user: UserEntity? = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
        email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3))
    private lateinit var repo: HipaaRepositoryImpl

    /**
     * Each call passes only the method's name to answer, and whatever answer returns becomes the
     * result of the call. This lets one proxy answer some methods and throw on all the others.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The base URL ends in /csp/, so the request path checked below begins with /csp/.
        CSPV2DocusignService.init<CSPV2DocusignService>(server.url("/csp/").newBuilder().host("127.0.0.1").build().toString(),
            HeaderInterceptor(cspTrackingId = null, cspSource = null))
        val okta = proxy<SyncAuthClient> { throw UnsupportedOperationException(it) }
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient> { throw UnsupportedOperationException(it) }, LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        // Only getUser is asked of the user repository here.
        val users = proxy<UserRepository> { if (it == "getUser") user else throw UnsupportedOperationException(it) }
        repo = HipaaRepositoryImpl(LillyCloudRepository(cloud, context, ObservableStates()), users)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Every test uses the same envelope id, return URL and brand program, and the body checks
     * below compare against these values.
     */
    private fun signingUrl() = runBlocking { repo.generateSigningURL("env-9", "app://signed", CSPBrandProgram.IXEKIZUMAB_US) }

    @Test
    fun signingViewIsAskedForTheStoredUser() {
        server.enqueue(MockResponse().setBody("""{"url":"https://sign.example.org/v/9"}"""))
        assertEquals("https://sign.example.org/v/9", signingUrl())
        val sent = server.takeRequest()
        assertEquals("/csp/docusign/signed-document/url", sent.path)
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("env-9", body["envelopeId"].asString)
        // recipientidentifier names email as the kind of identifier, and recipid then carries the
        // stored user's email.
        assertEquals("email", body["recipientidentifier"].asString)
        assertEquals("pat@example.org", body["recipid"].asString)
        // recipname is the first and last names from the stored user, joined by a single space.
        assertEquals("Pat Lee", body["recipname"].asString)
        // returnRecipientID is always sent as the string 1, independent of the user.
        assertEquals("1", body["returnRecipientID"].asString)
        assertEquals("app://signed", body["returnURL"].asString)
        // The brand program goes into the body as its display name, not as the enum constant.
        assertEquals("Ixekizumab US", body["brandProgram"].asString)
    }

    @Test
    fun noStoredUserSendsNothing() {
        // When getUser gives null, the repository returns null before it makes any request, so
        // requestCount stays 0.
        user = null
        assertNull(signingUrl())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun serviceErrorGivesNoLink() {
        // A 500 answer with an error body makes generateSigningURL return null, and no exception
        // reaches the test.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":{"status":"500","title":"Down"}}"""))
        assertNull(signingUrl())
    }
}

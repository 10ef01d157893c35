/*
 * Sends one CSPV2DocusignImpl.retrieveSignedDocumentUrl request through a HeaderInterceptor built
 * without a tracking id or source. It checks the headers the interceptor adds in their place.
 * Authorization uses Bearer with the Okta token from the shared auth store, the source header
 * defaults to "lillyplus", and the tracking id header equals HeaderInterceptor.TRACKING_ID. The
 * request path, method and JSON body are checked too.
 */
package com.priveren.ddcs.lillycloud.services

import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.AuthStore
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.implementation.CSPV2DocusignImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.services.csp.CSPV2DocusignService
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Headers every CSP (Mulesoft) call carries, as the app builds the interceptor (no tracking id or source given);
 * a real service on a MockWebServer at 127.0.0.1. The client (and so its interceptor) is built once per process.
 */
class HeaderInterceptorTest {

    private val server = MockWebServer()
    /**
     * The first argument is sent as envelopeId, as the body check in the test shows.
     */
    private val request = CSPEnvelopeViewRecipientsRequest("env-1", "rid", "1", "Pat", CSPBrandProgram.IXEKIZUMAB_US,
        "app://done", "1")

    @Before
    fun setUp() {
        server.start()
        LillyCloud.authStore = AuthStore.init()
        // CSP calls carry the Okta token itself, not an LC3 token.
        LillyCloud.authStore.oktaAccessToken = "okta-token"
    }

    @After
    fun tearDown() = server.shutdown()

    private fun send(interceptor: HeaderInterceptor): okhttp3.mockwebserver.RecordedRequest {
        // The base URL ends in /csp/v2/, so the service's relative path is appended to it.
        val base = server.url("/csp/v2/").newBuilder().host("127.0.0.1").build().toString()
        CSPV2DocusignService.init<CSPV2DocusignService>(base, interceptor)
        val okta = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncAuthClient::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as SyncAuthClient
        // The call reads the url field of this answer into response.url.
        server.enqueue(MockResponse().setBody("""{"url":"https://sign.example.org/v/1"}"""))
        val response = CSPV2DocusignImpl(LCBaseImpl(okta)).retrieveSignedDocumentUrl(request).blockingFirst()
        assertEquals("https://sign.example.org/v/1", response.url)
        return server.takeRequest()
    }

    @Test
    fun defaultsOnACspCall() {
        // Both values left null, so the interceptor must fall back to its defaults.
        val sent = send(HeaderInterceptor(cspTrackingId = null, cspSource = null))
        assertEquals("/csp/v2/docusign/signed-document/url", sent.path)
        assertEquals("POST", sent.method)
        assertEquals("Bearer okta-token", sent.getHeader("Authorization"))
        assertEquals("lillyplus", sent.getHeader("X-CSP-DHISP-Source"))
        // The null tracking id is replaced by the class's fixed constant.
        assertEquals(HeaderInterceptor.TRACKING_ID, sent.getHeader("X-CSP-DHISP-TrackingId"))
        assertEquals("env-1", com.google.gson.JsonParser.parseString(sent.body.readUtf8()).asJsonObject["envelopeId"].asString)
    }
}

/*
 * Checks that LCMedicationAdministrationImpl moves supporting information as nested JSON. When
 * creating, the typed parsedSupportingInformation is written under "supportingInformation", and
 * the id from the response is returned. When fetching, each record's supportingInformation is
 * parsed into SupportingInformation and left null when absent. The caller's predicate then drops
 * records, keeping the server's order. The date range goes out as start/endEffectiveDateTime query
 * parameters with orderBy and sort.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.google.gson.JsonParser
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.AuthStore
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationadministration.LCMedicationAdministrationService
import com.priveren.ddcs.lillycloud.services.medicationadministration.MedicationAdministrationService
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** Logged doses sent to and read from the cloud (MockWebServer, 127.0.0.1): supporting information travels as raw JSON. */
class LCMedicationAdministrationImplTest {

    private val server = MockWebServer()
    private lateinit var impl: LCMedicationAdministrationImpl<SupportingInformation>

    @Before
    fun setUp() {
        server.start()
        // Points the service at the mock server; only this service is set up, so the tests expect
        // no /authorize call.
        LCMedicationAdministrationService.init<MedicationAdministrationService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncAuthClient::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as SyncAuthClient
        // A fresh shared auth store, so tokens left by other tests do not leak into these
        // requests.
        LillyCloud.authStore = AuthStore.init()
        // The class object is passed because the generic type is erased at runtime, and parsing
        // needs the concrete class.
        impl = LCMedicationAdministrationImpl(SupportingInformation::class.java, LCBaseImpl(okta))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loggedDoseCarriesItsInformationAsJson() {
        // The create call returns this id.
        server.enqueue(MockResponse().setBody("""{"id":"ma-1"}"""))
        // Only the typed form is set; the impl must serialize it into the request body itself.
        val dose = LC3MedicationAdministration<SupportingInformation>(logBookEntryId = "log-1",
            parsedSupportingInformation = SupportingInformation(doseLogType = "auto", deviceSerialNumber = "SN1"))
        assertEquals("ma-1", impl.createMedicationAdministration(dose).blockingFirst())
        val sent = server.takeRequest()
        assertEquals("/medication-administrations", sent.path)
        // supportingInformation is read as a JSON object, so it must arrive nested, not as a
        // quoted string.
        val info = JsonParser.parseString(sent.body.readUtf8()).asJsonObject["supportingInformation"].asJsonObject
        assertEquals("auto", info["doseLogType"].asString)
        assertEquals("SN1", info["deviceSerialNumber"].asString)
    }

    @Test
    fun fetchedDosesAreParsedAndFiltered() {
        // Three records: "a" to be filtered out, "b" with information to parse and "c" with none.
        server.enqueue(MockResponse().setBody("""{"results":[
            {"id":"a","supportingInformation":{"doseLogType":"manual","userConfirmed":true}},
            {"id":"b","supportingInformation":{"doseLogType":"auto","deviceSerialNumber":"SN2"}},
            {"id":"c"}]}"""))
        // The last argument is the filter; it runs after parsing and here drops record "a".
        val response = impl.getMedicationAdministrations(10, 1, true, "2026-01-01T00:00:00Z", "2026-02-01T00:00:00Z",
            null, null, null, false) { it.id != "a" }.blockingFirst()
        // "a" is gone and "b" and "c" keep the server's order.
        assertEquals(listOf("b", "c"), response.results!!.map { it.id })
        assertEquals("SN2", response.results!![0].parsedSupportingInformation!!.deviceSerialNumber)
        // A record without supportingInformation gets null rather than an empty object.
        assertNull(response.results!![1].parsedSupportingInformation)
        val url = server.takeRequest().requestUrl!!
        assertEquals("2026-01-01T00:00:00Z", url.queryParameter("startEffectiveDateTime"))
        assertEquals("2026-02-01T00:00:00Z", url.queryParameter("endEffectiveDateTime"))
        // With these arguments the request orders by effectiveDateTime, newest first.
        assertEquals("effectiveDateTime", url.queryParameter("orderBy"))
        assertEquals("DESC", url.queryParameter("sort"))
    }
}

/*
 * Sends a repository request for logged doses through the cloud client stack to a MockWebServer
 * and inspects the query the server receives. The medication administration service is pointed at
 * the server before the client is built, and the active network is made to report Wi-Fi. The
 * authentication clients are proxies that throw on any call. The test shows that a window given
 * newest first reaches the server with its bounds in oldest-first order.
 */
package app.lc3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationadministration.LCMedicationAdministrationService
import com.priveren.ddcs.lillycloud.services.medicationadministration.MedicationAdministrationService
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The logged doses of a date window, asked of the cloud (MockWebServer on 127.0.0.1) through the repository. */
@RunWith(RobolectricTestRunner::class)
class LillyCloudRepositoryTest {

    /**
     * JUnit creates one instance per test method, so each test has its own server.
     */
    private val server = MockWebServer()
    private lateinit var repo: LillyCloudRepository

    /**
     * Builds an implementation of interface T whose every method throws
     * UnsupportedOperationException carrying the method's name. Any unexpected call from the code
     * under test therefore fails with that name.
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
        // The active network's capabilities get a Wi-Fi transport, so code that checks the network
        // finds a connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The base URL is rebuilt with the literal loopback address instead of a host name, and
        // the header values are fixed strings.
        LCMedicationAdministrationService.init<MedicationAdministrationService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        // The cloud client is built over the throwing proxies and the Observation,
        // SupportingInformation and AppConfiguration classes.
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        repo = LillyCloudRepository(cloud, context, ObservableStates())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun dateWindowGoingBackIsSentOldestFirst() {
        // An empty result list is enough, because only the outgoing request is checked.
        server.enqueue(MockResponse().setBody("""{"results":[]}"""))
        // The app's callers go back from their start (now) to their end (months before).
        runBlocking {
            repo.getMedicationAdministrations(startEffectiveDateTime = "2026-02-01T00:00:00Z",
                endEffectiveDateTime = "2026-01-01T00:00:00Z")
        }
        // takeRequest returns the request the repository sent; its URL carries the window as query
        // parameters.
        val url = server.takeRequest().requestUrl!!
        // The later instant, passed as startEffectiveDateTime, arrives as endEffectiveDateTime,
        // and the earlier instant arrives as the start.
        assertEquals("2026-01-01T00:00:00Z", url.queryParameter("startEffectiveDateTime"))
        assertEquals("2026-02-01T00:00:00Z", url.queryParameter("endEffectiveDateTime"))
    }
}

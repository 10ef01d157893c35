/*
 * Connects LogbookReportVM to the real HcpRepositoryImpl, cloud repository and HCP service, with a
 * MockWebServer as the backend and an in-memory Room database. The only fakes are two auth clients
 * that throw when touched. setUp must run in full before the test: the network is reported as
 * Wi-Fi, the HCP service points at the server, and the config with its program and report key is
 * stored and selected. The test enqueues one response per request, in the order the view model
 * sends them: the creation first, then the list.
 */
package hcpreport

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
import com.priveren.ddcs.lillycloud.services.HCP.HCPService
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.ui.logbookreport.LogbookReportConfigurator
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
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
import jobs.idleUntil

/** Logbook (HCP) reports: created in the cloud (MockWebServer on 127.0.0.1), listed, stored, and counted for the day. */
@RunWith(RobolectricTestRunner::class)
class HcpRepositoryImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var vm: LogbookReportVM

    /**
     * A dynamic proxy of interface T whose every method throws with the method's name, so any auth
     * call the flow makes fails the test instead of passing quietly.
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
        // The active network gets Wi-Fi transport capabilities; without a transport, code that
        // inspects the capabilities sees no connection.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        HCPService.init<HCPService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        // allowMainThreadQueries lets the test read the DAOs with runBlocking on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "configurations":{"component":{"dateFormat":{"monthDateFormat":"MMM d"}}},
            "programs":[{"id":"p1","reportKey":"rk-1"}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Selects p1, whose reportKey rk-1 is what the creation request must carry.
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        vm = LogbookReportVM(LogbookReportConfigurator(configManager, preferences), ImageAssetManager(context),
            HcpRepositoryImpl(cloud, db.hcpReportDao()), Dispatchers.IO, LogbookReportFileStore(context))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun aCreatedReportIsSentThenListedStoredAndCountedForToday() {
        // A 201 with no body answers the creation; the list response is enqueued only later, after
        // this request has been taken.
        server.enqueue(MockResponse().setResponseCode(201))
        vm.createHcpReport()
        idleUntil("no answer to the creation") { vm.createSuccess.value != null }
        assertEquals(true, vm.createSuccess.value)
        val sent = server.takeRequest()
        assertEquals("POST /v1/reports", "${sent.method} ${sent.path}")
        // The body carries only the configured report key and version 1.0.
        assertEquals("""{"reportKey":"rk-1","reportVersion":"1.0"}""", sent.body.readUtf8())

        val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        // Truncated to milliseconds so the formatted string parses back to exactly the epoch
        // millis compared below.
        val nowInstant = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        val now = utc.format(nowInstant)
        val earlier = utc.format(nowInstant.minus(3, ChronoUnit.DAYS))
        // Two reports: r1 was requested now and is pending, r0 was requested three days ago and is
        // ready.
        server.enqueue(MockResponse().setBody("""{"reports":[
            {"id":"r1","reportKey":"rk-1","reportVersion":"1.0","startDate":"$earlier","endDate":"$now","requestedDate":"$now","status":"pending"},
            {"id":"r0","reportKey":"rk-1","reportVersion":"1.0","startDate":"$earlier","endDate":"$earlier","requestedDate":"$earlier","status":"ready"}]}"""))
        vm.prepareHcpReportList()
        // Requiring dialogVisible false as well as items means loading has finished, not just that
        // items have appeared.
        idleUntil("the report list was not loaded") { vm.reportItems.value != null && vm.dialogVisible.value == false }

        // The list keeps the server's order.
        assertEquals(listOf("r1", "r0"), vm.reportItems.value!!.map { it.id })
        val stored = runBlocking { db.hcpReportDao().getReportById("r1") }!!
        assertEquals(nowInstant.toEpochMilli(), stored.requestedDate)
        assertEquals("pending", stored.reportStatus)
        assertEquals("ready", runBlocking { db.hcpReportDao().getReportById("r0") }!!.reportStatus)
        // The count is 1 because only r1 was requested today; r0's requested date is three days
        // back.
        assertEquals(1, vm.reportCount.value)
    }
}

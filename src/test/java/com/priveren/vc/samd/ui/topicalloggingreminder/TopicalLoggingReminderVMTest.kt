/*
 * Checks TopicalLoggingReminderVM against a real AppSettingsRepository over an in-memory Room
 * database, with the cloud client's HTTP calls sent to a local MockWebServer. setUp starts the
 * server, makes the Robolectric ConnectivityManager report Wi-Fi on the active network, points
 * LCApplicationService at the server and builds the cloud client with auth clients that throw on
 * any call. Each test stores an AppSettings row, calls initialize and polls until
 * notificationEnabled holds the expected value, which marks the load as done. tearDown closes the
 * database and shuts the server down.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import jobs.idleUntil

/**
 * The topical-logging reminder switch: it shows on only while both the app's and the topical notifications are on,
 * and a tap stores and sends the topical setting (MockWebServer on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
class TopicalLoggingReminderVMTest {

    /**
     * A new server per test instance; it is started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var settings: AppSettingsRepository
    private lateinit var vm: TopicalLoggingReminderVM

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with a Wi-Fi transport set on the active network, so code that inspects the
        // active network's capabilities sees a Wi-Fi connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCApplicationService.init<LCApplicationService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        // The dispatcher is replaced after construction and before initialize, so every coroutine
        // the view model launches runs on the calling thread.
        vm = TopicalLoggingReminderVM(TopicalLoggingReminderConfigurator(configManager, ImageAssetManager(context)), settings)
        // The app's component hands every view model its dispatcher.
        vm.dispatcher = Dispatchers.Unconfined
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Inserts one settings row with both flags; runBlocking is needed because the insert suspends,
     * and the first test relies on the second call's values being the ones read back.
     */
    private fun store(app: Boolean, topical: Boolean) = runBlocking {
        db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = app,
            isTopicalsNotificationEnabled = topical)))
    }

    @Test
    fun theSwitchShowsOnOnlyWhileTheAppsNotificationsAreOnToo() {
        store(app = false, topical = true)
        vm.initialize()
        // Comparing with false, not just reading the value, lets a still-empty LiveData count as
        // not loaded yet.
        idleUntil("the switches were not loaded") { vm.notificationEnabled.value == false }
        // App notifications off keep the switch off even though the topical flag is on.
        assertEquals(false, vm.toggleState.value)

        store(app = true, topical = true)
        // A second initialize reloads the switches from the row just stored.
        vm.initialize()
        idleUntil("the switches were not loaded") { vm.notificationEnabled.value == true }
        // With both flags on, the switch shows on.
        assertEquals(true, vm.toggleState.value)
    }

    @Test
    fun aTapStoresAndSendsTheTopicalSetting() {
        store(app = true, topical = false)
        // Queues one empty success so the request the save sends gets an answer.
        server.enqueue(MockResponse().setResponseCode(204))
        vm.initialize()
        idleUntil("the switches were not loaded") { vm.notificationEnabled.value == true }

        // What TopicalLoggingReminderActivity does on the switch's tap: flip the switch, then save it.
        vm.toggleState.value = !vm.toggleState.value
        vm.updateTopicalNotificationStatus()
        // Waits both for the loading flag to clear and for the server to see a request, as either
        // can come first.
        idleUntil("the switch was not saved") { !vm.loading.get() && server.requestCount > 0 }

        // The flipped value was stored locally: false became true.
        assertTrue(runBlocking { settings.getAppSettings() }!!.isTopicalsNotificationEnabled)
        // Parsing and re-serialising the body drops its whitespace, so the substring check below
        // does not depend on formatting.
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).toString()
        // The flag is expected as the quoted string "true", not a JSON boolean; the body is the
        // failure message, to show what was sent.
        assertTrue(sent, sent.contains("\"isTopicalsNotificationEnabled\":\"true\""))
    }
}

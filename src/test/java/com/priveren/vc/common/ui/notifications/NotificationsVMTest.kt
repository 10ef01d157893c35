package com.priveren.vc.common.ui.notifications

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
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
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

/** The notification preference toggle: stored in the app settings and sent to the cloud (MockWebServer on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class NotificationsVMTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var settings: AppSettingsRepository
    private lateinit var vm: NotificationsVM

    /**
     * Every method of the returned T throws UnsupportedOperationException with its name, so
     * reaching the auth clients fails the test.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Gives the active network Wi-Fi capabilities; ApiCallExecutorTest shows that another
        // transport makes a call fail offline without sending a request.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCApplicationService.init<LCApplicationService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        vm = NotificationsVM(NotificationConfigurator(ConfigManager(Gson(), db.appSettingsDao(), preferences)),
            settings, ImageAssetManager(context), Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun togglingAnItemStoresTheFlippedChoiceAndSendsIt() {
        // Exactly one response is queued, a 204 with no body, for the single PUT the toggle sends.
        server.enqueue(MockResponse().setResponseCode(204))
        // The item starts enabled, so the flipped choice is false, which is what the request body
        // and the store are checked for.
        val item = NotificationItem("app", "Reminders", null, true, isNotificationEnabled = true)

        vm.updateNotificationItem(item)

        // takeRequest blocks until the request arrives at the server.
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/app-settings", request.path)
        assertTrue(request.body.readUtf8().contains("false"))
        // The answer comes back on OkHttp's thread: wait for the posted item before reading the store.
        val deadline = System.currentTimeMillis() + 5_000
        // This loop ends either when the item is posted or after 5000 ms; in the second case the
        // assertions below still run and fail if the store was not updated.
        while (vm.selectedItemLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The stored choice is expected to be false, and the settings row is expected to be marked
        // synced after the 204.
        assertEquals(false, runBlocking { settings.isAppNotificationEnabled() })
        assertEquals(true, runBlocking { settings.getAppSettings() }!!.isSynced)
    }
}

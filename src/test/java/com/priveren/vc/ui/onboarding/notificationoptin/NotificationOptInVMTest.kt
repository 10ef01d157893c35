/*
 * One test runs a notification refusal through the real settings path. `NotificationOptInVM` calls
 * `AppSettingsRepository`, which writes an in-memory Room database and sends the settings through
 * the cloud client to a local MockWebServer. Setup must come first: the network capabilities, the
 * service base URL, the client, the repository, then the queued response. After the save call, the
 * test idles the main looper until `choiceSaved` has a value. It then checks the view model's
 * state, the stored row and the request body.
 */
package com.priveren.vc.ui.onboarding.notificationoptin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The registration's notification opt-in: a refusal is stored with the step marked done, and sent to the cloud (MockWebServer on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class NotificationOptInVMTest {

    /**
     * Builds an instance of interface `T` whose every method throws
     * `UnsupportedOperationException` naming the method. Any call into the auth clients on this
     * path therefore fails at once instead of returning a default.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun aRefusalIsStoredAndSentWithTheStepDone() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network is made to report Wi-Fi transport before any request is made.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The service's base URL keeps the server's port but has its host set to 127.0.0.1.
        LCApplicationService.init<LCApplicationService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
        val vm = NotificationOptInVM(settings)
        // With `Unconfined`, the view model's coroutine starts on the calling thread instead of a
        // background pool.
        vm.dispatcher = Dispatchers.Unconfined
        // One 204 reply, with no body, is queued for the settings request.
        server.enqueue(MockResponse().setResponseCode(204))

        vm.saveNotificationChoice(false)
        // The loop polls for up to 5000 ms, idling the main looper so posted value updates run. On
        // timeout, `check` throws `IllegalStateException` with the message shown.
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.choiceSaved.value == null) {
            check(System.currentTimeMillis() < deadline) { "the choice was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(false, vm.choiceSaved.value)
        // Loading must be off again once the choice is saved.
        assertFalse(vm.loading.get())
        val stored = runBlocking { settings.getAppSettings() }!!
        assertEquals(false, stored.isAppNotificationEnabled)
        // A refusal still marks the notifications step of onboarding complete.
        assertEquals(true, stored.isNotificationsOnboardingComplete)
        // `takeRequest` returns the first recorded request. Parsing and reprinting its body gives
        // compact JSON, so the `contains` checks below do not depend on spacing.
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).toString()
        // Both flags are sent as the JSON strings "false" and "true", not as booleans.
        assertEquals(true, sent.contains("\"isAppNotificationEnabled\":\"false\""))
        assertEquals(true, sent.contains("\"isNotificationsOnboardingComplete\":\"true\""))
        db.close()
        server.shutdown()
    }
}

/*
 * Drives the symptom-logging reminder view model end to end against an in-memory Room database and
 * a local MockWebServer that stands in for the cloud, while Robolectric supplies the Android
 * context and a shadowed Wi-Fi connection. The stored settings are seeded with app notifications
 * on and the symptom reminder off. The test waits for the view model to publish both switches,
 * toggles the reminder, and waits for the loading flag to clear. It then checks the stored row and
 * the JSON body the server received.
 */
package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The symptom-logging reminder switch: turning it on is stored and sent to the cloud (MockWebServer on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class SymptomsLoggingReminderVMTest {

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun switchingTheReminderOnIsStoredAndSent() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Giving the active network a Wi-Fi transport makes connectivity checks in the code under
        // test see the device as online, so the settings update is sent rather than skipped.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCApplicationService.init<LCApplicationService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        // One auth proxy is shared by the cloud client and LCBaseImpl, and any call on it throws.
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        // allowMainThreadQueries lets the test read and write Room directly from the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The wait loop below ends only once the view model reflects exactly these two seeded
        // flags.
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true, isSymptomNotificationEnabled = false))) }
        val settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        // Dispatchers.Unconfined runs the view model's coroutines on the calling thread until
        // their first suspension.
        val vm = SymptomsLoggingReminderVM(SymptomsLoggingConfigurator(configManager), settings, ImageAssetManager(context),
            Dispatchers.Unconfined)
        // This must be queued before the toggle, because MockWebServer answers requests strictly
        // in enqueue order. The 204 answers the settings sync.
        server.enqueue(MockResponse().setResponseCode(204))

        // The screen loads the stored switches first (Room answers off the main thread).
        vm.getNotificationStatus()
        // Polls for up to five seconds, idling the main looper each round so that posted LiveData
        // values are delivered. The loop exits once reminder data reads true and push data reads
        // false, matching the seeded row.
        val loaded = System.currentTimeMillis() + 5_000
        while (vm.getReminderEnabledData().value != true || vm.getPushEnabledData().value != false) {
            check(System.currentTimeMillis() < loaded) { "the switches were not loaded" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // loading stays set while the update is saved, so the next loop waits for it to clear.
        vm.updatePushNotification()
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.loading.get()) {
            check(System.currentTimeMillis() < deadline) { "the switch was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Both flags must be true afterwards: the symptom reminder was switched on, and the app
        // notification flag must survive the update.
        val stored = runBlocking { settings.getAppSettings() }!!
        assertTrue(stored.isSymptomNotificationEnabled)
        assertTrue(stored.isAppNotificationEnabled)
        // Parsing and re-serialising with Gson removes whitespace, so the substring check does not
        // depend on how the sender formatted its JSON. The flag is expected as the string "true",
        // not a JSON boolean.
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).toString()
        assertTrue(sent, sent.contains("\"isSymptomNotificationEnabled\":\"true\""))
        db.close()
        server.shutdown()
    }
}

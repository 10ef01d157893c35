/*
 * Checks that setEventOnboardingFromApp builds a registration event, posts it through the user
 * service to a MockWebServer, and stores it only when the server accepts it. The database, cloud
 * repository and user service are real. The dosage and study code repositories throw on any call,
 * so the registration path must not touch them. A 201 response leads to a stored event; a 400
 * leads to none.
 */
package com.priveren.vc.common.repository.userEvents

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.studycode.StudyCodeRepository
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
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

/** The registration event: sent to the cloud (MockWebServer on 127.0.0.1) and recorded locally only once accepted. */
@RunWith(RobolectricTestRunner::class)
class UserEventsRepositoryImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repo: UserEventsRepositoryImpl

    /**
     * Implements an interface by throwing on every call, naming the method in the exception.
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
        // Gives the active network Wi-Fi capabilities, so code that checks connectivity finds a
        // network.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The user service's base URL is the mock server with its host rewritten to loopback; its
        // header values are fixed for the test.
        LCUserService.init<LCUserService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The events and conditions DAOs share the one in-memory database.
        repo = UserEventsRepositoryImpl(LillyCloudRepository(cloud, context, ObservableStates()), db.userEventsDao(),
            db.conditionsDao(), proxy<DosageRepository>(), proxy<StudyCodeRepository>())
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun theRegistrationEventIsSentAndRecordedOnceAccepted() {
        // The accepted event comes back with an id in the body.
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"id":"ev-1"}"""))

        runBlocking { repo.setEventOnboardingFromApp() }

        val sent = server.takeRequest()
        assertEquals("POST /user/events", "${sent.method} ${sent.path}")
        // The body is parsed as JSON, so field order and spacing do not matter.
        val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("analytics", body["category"].asString)
        assertEquals("registration", body["eventType"].asString)
        // registrationSource sits inside the eventValue object.
        assertEquals("ltapp", body["eventValue"].asJsonObject["registrationSource"].asString)
        val stored = runBlocking { db.userEventsDao().getAnalyticsEvent(UserEventType.KEY_EVENT_REGISTRATION) }
        // The stored row is read back by the registration event type and keeps the same source.
        assertEquals("ltapp", stored?.eventValue?.registrationSource)
    }

    @Test
    fun aRefusedRegistrationEventIsNotRecorded() {
        // Only a 400 is queued, so the single POST is refused.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))

        runBlocking { repo.setEventOnboardingFromApp() }

        // No row is stored for a refused event.
        assertNull(runBlocking { db.userEventsDao().getAnalyticsEvent(UserEventType.KEY_EVENT_REGISTRATION) })
    }
}

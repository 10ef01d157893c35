/*
 * Runs DeleteAccountVM against a MockWebServer that serves both the user and authorization
 * services. The set-up holds a stored user, a selected program and a logged-in address in
 * preferences. deleteAccount posts the delete-account event, then on success calls /authorize, and
 * only then clears the stored user and the logged-in preference and navigates with accountDeleted
 * set. A failed event leaves the local data alone and raises an error, while a missing-role
 * refusal navigates to the welcome screen instead. The global auth token is saved before each test
 * and restored after it.
 */
package com.priveren.vc.nonsamd.ui.profile.deleteaccount

import analytics.AnalyticsTracker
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
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.repository.user.UserRepositoryImpl
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import com.priveren.vc.repository.account.AccountRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import jobs.idleUntil

/**
 * Deleting the account: the delete-account user event goes to the cloud (MockWebServer on 127.0.0.1), and the local
 * data is cleared only once the event and the access check have both gone through.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountVMTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var preferences: PreferenceManager
    private lateinit var vm: DeleteAccountVM
    /**
     * Holds the global auth token so tearDown can put it back for the tests that follow.
     */
    private var savedToken: String? = null

    /**
     * Works like a throwing proxy, except that methods named in answers return the mapped value.
     * It matches by method name only and ignores the arguments.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        savedToken = LillyCloud.authStore.lc3AuthToken
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Both services share this base URL, so both requests reach the same server and are taken
        // in the order they were sent.
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val headers = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null)
        LCUserService.init<LCUserService>(url, headers, emptyArray())
        LCAuthorizationService.init<LCAuthorizationService>(url, headers, emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Program p1 is configured here and selected in preferences below.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1"}]}}}"""))
        db.userDao().insertUser(UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
            email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3)))
        preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        preferences.putString("logged_in_user", "pat@example.org")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        vm = DeleteAccountVM(ProfileConfigurator(configManager),
            UserRepositoryImpl(cloud, db.userDao(), proxy(), AnalyticsTracker(context)), proxy())
        vm.userEventsRepository = UserEventsRepositoryImpl(cloud, db.userEventsDao(), db.conditionsDao(), proxy(), proxy())
        // Only AppSettingsRepository, the database, configManager, context and preferences are
        // real here. Every other argument throws if called, so the test fails if clearing the
        // local data touches any of them.
        vm.accountRepository = AccountRepositoryImpl(AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy(),
            proxy(), proxy(), proxy(), proxy(), proxy(), proxy(), db, proxy(), proxy(), proxy(), proxy(), configManager,
            context, preferences, proxy())
        vm.preferenceManager = preferences
        vm.lC3ErrorConfigurator = LC3ErrorConfigurator(configManager)
        vm.globalNetworkState = ObservableStates()
        vm.dispatcher = Dispatchers.Unconfined
        // The configuration reload and the sign-out after the deletion are not looked at here.
        vm.configurationRepo = proxy(mapOf("sync" to Either.Right(Unit)))
        vm.authorizeRepository = proxy(mapOf("logout" to Unit))
    }

    @After
    fun tearDown() {
        // Puts back the token that the authorize response may have replaced.
        LillyCloud.authStore.lc3AuthToken = savedToken
        db.close()
        server.shutdown()
    }

    @Test
    fun theDeleteEventIsSentThenTheLocalDataIsCleared() {
        // The first answer is for the event post (201 with an id), and the second is for
        // /authorize, carrying a token.
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"id":"ev-1"}"""))
        server.enqueue(MockResponse().setBody("""{"jwt":"lc3-token"}"""))

        vm.deleteAccount("instance-9")
        // Navigation is the last step, so by the time it fires the local data has already been
        // cleared.
        idleUntil { vm.navigationEvent.value != null }

        val event = server.takeRequest()
        assertEquals("POST /user/events", "${event.method} ${event.path}")
        val body = JsonParser.parseString(event.body.readUtf8()).asJsonObject
        assertEquals(listOf("delete-user-account", "delete-account"), listOf(body["category"].asString, body["eventType"].asString))
        assertEquals("u-1", body["eventValue"].asJsonObject["lc3id"].asString)
        assertEquals("instance-9", body["eventValue"].asJsonObject["device-instance-id"].asString)
        // The authorize call comes after the event, never before it.
        assertEquals("POST /authorize", server.takeRequest().let { "${it.method} ${it.path}" })
        assertNull(db.userDao().getUser())
        assertNull(preferences.getString("logged_in_user"))
        assertEquals(true, vm.navigationEvent.value!!.second!!.getBoolean("accountDeleted"))
    }

    @Test
    fun aRefusedEventKeepsTheLocalData() {
        // A 500 with a non-JSON body stops the flow after the event request.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>oops</html>"))

        vm.deleteAccount("instance-9")
        idleUntil { vm.errorEvent.value != null }

        // Only the event request was made, so /authorize was never called.
        assertEquals(1, server.requestCount)
        assertNotNull(db.userDao().getUser())
        assertEquals("pat@example.org", preferences.getString("logged_in_user"))
        assertNull(vm.navigationEvent.value)
    }

    @Test
    fun aRefusalForAMissingRoleSignsOutInsteadOfShowingAnError() {
        // A 403 whose body carries the missing-role message and its error code.
        server.enqueue(MockResponse().setResponseCode(403)
            .setBody("""{"statusCode":403,"errorCode":11008,"message":"No required role for user"}"""))

        vm.deleteAccount("instance-9")
        // Waits for either outcome, so that an error shown by mistake ends the wait and fails the
        // assertion below.
        idleUntil { vm.errorEvent.value != null || vm.navigationEvent.value != null }

        assertNull(vm.errorEvent.value)
        assertEquals(ScreenType.WELCOME, vm.navigationEvent.value!!.first)
        // The stored user stays, because clearing only follows a successful event.
        assertNotNull(db.userDao().getUser())
    }
}

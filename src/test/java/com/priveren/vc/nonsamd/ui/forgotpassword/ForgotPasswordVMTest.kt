/*
 * Runs ForgotPasswordVM end to end against a MockWebServer. The user service points at that
 * server, ConnectivityManager reports a Wi-Fi network, and the cloud repository is built over auth
 * clients that throw on any call. The e-mail pattern comes from a configuration row in an
 * in-memory Room database, read through ConfigManager. Each test queues server answers, calls
 * onSubmit or resendEmail, and waits with idleUntil for the LiveData outcome before checking the
 * requests and view state.
 */
package com.priveren.vc.nonsamd.ui.forgotpassword

import analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.repository.authorize.AuthorizeRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import jobs.idleUntil

/**
 * Forgot password: the reset request goes to the cloud (MockWebServer on 127.0.0.1) for the typed address, also where
 * the configuration gives no e-mail pattern.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordVMTest {

    /**
     * Started in setUp and shut down in tearDown, and it serves the queued responses in enqueue
     * order.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var vm: ForgotPasswordVM

    /**
     * Builds an implementation of interface T whose every method throws
     * UnsupportedOperationException naming the method, so any unexpected call fails the test at
     * once.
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
        // Gives the active network a Wi-Fi transport in Robolectric's ConnectivityManager, so any
        // connectivity check in the flow finds a connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCUserService.init<LCUserService>(server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Configures an e-mail regex that needs exactly one @ and a dotted lowercase ending; the
        // malformed-address test depends on it.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"email":{"text":{"regex":"[^@ ]+@[^@ ]+\\.[a-z]+"}}}}}}"""))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        vm = ForgotPasswordVM(TextFieldConfigurator(configManager), ForgotPasswordConfigurator(configManager))
        // Unconfined runs the view model's coroutines at once on the calling thread, up to their
        // first suspension.
        vm.dispatcher = Dispatchers.Unconfined
        vm.authorizeRepository = AuthorizeRepositoryImpl(cloud, AnalyticsTracker(context))
        vm.lC3ErrorConfigurator = LC3ErrorConfigurator(configManager)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Every test in the class uses the same set-up: a fresh server, database and view model from
     * setUp.
     */
    @Test
    fun aResetEmailIsAskedForTheTypedAddressAndSentAgainOnRequest() {
        // The padded input is accepted, and the body checks further down show that it is sent
        // trimmed.
        assertTrue(vm.emailValidator(" pat@example.com "))
        // Two 204 answers are queued: one for the submit and one for the resend.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))

        vm.onSubmit()
        // resendEmail is only called after the first reset has answered, so the two requests go
        // out in a known order.
        idleUntil { vm.resetSuccess.value != null }
        vm.resendEmail()
        idleUntil { !vm.loading.get() }

        assertEquals(true, vm.resetSuccess.value)
        // Both requests must reach the reset endpoint carrying the trimmed address and the
        // workflow value the view model sends. That value differs from the "workflow" string given
        // to the cloud client.
        repeat(2) {
            val sent = server.takeRequest()
            assertEquals("POST /user/password-reset", "${sent.method} ${sent.path}")
            val body = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
            assertEquals("pat@example.com", body["email"].asString)
            assertEquals("lillyplus", body["workflow"].asString)
        }
    }

    @Test
    fun anUnknownAddressShowsAnErrorAndStopsLoading() {
        vm.emailValidator("nobody@example.com")
        // A 404 is handled as an unknown address: the error event fires, loading is cleared and no
        // success is posted.
        server.enqueue(MockResponse().setResponseCode(404))

        vm.onSubmit()
        idleUntil { vm.errorEvent.value != null }

        assertFalse(vm.loading.get())
        assertNull(vm.resetSuccess.value)
        assertNotNull(vm.errorEvent.value)
    }

    @Test
    fun aMalformedAddressShowsTheFieldErrorAndSendsNothing() {
        // emailValidator still returns true here. The pattern is applied on submit, which marks
        // the field ERROR without sending any request.
        assertTrue(vm.emailValidator("pat@example"))

        vm.onSubmit()

        assertEquals(EditTextState.ERROR, vm.emailState.get())
        assertFalse(vm.loading.get())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aResendTheCloudRefusesShowsTheErrorNotTheSuccessAlert() {
        // The address is set straight on the field, skipping emailValidator, because only
        // resendEmail is under test.
        vm.emailAddress.set("pat@example.com")
        // The request is answered with a refusal (Right(false)) rather than a failure.
        vm.authorizeRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, m, _ ->
            if (m.name == "isEmailRegistered") Either.Right(false) else throw UnsupportedOperationException(m.name)
        } as AuthRepository

        // Loading is set as if a request were under way, to show that the refusal clears it.
        vm.loading.set(true)
        vm.resendEmail()
        // A refusal ends in errorEvent, with loading cleared and resendSuccessEvent left null.
        idleUntil { vm.errorEvent.value != null }

        assertFalse(vm.loading.get())
        assertNull(vm.resendSuccessEvent.value)
    }

    @Test
    fun anAddressIsTakenWhereNoPatternIsConfigured() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This database has no configuration row, so no e-mail regex can be found.
        val empty = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val configManager = ConfigManager(Gson(), empty.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        val unpatterned = ForgotPasswordVM(TextFieldConfigurator(configManager), ForgotPasswordConfigurator(configManager))
        unpatterned.dispatcher = Dispatchers.Unconfined
        // Reuses the repository that setUp wired to the MockWebServer.
        unpatterned.authorizeRepository = vm.authorizeRepository
        unpatterned.emailValidator("pat@example.com")
        server.enqueue(MockResponse().setResponseCode(204))

        unpatterned.onSubmit()
        // Waits for either outcome, so a submit that stops without success fails on the assertions
        // instead of timing out.
        idleUntil { unpatterned.resetSuccess.value != null || !unpatterned.loading.get() }

        // With no pattern, the address is accepted and the field is marked COMPLETED.
        assertEquals(EditTextState.COMPLETED, unpatterned.emailState.get())
        assertEquals(true, unpatterned.resetSuccess.value)
        empty.close()
    }
}

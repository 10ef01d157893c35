/*
 * Tests the account address update path of AddressVerificationVM. The CSP enrollment service
 * points at a local MockWebServer, and config and app settings live in an in-memory Room database.
 * The user repository is a proxy that answers getUser with a fixed user and records each
 * updateUser. pickSuggestionAndSubmit sets the flow type, the entered address and one suggestion,
 * then picks that suggestion and submits it. The tests then check the PUT the server received, the
 * stored user copies, addressSubmittedEvent and the failure posted on the LiveDataBus.
 */
package com.priveren.vc.nonsamd.ui.onboarding.addressverification

import address.Address
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.EnrollmentRequestBuilder
import app.builders.HipaaRequestBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.CSPV2EnrollmentService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.repository.csp.CspRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.repository.account.AccountRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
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
import jobs.idleUntil

/**
 * The account's address verification (AddressVerificationAccountFragment drives the view model so): the entered
 * address and the service's suggestions are shown, a suggestion is picked and submitted. The CSP service is a
 * MockWebServer on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class AddressVerificationVMTest {

    /**
     * Like a throwing proxy, but named methods are answered by the given lambdas with the call's
     * arguments. A lambda that returns null falls through to the throw, which is why the
     * updateUser lambda returns Unit.
     */
    private inline fun <reified T> proxy(answers: Map<String, (Array<Any?>?) -> Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers[m.name]?.invoke(args) ?: throw UnsupportedOperationException(m.name)
        } as T

    /**
     * A new server per test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    /**
     * The entered address differs from the verified one in street casing, city spelling and the
     * ZIP extension, so the asserts can tell which one was sent and stored.
     */
    private val entered = Address("1 main street", null, "Springfeld", "IL", "62701", "US")
    private val verified = Address("1 Main St", null, "Springfield", "IL", "62701-1234", "US")
    /**
     * The user starts with the entered address, so storing the verified one shows a change.
     */
    private val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
        birthDate = LocalDate.of(1980, 2, 3), phoneNumber = "5550001111", address = entered)
    /**
     * Holds copies of every user passed to updateUser, so later changes to the passed object
     * cannot alter what was recorded.
     */
    private val storedUsers = mutableListOf<UserEntity>()
    private val bus = LiveDataBus()
    private lateinit var vm: AddressVerificationVM

    @Before
    fun setUp() {
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        CSPV2EnrollmentService.init<CSPV2EnrollmentService>(server.url("/csp/").newBuilder().host("127.0.0.1").build().toString(),
            HeaderInterceptor(cspTrackingId = null, cspSource = null))
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Program p1, made the selected program below, carries a cspBrandProgramName value.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","cspBrandProgramName":"Olumiant US"}]}}}"""))
        // One AppSettings row with phone type "mobile".
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(phoneType = "mobile"))) }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        val users = proxy<UserRepository>(mapOf("getUser" to { _ -> user }, "updateUser" to { args ->
            storedUsers += (args!![0] as UserEntity).copy()
            Unit
        }))
        val csp = CspRepositoryImpl(cloud, HipaaRequestBuilder(context, configManager), EnrollmentRequestBuilder(context, configManager))
        // Settings, users, csp, the database, configManager, context and preferences are real;
        // every other slot is a throwing proxy whose interface comes from the parameter type.
        val repo = AccountRepositoryImpl(settings, proxy(), proxy(), users, proxy(), proxy(), proxy(), csp,
            db, proxy(), proxy(), proxy(), proxy(), configManager, context, preferences, proxy())
        vm = AddressVerificationVM(AddressVerificationConfigurator(configManager), AddressFormatter(context), users, csp,
            settings, Dispatchers.Unconfined, UserInformationUpdateConfigurator(configManager))
        // Both fields are set after construction and before any submit.
        vm.accountRepository = repo
        vm.liveDataBus = bus
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /** As the account's verification screen does: the entered address, the suggestions, one picked and submitted. */
    private fun pickSuggestionAndSubmit() {
        vm.setAddressFlowType(AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type)
        vm.setAddress(entered)
        vm.setSuggestions(listOf(verified))
        // Exactly one entry must be offered, or single() throws; its address is what gets selected
        // and then submitted.
        vm.onSuggestionSelected(vm.addressesEvent.value!!.single().address)
        vm.submitAddress(vm.selectedAddress().value)
    }

    @Test
    fun theVerifiedAddressReplacesTheEnteredOne() {
        var submitted = false
        vm.addressSubmittedEvent().observeForever { submitted = true }
        // MockResponse defaults to code 200, so this is a success with a small JSON message.
        server.enqueue(MockResponse().setBody("""{"message":"ok"}"""))

        pickSuggestionAndSubmit()
        idleUntil { submitted }

        val sent = server.takeRequest()
        assertEquals("PUT /csp/enrollment", "${sent.method} ${sent.path}")
        // The address sits under userInfo.address in the JSON body, and its street, city and ZIP
        // must be the verified values.
        val address = JsonParser.parseString(sent.body.readUtf8()).asJsonObject["userInfo"].asJsonObject["address"].asJsonObject
        assertEquals(listOf("1 Main St", "Springfield", "62701-1234"),
            listOf(address["street1"].asString, address["city"].asString, address["zip"].asString))
        // single() requires exactly one updateUser call, and that call must carry the verified
        // address.
        assertEquals(verified, storedUsers.single().address)
    }

    @Test
    fun aRefusedUpdateKeepsTheAddressAndReportsTheFailure() {
        var failure: Failure? = null
        bus.failure.observeForever { failure = it }
        var submitted = false
        vm.addressSubmittedEvent().observeForever { submitted = true }
        // A 500 with a JSON message, so the enrollment update is refused.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"refused"}"""))

        pickSuggestionAndSubmit()
        idleUntil { failure != null }

        // After the refusal the user is never updated locally and addressSubmittedEvent never
        // emits.
        assertEquals(false, submitted)
        assertEquals(emptyList<UserEntity>(), storedUsers)
        assertNull(vm.addressSubmittedEvent().value)
    }
}

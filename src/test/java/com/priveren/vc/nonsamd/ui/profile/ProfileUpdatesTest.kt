/*
 * Checks the profile edits for name, birth date and e-mail against real user and settings
 * repositories, an in-memory database and a MockWebServer. The server routes by path, not by
 * queue, so each test gets answers whatever the number and order of its calls; a test that sets
 * profileAnswer before creating its view model makes profile updates fail. wired() fills the
 * BaseViewModel members each view model needs, and sentProfile() skips other traffic until it
 * finds the body of the profile update. The shared auth token is saved before each test and put
 * back afterwards, so a value set during one test does not reach the next.
 */
package com.priveren.vc.nonsamd.ui.profile

import analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.ddcs.lillycloud.services.user.LCUserService
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.user.UserRepositoryImpl
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateConfigurator
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The changes of my profile (name, date of birth, e-mail): each is checked, sent to the cloud (MockWebServer on
 * 127.0.0.1) as the user's profile and stored once the cloud took it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdatesTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var cloud: LillyCloudRepository
    private lateinit var preferences: PreferenceManager
    private lateinit var configManager: ConfigManager
    /**
     * The static auth token as it was before the test; tearDown writes it back.
     */
    private var savedToken: String? = null

    /** What the cloud answers to a profile update (the other calls always succeed). */
    private var profileAnswer = MockResponse().setResponseCode(204)

    /**
     * Unlike a throwing stub, a key that is present answers its value even when it is null; a
     * missing key throws with the method name.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        savedToken = LillyCloud.authStore.lc3AuthToken
        // profileAnswer is read when each request arrives, so changing it before the view model
        // acts is enough. A GET of /app-settings gets an empty settings object, any other method
        // there gets 204, and unknown paths get 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/user/profile" -> profileAnswer
                "/app-settings" -> if (request.method == "GET") MockResponse().setBody("""{"settings":{}}""")
                    else MockResponse().setResponseCode(204)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The shadowed connectivity manager reports Wi-Fi on the active network, so network checks
        // see a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val url = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        val headers = LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null)
        // The user, authorization and application services share one base URL and header
        // interceptor.
        LCUserService.init<LCUserService>(url, headers, emptyArray())
        LCAuthorizationService.init<LCAuthorizationService>(url, headers, emptyArray())
        LCApplicationService.init<LCApplicationService>(url, headers, emptyArray())
        val okta = proxy<SyncAuthClient>()
        cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // In the raw string, ${'$'} puts a literal dollar sign at the end of the regex, because a
        // bare $ would start a string template. The regex then needs text, an @, more text, a dot
        // and lower-case letters. The error texts are the ones the e-mail test expects.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "textField":{"email":{"text":{"regex":"^[^@ ]+@[^@ ]+\\.[a-z]+${'$'}","error":"Not an e-mail address"}}},
            "account":{"component":{"profile":{"component":{"updateEmail":{"text":{
                "lblSameAddressError":"This is your e-mail address","lblEmailMismatchError":"The addresses differ"}}}}}},
            "programs":[{"id":"p1"}]}}}"""))
        // This stored user is the baseline the tests compare against and what a successful update
        // overwrites.
        db.userDao().insertUser(UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee",
            email = "pat@example.org", birthDate = LocalDate.of(1980, 2, 3)))
        preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // p1 matches the only program in the configuration.
        preferences.putString("selected_program", "p1")
        configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
    }

    @After
    fun tearDown() {
        LillyCloud.authStore.lc3AuthToken = savedToken
        db.close()
        server.shutdown()
    }

    /** The base members the profile view models use; the user is not enrolled in the support program. */
    private fun <T : BaseViewModel> T.wired(): T = apply {
        // The user is reported as not enrolled, and any other account-repository call throws.
        accountRepository = proxy(mapOf("checkEnrollmentStatus" to false, "getLoggedInUser" to "pat@example.org"))
        liveDataBus = LiveDataBus()
        lC3ErrorConfigurator = LC3ErrorConfigurator(configManager)
        globalNetworkState = ObservableStates()
        preferenceManager = preferences
        // Unconfined runs view-model coroutines at once on the test thread.
        dispatcher = Dispatchers.Unconfined
    }

    /**
     * A new repository on each call, over the same database and cloud; its third dependency throws
     * if it is used.
     */
    private fun users() = UserRepositoryImpl(cloud, db.userDao(), proxy(), AnalyticsTracker(ApplicationProvider.getApplicationContext()))

    /**
     * Each instance reads the same settings table, so a fresh one sees what an earlier one stored.
     */
    private fun settings() = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())

    /**
     * Each call consumes requests from the server, dropping the ones on other paths. A five-second
     * timeout turns a missing update into an error instead of a hang.
     */
    private fun sentProfile(): JsonObject {
        while (true) {
            val request = server.takeRequest(5, TimeUnit.SECONDS) ?: error("no profile update was sent")
            if (request.path == "/user/profile") return JsonParser.parseString(request.body.readUtf8()).asJsonObject
        }
    }

    @Test
    fun aChangedNameIsCheckedThenSentAndStored() {
        val vm = UpdateUserNameVM(OnboardingConfigurator(configManager, Gson(), preferences),
            UserInformationUpdateConfigurator(configManager), users(), settings(), proxy(), Dispatchers.Unconfined).wired()
        // The initial names are the baseline that later edits are compared against.
        vm.setInitialValues(true, "Pat", "Lee")
        // The same names, or a blank one, leave the update off.
        vm.validateFirstName("Pat")
        // Idling the main looper delivers the posted updateEnabled value before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.updateEnabled.value)
        vm.validateFirstName("  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.updateEnabled.value)
        // This name differs from the initial one and is not blank, so the update turns on.
        vm.validateFirstName("Patricia")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.updateEnabled.value)

        var saved = false
        vm.successEvent.observeForever { saved = true }
        vm.updateFirstNameLastName("Patricia", "Lee")
        // successEvent fires only after the cloud has answered, so the request and the stored row
        // can be checked after it.
        idleUntil { saved }

        // The name is sent as a nested object with given and family parts.
        val name = sentProfile()["name"].asJsonObject
        assertEquals(listOf("Patricia", "Lee"), listOf(name["given"].asString, name["family"].asString))
        assertEquals("Patricia", db.userDao().getUser()!!.firstName)
    }

    @Test
    fun aRefusedNameChangeIsReportedAndNotStored() {
        // A 500 whose body is HTML rather than JSON.
        profileAnswer = MockResponse().setResponseCode(500).setBody("<html>oops</html>")
        val vm = UpdateUserNameVM(OnboardingConfigurator(configManager, Gson(), preferences),
            UserInformationUpdateConfigurator(configManager), users(), settings(), proxy(), Dispatchers.Unconfined).wired()
        var saved = false
        vm.successEvent.observeForever { saved = true }
        vm.updateFirstNameLastName("Patricia", "Lee")
        // The failure arrives on the shared LiveDataBus, not on the view model's own events.
        idleUntil { vm.liveDataBus.failure.value != null }

        // This shows the update was really attempted, so the unchanged row is down to the refusal.
        assertNotNull(sentProfile())
        assertFalse(saved)
        assertEquals("Pat", db.userDao().getUser()!!.firstName)
    }

    @Test
    fun aNewBirthDateIsSentAndStored() {
        val vm = BirthdayVM(OnboardingConfigurator(configManager, Gson(), preferences), users(), settings(), proxy(),
            Dispatchers.Unconfined).wired()
        var saved = false
        vm.saveSuccess.observeForever { saved = true }
        vm.updateDob(LocalDate.of(1979, 12, 24))
        idleUntil { saved }

        // The birth date is sent as an ISO yyyy-MM-dd string.
        assertEquals("1979-12-24", sentProfile()["birthDate"].asString)
        assertEquals(LocalDate.of(1979, 12, 24), db.userDao().getUser()!!.birthDate)
    }

    @Test
    fun aMalformedCurrentOrUnconfirmedEmailIsNotSent() {
        val vm = EmailUpdateVM(EmailUpdateConfigurator(configManager), users(), settings()).wired()
        // With no @ the configured regex fails, so the configured error text is shown.
        vm.newEmailValidator("pat.example.org")
        vm.confirmEmailValidator("pat.example.org")
        vm.validateForm()
        assertEquals(EditTextState.ERROR, vm.newEmailState.get())
        assertEquals("Not an e-mail address", vm.newEmailError.value)

        // The address already in use is refused with the same-address text even though it is well
        // formed.
        vm.newEmailValidator("pat@example.org")
        vm.confirmEmailValidator("pat@example.org")
        vm.validateForm()
        assertEquals("This is your e-mail address", vm.newEmailError.value)

        // The new address passes, so only the confirmation is marked wrong.
        vm.newEmailValidator("lee@example.org")
        vm.confirmEmailValidator("lea@example.org")
        vm.validateForm()
        assertEquals(EditTextState.COMPLETED, vm.newEmailState.get())
        assertEquals(EditTextState.ERROR, vm.confirmEmailState.get())
        assertEquals("The addresses differ", vm.confirmEmailError.value)
        assertEquals(false, vm.validationPassed.value)
        // None of the failed validations reached the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aNewEmailIsSentAndBothAddressesAreKept() {
        val vm = EmailUpdateVM(EmailUpdateConfigurator(configManager), users(), settings()).wired()
        vm.newEmailValidator("lee@example.org")
        vm.confirmEmailValidator("lee@example.org")
        vm.validateForm()
        assertEquals(true, vm.validationPassed.value)
        vm.updateEmail()
        // updateResult turns true only after the cloud has accepted the change.
        idleUntil { vm.updateResult.value == true }

        assertEquals("lee@example.org", sentProfile()["email"].asString)
        assertEquals("lee@example.org", db.userDao().getUser()!!.email)
        // The settings keep the original address and the new one separately.
        assertEquals("pat@example.org", runBlocking { settings().getOriginalEmailId() })
        assertEquals("lee@example.org", runBlocking { settings().getUpdatedEmailId() })
    }

    @Test
    fun aRefusedEmailChangeReportsTheErrorAndKeepsTheAddress() {
        profileAnswer = MockResponse().setResponseCode(500).setBody("<html>oops</html>")
        val vm = EmailUpdateVM(EmailUpdateConfigurator(configManager), users(), settings()).wired()
        vm.newEmailValidator("lee@example.org")
        vm.confirmEmailValidator("lee@example.org")
        vm.validateForm()
        vm.updateEmail()
        // The failure is reported on errorEvent.
        idleUntil { vm.errorEvent.value != null }

        assertNotNull(sentProfile())
        // updateResult is never set on failure, so it stays null rather than false.
        assertNull(vm.updateResult.value)
        assertEquals("pat@example.org", db.userDao().getUser()!!.email)
        // This checks only that the refused address was not recorded as the updated one.
        assertFalse(runBlocking { settings().getUpdatedEmailId() } == "lee@example.org")
    }
}

/*
 * Runs PhoneNumberVM through loading, editing and confirming a phone number, using real config,
 * settings, CSP and account repositories over an in-memory database and a MockWebServer. The
 * server hands out its queued responses in arrival order: the first request gets an empty 204 and
 * the second gets a small JSON body. The user repository is a proxy that records every number
 * passed to updatePhoneNumber. After confirming, the test checks the saved digits, the order and
 * content of the two requests, and that the web-enrolment URL was published.
 */
package com.priveren.vc.nonsamd.ui.onboarding.phone

import address.Address
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.EnrollmentRequestBuilder
import app.builders.HipaaRequestBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.picker.BottomSheetItem
import bus.LiveDataBus
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.CSPV2EnrollmentService
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.nonsamd.repository.csp.CspRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.repository.account.AccountRepositoryImpl
import config.AppConfig
import device.BuildDeviceInfo
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import jobs.idleUntil

/**
 * Confirming the phone number before the injection-support enrolment (PhoneNumberUpdateFragment in its confirm
 * mode drives the view model so). The cloud and the CSP service are a MockWebServer on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberVMTest {

    /**
     * Answers are looked up by method name and called with the raw arguments; because of the elvis
     * operator, an answer that returns null is treated like a missing one and also throws.
     */
    private inline fun <reified T> proxy(answers: Map<String, (Array<Any?>?) -> Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers[m.name]?.invoke(args) ?: throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun theEnrolmentIsSentWithTheNumberAndTypeEntered() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The shadowed connectivity manager reports a Wi-Fi transport for the active network, so
        // code that checks for a network sees one.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val url = server.url("/").newBuilder().host("127.0.0.1").build()
        // Resolving "/csp/" against the root makes CSP calls arrive under /csp/, for example
        // /csp/enrollment.
        CSPV2EnrollmentService.init<CSPV2EnrollmentService>(url.resolve("/csp/").toString(),
            HeaderInterceptor(cspTrackingId = null, cspSource = null))
        LCApplicationService.init<LCApplicationService>(url.toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Program p1 matches the selected_program preference set below. maxLength 14 fits the
        // formatted input "(555) 222-3333", which is exactly 14 characters, and pickerData
        // supplies the two phone types.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","cspBrandProgramName":"Olumiant US"}],
            "textField":{"phone":{"other":{"maxLength":14}},"phoneType":{"text":{"placeholder":"Select"},
                "other":{"pickerData":[{"title":"Mobile","value":"mobile"},{"title":"Landline","value":"landline"}]}}},
            "webEnrollment":{"other":{"enrollmentURL":{"prd":"https://enrol.example.org/start"}}}}}}"""))
        // The stored type is mobile, so the type picked later differs from the loaded one.
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(phoneType = "mobile"))) }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The stored user provides the number that fetchPhoneNumberAndType loads first.
        val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
            birthDate = LocalDate.of(1980, 2, 3), phoneNumber = "5550001111",
            address = Address("1 Main St", null, "Springfield", "IL", "62701", "US"))
        val numbersSaved = mutableListOf<String>()
        // getUser and getUserId always answer this user; any other UserRepository call throws.
        val users = proxy<UserRepository>(mapOf("getUser" to { _ -> user }, "getUserId" to { _ -> "u-1" },
            "updatePhoneNumber" to { args ->
                numbersSaved += args!![0] as String
                // A non-null Either.Right is needed, because a null answer would make the proxy
                // throw.
                Either.Right(true)
            }))
        // Every positional proxy() here throws if the confirm flow reaches it, so only the
        // settings, user, CSP, database and config pieces may be used.
        val repo = AccountRepositoryImpl(settings, proxy(), proxy(), users, proxy(), proxy(), proxy(),
            CspRepositoryImpl(cloud, HipaaRequestBuilder(context, configManager), EnrollmentRequestBuilder(context, configManager)),
            db, proxy(), proxy(), proxy(), proxy(), configManager, context, preferences, proxy())
        val vm = PhoneNumberVM(PhoneNumberConfigurator(configManager), AddressFormatter(context), users,
            InjectionSupportConfigurator(configManager), settings,
            WebEnrollmentHelper(WebEnrollmentConfigurator(configManager), users, preferences, BuildDeviceInfo(context, "device-1", "phone")),
            Dispatchers.Unconfined)
        // These are assigned after construction, so they must be set before any view-model call
        // uses them.
        vm.accountRepository = repo
        vm.liveDataBus = LiveDataBus()
        var enrolmentPage: String? = null
        // observeForever needs no lifecycle owner; the observer records the last URL published.
        vm.webEnrollmentUrl.observeForever { enrolmentPage = it }
        // Queue order matters: the 204 goes to the first request (the app-settings PUT) and the
        // JSON body goes to the second (the CSP enrolment), as the assertions below expect.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setBody("""{"message":"ok"}"""))

        // The screen loads the stored number and type, then the user enters another number, picks another type
        // and confirms.
        var loaded = false
        // The returned LiveData only reports the load through its observer, and idleUntil keeps
        // pumping until the flag flips or fails with the given message.
        vm.fetchPhoneNumberAndType().observeForever { loaded = true }
        idleUntil("the stored number was not loaded") { loaded }
        vm.setUpdateMode(true)
        vm.phoneNumber.set("(555) 222-3333")
        vm.onItemSelected(BottomSheetItem(name = "Landline", id = "landline"), null)
        // Idling the main looper delivers the values posted by the item selection before
        // submitting.
        shadowOf(Looper.getMainLooper()).idle()
        vm.validateAndSubmitPhone(true, vm.phoneNumber.get()!!)
        // The page URL is only published once both requests have been answered, so this wait also
        // covers the network calls.
        idleUntil("the enrolment page was not opened") { enrolmentPage != null }

        // The formatted input "(555) 222-3333" reaches updatePhoneNumber as the bare ten digits
        // "5552223333", and only once.
        assertEquals(listOf("5552223333"), numbersSaved)
        // takeRequest returns requests in arrival order, so this also checks that settings are
        // written before enrolment.
        assertEquals("PUT /app-settings", server.takeRequest().let { "${it.method} ${it.path}" })
        val csp = server.takeRequest()
        assertEquals("PUT /csp/enrollment", "${csp.method} ${csp.path}")
        // The number and its type are read from the userInfo object of the enrolment body.
        val info = JsonParser.parseString(csp.body.readUtf8()).asJsonObject["userInfo"].asJsonObject
        assertEquals(listOf("5552223333", "home"), listOf(info["phoneNumber"].asString, info["phoneNumberType"].asString))
        // Only the prefix is checked, because parameters may follow the configured URL; the URL
        // itself is the failure message.
        assertTrue(enrolmentPage!!, enrolmentPage!!.startsWith("https://enrol.example.org/start"))
        db.close()
        server.shutdown()
    }
}

/*
 * Tests AccountRepositoryImpl with real Room, config and cloud-repository objects, and with
 * reflection proxies for the collaborators a path must not touch; a proxy method with no answer
 * throws. The enrollment test marks the active network as Wi-Fi and points the CSP service at a
 * MockWebServer. It seeds the config, the app settings and a user, calls cspEnrollment, and then
 * checks both the parsed response and the userInfo fields of the posted JSON. The sign-in test
 * runs loadAllUserData offline for an onboarded user, recording every DosageRepository call to
 * check which dose calls happen.
 */
package com.priveren.vc.repository.account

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
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.services.HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.csp.CSPV2EnrollmentService
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.csp.CspRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepository
import config.AppConfig
import enrollment.CspEnrollmentRequest
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.lc3sync.Lc3SyncRepository
import app.medication.DosageRepository
import app.medication.MedicationRequestRepository
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.userEvents.UserEventRepository
import com.priveren.vc.networking.utils.Either
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import program.ProgramRepository
import syncservice.SyncServiceRepositoryImpl

/**
 * Enrolling in the support programme: the stored user's data and requests reach the CSP service (MockWebServer on
 * 127.0.0.1); and what a sign-in brings down.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {

    /** An interface whose named members answer from [answers]; any other call fails the test. */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun anEnrollmentSendsTheUsersDataToTheCsp() {
        // start binds the mock server to a local port; shutdown at the end releases it.
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport, unlike the second test, whose empty
        // capabilities it treats as offline.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The base URL keeps the mock server's port and the /csp/ path but forces host 127.0.0.1.
        // That path is why the request is later expected at /csp/enrollment. The service is set up
        // before the repository is built.
        CSPV2EnrollmentService.init<CSPV2EnrollmentService>(server.url("/csp/").newBuilder().host("127.0.0.1").build().toString(),
            HeaderInterceptor(cspTrackingId = null, cspSource = null))
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The program's cspBrandProgramName is the value later expected as brandProgram, and p1
        // matches the selected_program preference.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","cspBrandProgramName":"Olumiant US"}]}}}"""))
        // The insert runs inside runBlocking. The stored isSavingCardRequested true is what later
        // appears in the posted userInfo.
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isSavingCardRequested = true))) }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // lc3Id becomes uid, and the birthDate is sent as the ISO string 1980-02-03. The street
        // and zip of the address are also checked in the request.
        val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
            birthDate = LocalDate.of(1980, 2, 3), phoneNumber = "5550001111",
            address = Address("1 Main St", null, "Springfield", "IL", "62701", "US"))
        // Only getConditions answers. Its conditionConfigKey "psoriasis" is expected as the
        // request's conditions value.
        val conditions = proxy<repository.ConditionsRepository>(mapOf("getConditions" to ConditionsEntity(
            conditionConfigKey = "psoriasis", conditionName = "Psoriasis", recordedDate = null, offset = null, updatedDate = 0L)))
        // The bare proxy() arguments answer nothing, so enrollment passes only if it avoids them.
        // The real CspRepositoryImpl, with its two request builders, turns the stored data into
        // the HTTP request.
        val repo = AccountRepositoryImpl(AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), proxy(), conditions,
            proxy<UserRepository>(mapOf("getUser" to user)), proxy(), proxy(), proxy(),
            CspRepositoryImpl(cloud, HipaaRequestBuilder(context, configManager), EnrollmentRequestBuilder(context, configManager)),
            db, proxy(), proxy(), proxy(), proxy(), configManager, context, preferences, proxy())
        // The response is queued before the call, so the first request the server receives gets
        // envelopeId env-7.
        server.enqueue(MockResponse().setBody("""{"message":"ok","envelopeId":"env-7","signingUrl":null}"""))

        val result = runBlocking {
            // The request's phone "5552223333" is the one expected as phoneNumber, not the stored
            // user's 5550001111. isInjectionSupport true is expected as
            // isInjectionTrainingRequested true, and isSharpDisposalRequested as false.
            repo.cspEnrollment(CspEnrollmentRequest("5552223333", "mobile", null, isInjectionSupport = true), true)
        }

        // The result must be present, with a right side that casts to CSPEnrollmentResponse.
        assertEquals("env-7", (result!!.right() as CSPEnrollmentResponse).envelopeId)
        val sent = server.takeRequest()
        // takeRequest returns the first request the server recorded, which is the enrollment POST.
        assertEquals("POST /csp/enrollment", "${sent.method} ${sent.path}")
        val info = JsonParser.parseString(sent.body.readUtf8()).asJsonObject["userInfo"].asJsonObject
        assertEquals("u-1", info["uid"].asString)
        assertEquals("Pat", info["firstName"].asString)
        assertEquals("1980-02-03", info["dateOfBirth"].asString)
        assertEquals("pat@example.org", info["email"].asString)
        assertEquals("5552223333", info["phoneNumber"].asString)
        assertEquals("1 Main St", info["address"].asJsonObject["street1"].asString)
        assertEquals("62701", info["patientZipOfResidence"].asString)
        assertEquals("psoriasis", info["conditions"].asString)
        assertEquals("Olumiant US", info["brandProgram"].asString)
        assertEquals(true, info["isSavingCardRequested"].asBoolean)
        assertEquals(true, info["isInjectionTrainingRequested"].asBoolean)
        assertEquals(false, info["isSharpDisposalRequested"].asBoolean)
        db.close()
        server.shutdown()
    }

    @Test
    fun aSignInOfAnOnboardedUserBringsTheirDosesDownFromTheCloudEvenWithTheMedicationFeatureOff() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Offline: the cloud calls of the sign-in end at once, and the stored data is used.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with no transport added make the active network look disconnected.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        LCApplicationService.init<LCApplicationService>("http://127.0.0.1:9/",
            HeaderInterceptor(cspTrackingId = null, cspSource = null), emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The medication feature is off for p1. The test checks that doses are still refreshed.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[
            {"id":"p1","cspBrandProgramName":"Olumiant US","feature":{"medication":false}}]}}}"""))
        runBlocking {
            // The stored stage onboarding_complete is expected to come back as
            // ON_BOARDING_COMPLETE. isSynced and the system time zone are stored with it.
            db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(onboardingStage = "onboarding_complete",
                userTimeZone = java.time.ZoneId.systemDefault().id, isSynced = true)))
        }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // These preferences record the user as enrolled in CSP, with the current time as the date
        // of that status.
        preferences.putValue("pref_key_is_user_enrolled_to_csp", true)
        preferences.putValue("pref_key_recieved_true_csp_status_date", System.currentTimeMillis())
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val user = UserEntity(lc3Id = "u-1", firstName = "Pat", lastName = "Lee", email = "pat@example.org",
            birthDate = LocalDate.of(1980, 2, 3), phoneNumber = null, address = null,
            emailVerified = java.time.Instant.parse("2026-01-01T00:00:00Z"))
        val doseCalls = mutableListOf<String>()
        // Records the name of every call. getAllDosages answers an empty list and every other
        // method returns null instead of throwing, so any dose call is allowed and then checked
        // afterwards.
        val doses = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DosageRepository::class.java)) { _, m, _ ->
            doseCalls += m.name
            if (m.name == "getAllDosages") emptyList<Any>() else null
        } as DosageRepository
        val features = FeatureAvailabilityChecker(configManager)
        // Each proxy answers only the methods named in its map, and the bare proxy() arguments
        // answer nothing. The sign-in therefore fails on any call outside this set.
        val repo = AccountRepositoryImpl(AppSettingsRepository(cloud, db.appSettingsDao(), Gson()),
            proxy<ProgramRepository>(mapOf("getProgram" to Pair(listOf("psoriasis"),
                ProgramEntity(productId = "p1", title = null, recordedDate = null, offset = null, updatedDate = 0L)))),
            proxy<repository.ConditionsRepository>(mapOf("saveConditions" to Unit, "getConditions" to ConditionsEntity(
                conditionConfigKey = "psoriasis", conditionName = "Psoriasis", recordedDate = null, offset = null, updatedDate = 0L))),
            proxy<UserRepository>(mapOf("getAndSaveUserData" to Either.Right(user), "getUser" to user, "getAddress" to null)),
            proxy(), proxy(), proxy<UserEventRepository>(mapOf("getUserEventsFromLC3" to Unit)), proxy(), db, proxy(),
            proxy<Lc3SyncRepository>(mapOf("syncLC3ToLocal" to Unit)), doses, SyncServiceRepositoryImpl(features),
            configManager, context, preferences, proxy<MedicationRequestRepository>(mapOf("clearMedicationRequests" to Unit)))

        // The disposable container is fresh, and the callback ignores both of its arguments.
        val next = runBlocking { repo.loadAllUserData(CompositeDisposable()) { _, _ -> } }

        assertEquals(NextOnBoardingStage.ON_BOARDING_COMPLETE, next)
        // The recorded call list is the failure message: refreshDosages must have been called even
        // with the medication feature off, while syncMedicationInfoLocalToLC3 must not.
        assertTrue(doseCalls.toString(), "refreshDosages" in doseCalls)
        assertFalse(doseCalls.toString(), "syncMedicationInfoLocalToLC3" in doseCalls)
        db.close()
    }
}


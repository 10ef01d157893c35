package com.priveren.vc.nonsamd.repository.condition

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.ConditionRequestBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.conditions.LCConditionsService
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import config.AppConfig
import java.lang.reflect.Proxy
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

/** The user's conditions: fetched from the cloud (MockWebServer on 127.0.0.1) only when none are stored, and created there first. */
@RunWith(RobolectricTestRunner::class)
class ConditionsRepositoryImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var configManager: ConfigManager
    private lateinit var repo: ConditionsRepositoryImpl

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
        // A device has an Android id; Robolectric's starts empty.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The URL keeps the server's port but sets the host to 127.0.0.1.
        LCConditionsService.init<LCConditionsService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // code holds both codes separated by a comma, and the create test expects one coding per
        // code, L40.0 then L40.5.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"condition":[
            {"id":"psoriasis","title":"Psoriasis","code":"L40.0,L40.5","system":"icd-10"}]}}}"""))
        configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        repo = ConditionsRepositoryImpl(LillyCloudRepository(cloud, context, ObservableStates()), db.conditionsDao(),
            ConditionRequestBuilder(context, configManager), configManager)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun storedConditionsAreKeptWithoutAskingTheCloud() {
        // One stored row is enough for saveConditions to skip the fetch: no request is made, and
        // c-0 stays the only row even though c-1 was asked for.
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "c-0", conditionConfigKey = "psoriasis",
            conditionName = "Psoriasis", recordedDate = null, offset = 0, updatedDate = 1))

        // 7 is the medication statement id for the saved rows, as the next test's check on
        // medicationStatementId shows.
        runBlocking { repo.saveConditions(listOf("c-1"), 7) }

        assertEquals(0, server.requestCount)
        assertEquals(listOf("c-0"), db.conditionsDao().getAllConditions().map { it.lc3Identifier })
    }

    @Test
    fun onlyReferencedConditionsWithAKnownConfigAreStoredUnderTheProgram() {
        // Against the requested c-1, c-2 and c-9: c-1 is requested and its code text matches the
        // config, c-2 is requested but unknown, c-3 is known but not requested, and c-9 is not
        // returned. Only c-1 is expected to be stored.
        server.enqueue(MockResponse().setBody("""{"results":[
            {"id":"c-1","code":{"text":"psoriasis"}},
            {"id":"c-2","code":{"text":"unknown"}},
            {"id":"c-3","code":{"text":"psoriasis"}}]}"""))

        runBlocking { repo.saveConditions(listOf("c-1", "c-2", "c-9"), 7) }

        // single() fails the test unless exactly one row was stored. The name Psoriasis comes from
        // the config title, and the row is expected to be marked synced.
        val stored = db.conditionsDao().getAllConditions().single()
        assertEquals(listOf("c-1", "psoriasis", "Psoriasis"), listOf(stored.lc3Identifier, stored.conditionConfigKey, stored.conditionName))
        assertEquals(7L, stored.medicationStatementId)
        assertTrue(stored.isSynced)
    }

    @Test
    fun aCreatedConditionSendsOneCodingPerCodeAndIsStoredUnderTheCloudId() {
        // A 201 carrying the new id, which the repository is expected to return and to store the
        // condition under.
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"id":"c-new"}"""))

        // The !! fails the test if the config lookup finds no psoriasis entry.
        val result = runBlocking { repo.createCondition(configManager.getConditionConfig("psoriasis")!!) }

        assertEquals("c-new", result.right())
        // Parses the sent JSON body and collects each entry's code from code.coding.
        val codings = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject["code"].asJsonObject["coding"].asJsonArray
        assertEquals(listOf("L40.0", "L40.5"), codings.map { it.asJsonObject["code"].asString })
        assertEquals(listOf("c-new" to "psoriasis"), db.conditionsDao().getAllConditions().map { it.lc3Identifier to it.conditionConfigKey })
    }

    @Test
    fun aRefusedCreateStoresNothing() {
        // A 400 with an empty JSON object; the result must be Left and no row may be written.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))

        val result = runBlocking { repo.createCondition(configManager.getConditionConfig("psoriasis")!!) }

        assertTrue(result.isLeft)
        assertTrue(db.conditionsDao().getAllConditions().isEmpty())
    }
}

package com.priveren.vc.nonsamd.repository.program

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.MedicationStatementBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationstatements.LCMedicationStatementsService
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.ProgramEntity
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The user's program: the local copy while complete, else rebuilt from the cloud's (MockWebServer on 127.0.0.1) medication statements. */
@RunWith(RobolectricTestRunner::class)
class ProgramRepositoryImplTest {

    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var repo: ProgramRepositoryImpl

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
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LCMedicationStatementsService.init<LCMedicationStatementsService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // This config ties code C1 to program id p1, so a program rebuilt from a statement coded
        // C1 takes p1 as its productId.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1","code":"C1"}]}}}"""))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(),
            PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE)))
        repo = ProgramRepositoryImpl(LillyCloudRepository(cloud, context, ObservableStates()), db.programDao(),
            db.conditionsDao(), db.savingsCardTermsDao(), MedicationStatementBuilder(context, configManager), configManager)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Returns the new row id from insertProgram, and storeCondition takes that id as
     * medicationStatementId to link the condition to the program.
     */
    private fun storeProgram(productId: String) =
        db.programDao().insertProgram(ProgramEntity(productId = productId, lc3Identifier = "ms-$productId",
            title = productId, recordedDate = null, offset = 0, updatedDate = 1))

    private fun storeCondition(key: String, programId: Long) =
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "lc3-$key", conditionConfigKey = key,
            conditionName = key, recordedDate = null, offset = 0, updatedDate = 1, medicationStatementId = programId))

    @Test
    fun aCompleteLocalCopyIsUsedWithoutAskingTheCloud() {
        storeCondition("psoriasis", storeProgram("p1"))

        // !! fails if getProgram gives null, and the result destructures into the condition ids
        // and the program.
        val (conditions, program) = runBlocking { repo.getProgram() }!!

        // The condition list holds lc3Identifier values, here lc3-psoriasis as built by
        // storeCondition.
        assertEquals(listOf("lc3-psoriasis"), conditions)
        assertEquals("p1", program.productId)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aProductWithoutConditionsMakesTheProgramRebuiltFromTheCloud() {
        storeCondition("psoriasis", storeProgram("p0"))
        // p2 has no conditions, so the local copy counts as incomplete even though p0 has one.
        storeProgram("p2")
        // ms-empty has no reasonReference entries, and ms-1 is the statement the rebuilt program
        // is made from.
        server.enqueue(MockResponse().setBody("""{"results":[
            {"id":"ms-empty","reasonReference":[],"medicationCodeableConcept":{"coding":[{"code":"C1"}]}},
            {"id":"ms-1","reasonReference":[{"reference":"Condition/c-1"},{"reference":"c-2"}],
             "medicationCodeableConcept":{"coding":[{"code":"C1","display":"Brand One"}]}}]}"""))

        val (conditions, program) = runBlocking { repo.getProgram() }!!

        // Reference Condition/c-1 yields c-1, while the bare reference c-2, which lacks the
        // Condition/ prefix, yields an empty string.
        assertEquals(listOf("c-1", ""), conditions)
        // The productId comes from the config mapping of C1, the lc3Identifier from the statement
        // id, and the title from the coding's display.
        assertEquals(listOf("p1", "ms-1", "Brand One"), listOf(program.productId, program.lc3Identifier, program.title))
        // After the rebuild only the new program is listed with its conditions, and the condition
        // table is empty, so the earlier rows are gone.
        assertEquals(listOf(program.id), db.programDao().getProductConditions().map { it.product.id })
        assertTrue(db.conditionsDao().getAllConditions().isEmpty())
    }

    @Test
    fun aFailedCloudCallLeavesNoProgram() {
        storeProgram("p2")
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        // A 500 answer makes getProgram return null, and afterwards getProductConditions is empty
        // too.
        assertNull(runBlocking { repo.getProgram() })
        assertTrue(db.programDao().getProductConditions().isEmpty())
    }
}

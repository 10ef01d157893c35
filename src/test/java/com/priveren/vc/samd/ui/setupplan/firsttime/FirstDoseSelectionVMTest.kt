/*
 * Checks that FirstDoseSelectionVM keeps a chosen day as the dosage start and, for the selected
 * program, sends it as the medication statement's start and stores it on the program row. The test
 * sets a device id, marks the network as Wi-Fi, points the medication statements service at a
 * MockWebServer, and seeds a program row and its condition. It then wires the view model with real
 * program and medication repositories. It selects a time on a day three days ago, saves, polls
 * until the program row gets an effective date, and then compares the preference, the request and
 * the row.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.ddcs.lillycloud.services.LC3HeaderInterceptor
import com.priveren.ddcs.lillycloud.services.medicationstatements.LCMedicationStatementsService
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.ProgramEntity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.program.ProgramRepositoryImpl
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.samd.repository.medication.MedicationRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import syncservice.SyncServiceRepositoryImpl
import app.builders.MedicationStatementBuilder

/**
 * Choosing the first dose date: the day is kept as the dosage start date and, for a program whose dose-date step
 * updates the medication statement, sent to the cloud (MockWebServer on 127.0.0.1) and stored as the program's start.
 */
@RunWith(RobolectricTestRunner::class)
class FirstDoseSelectionVMTest {

    /**
     * Any call on the proxied auth interfaces throws UnsupportedOperationException named after the
     * method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun theChosenDateIsKeptAndSentAsTheMedicationStatementStart() {
        val server = MockWebServer()
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric lets the test write Settings.Secure.ANDROID_ID, so reads of that setting in
        // this test return "device-1".
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Only the medication statements service is pointed at the server, whose base URL is
        // rebuilt with host 127.0.0.1.
        LCMedicationStatementsService.init<LCMedicationStatementsService>(
            server.url("/").newBuilder().host("127.0.0.1").build().toString(),
            LC3HeaderInterceptor("app", "1.0", "id", "model", "Android", "15", "maker", "420", "okta", "en-US", null, null),
            emptyArray())
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        val workManager = WorkManager.getInstance(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The program's id picks its plan set-up actions; this one updates the medication statement on the dose date.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"taltz","system":"http://example.org/products","code":"C1"}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "taltz")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // The row's productId is the selected program id, which getProgramByConfigId is queried
        // with later, and its lc3Identifier ms-1 must be the last path segment of the statement
        // PUT.
        val programId = db.programDao().insertProgram(ProgramEntity(productId = "taltz", lc3Identifier = "ms-1",
            title = "taltz", recordedDate = null, offset = 0, updatedDate = 1))
        // insertProgram's returned row id ties this condition to the program row through
        // medicationStatementId.
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "cond-1", conditionConfigKey = "c1",
            conditionName = "c1", recordedDate = null, offset = 0, updatedDate = 1, medicationStatementId = programId))
        // The program repository is built on the same database, config manager and cloud
        // repository as the medication repository set below.
        val vm = FirstDoseSelectionVM(FirstDoseSelectionConfigurator(configManager), settings, Dispatchers.Unconfined,
            ProgramRepositoryImpl(cloud, db.programDao(), db.conditionsDao(), db.savingsCardTermsDao(),
                MedicationStatementBuilder(context, configManager), configManager),
            FirstTimeConfirmationConfigurator(configManager))
        // Both properties must be assigned before saveInitialDoseDate runs.
        vm.preferenceManager = preferences
        vm.medicationRepository = MedicationRepositoryImpl(cloud, db.dosageDao(), db.programDao(), db.conditionsDao(),
            db.userEventsDao(), db.resourceDao(), DosageProfileBuilder(context, configManager),
            MedicationAdministrationBuilder(context, configManager), settings, preferences, configManager,
            LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE, SyncServiceRepositoryImpl(features)),
            LorriDexRepoImpl(db.lorriDexDao(), cloud), db.errorDosesReceivedDao(), db.infusionScheduleDao(), db.infusionDao())
        // Epoch millis of local midnight three days before today in the system zone.
        val day = LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        server.enqueue(MockResponse().setResponseCode(204))

        // Nine hours is 9 × 3,600,000 = 32,400,000 ms, so the selection falls mid-morning; the
        // asserts expect normalizeDateMillis of the day itself, not the selected instant, in both
        // the preference and the row.
        vm.setSelectedDate(day + 9 * 3_600_000L) // 09:00 on the chosen day
        // Runs anything setSelectedDate posted to the main looper before the save reads the
        // selection.
        shadowOf(Looper.getMainLooper()).idle()
        vm.saveInitialDoseDate()
        // The answer comes back on OkHttp's thread: wait for the stored start before reading it.
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for the row to gain an effective date, idling the looper and
        // sleeping 10 ms on each pass; check throws once the deadline passes.
        while (db.programDao().getProgramByConfigId("taltz")?.effectiveDate == null) {
            check(System.currentTimeMillis() < deadline) { "the start date was not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The dosageStartDate preference must hold the normalized day.
        assertEquals(DateUtils.normalizeDateMillis(day), preferences.getLong("dosageStartDate"))
        val request = server.takeRequest()
        assertEquals("PUT /medication-statements/ms-1", "${request.method} ${request.path}")
        // effectiveDate is read back as an Instant and must convert to the same normalized millis
        // as the preference.
        assertEquals(DateUtils.normalizeDateMillis(day),
            db.programDao().getProgramByConfigId("taltz")!!.effectiveDate!!.toEpochMilli())
        // The shared WorkManager is cleared, then the database and server are closed, at the end
        // of the test body.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
        server.shutdown()
    }
}

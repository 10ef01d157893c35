/*
 * Builds a real LC3SyncService over an in-memory Room database, the process-wide WorkManager and a
 * cloud client whose auth clients throw on any call, then runs its sync start and counts the
 * requests enqueued for each worker class. Each test seeds the stored config with one program, p1,
 * and its medication flag, and stores the onboarding stage. It also selects p1 in the preferences,
 * so the feature checker reads these values back through ConfigManager. setUp must run before
 * service, and tearDown clears all work so the counts from one test never carry into the next.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkManager
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import config.AppConfig
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncservice.SyncServiceRepositoryImpl

/** Which sync workers the app's sync start enqueues, by onboarding stage and program features. */
@RunWith(RobolectricTestRunner::class)
class LC3SyncServiceTest {

    private lateinit var db: AppDatabase
    private lateinit var workManager: WorkManager
    private lateinit var context: Context

    /**
     * Returns an implementation of interface T in which every method throws
     * UnsupportedOperationException carrying the method's name, so a test fails at once, naming
     * the call, if the code under test reaches the auth clients.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        // getInstance returns the same instance whether or not initialize succeeded above, so
        // every test and every service built here share it; that sharing is why tearDown has to
        // clear its work.
        workManager = WorkManager.getInstance(context)
        // allowMainThreadQueries lets the test call the DAO's blocking methods directly on the
        // test thread; the database lives only until tearDown closes it.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        // Both calls block on result.get(). Cancelling alone leaves cancelled records that
        // getWorkInfosByTag would still count, so pruning removes them before the next test
        // enqueues.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }

    /**
     * stage is stored as the onboarding stage, and medication becomes p1's medication feature,
     * while smartSavingsProgram is always false. Constraints.NONE is the constraints value the
     * service is given.
     */
    private fun service(stage: String, medication: Boolean): LC3SyncService {
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","feature":{"medication":$medication,"smartSavingsProgram":false}}]}}}"""))
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings().apply { onboardingStage = stage })) }
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // Names p1 as the selected program, the entry whose feature flags the JSON above sets.
        preferences.putString("selected_program", "p1")
        val features = FeatureAvailabilityChecker(ConfigManager(Gson(), db.appSettingsDao(), preferences))
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null)
        val settings = AppSettingsRepository(LillyCloudRepository(cloud, context, ObservableStates()), db.appSettingsDao(), Gson())
        return LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
            SyncServiceRepositoryImpl(features))
    }

    /**
     * WorkManager tags each request with its worker's class name, so this counts the requests for
     * that worker in any state; get() blocks on the returned future.
     */
    private fun enqueued(worker: Class<*>) = workManager.getWorkInfosByTag(worker.name).get().size

    @Test
    fun beforeOnboardingIsCompleteOnlyTheContentWorkersRun() {
        // With stage pre_hipaa and medication on, each content worker is expected once, while the
        // app settings and upstream observation workers stay at zero, so the medication flag alone
        // does not start user-data sync.
        runBlocking { service("pre_hipaa", medication = true).initiateSync() }

        assertEquals(1, enqueued(SyncResourcesWorker::class.java))
        assertEquals(1, enqueued(SyncFaqWorker::class.java))
        assertEquals(1, enqueued(SyncSavingsCardTermsWorker::class.java))
        assertEquals(1, enqueued(SyncLabelInformationWorker::class.java))
        assertEquals(0, enqueued(SyncAppSettingsWorker::class.java))
        assertEquals(0, enqueued(SyncObservationsUpstreamWorker::class.java))
    }

    @Test
    fun onceOnboardedUserDataIsPushedAndMedicationOnlyWithTheFeature() {
        // With stage onboarding_complete and medication off, the four user-data workers are
        // expected once each, and both medication upstream workers stay at zero.
        runBlocking { service("onboarding_complete", medication = false).initiateSync() }

        assertEquals(1, enqueued(SyncAppSettingsWorker::class.java))
        assertEquals(1, enqueued(SyncCassieConsentWorker::class.java))
        assertEquals(1, enqueued(SyncObservationsUpstreamWorker::class.java))
        assertEquals(1, enqueued(SyncUserEventsUpstreamWorker::class.java))
        assertEquals(0, enqueued(SyncMedicationUpstreamWorker::class.java))
        assertEquals(0, enqueued(SyncMedicationRequestsUpstreamWorker::class.java))
    }
}

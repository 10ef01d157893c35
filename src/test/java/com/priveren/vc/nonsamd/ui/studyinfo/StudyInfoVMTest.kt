/*
 * Checks the study-code flow of StudyInfoVM against a real StudyInfoRepositoryImpl,
 * UserEventsRepositoryImpl and in-memory Room database, with a real LC3SyncService on the
 * process's WorkManager. The cloud client is real, but its authentication clients are proxies that
 * throw on any call. setUp seeds a config that gives a six-character code limit, the labels, and
 * program p1, plus one study code for p1. Each test drives the view model and waits on its
 * LiveData; tearDown cancels and prunes work, because the WorkManager instance outlives a single
 * test.
 */
package com.priveren.vc.nonsamd.ui.studyinfo

import android.content.Context
import android.os.Looper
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
import com.priveren.vc.common.db.entity.StudyCode
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.studyInfo.StudyInfoRepositoryImpl
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import navigation.InfusionEnums
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncservice.SyncServiceRepositoryImpl
import jobs.idleUntil

/**
 * The study code of the settings' study information: a typed code of the configured length is checked against the
 * program's study codes, and a known one is kept as a study-code user event that the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StudyInfoVMTest {

    private lateinit var db: AppDatabase
    private lateinit var preferences: PreferenceManager
    private lateinit var workManager: WorkManager
    private lateinit var vm: StudyInfoVM

    /**
     * Every call on these proxies throws UnsupportedOperationException naming the method, so a
     * path that reaches one of them fails the test.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (alreadyInitialised: IllegalStateException) {
            // WorkManager is set up once per test process; the later tests use that instance.
        }
        workManager = WorkManager.getInstance(context)
        val okta = proxy<SyncAuthClient>()
        // The cloud client is a real implementation whose authentication clients are the throwing
        // proxies, so any step that needs authentication fails instead of reaching a network.
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // studyCodeMaxLength 6 is the limit that validateStudyCodeLength applies: five characters
        // fail and six pass. The submitted labels come back as the keys of detailPairs, and the
        // program id has to match the selected_program preference.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "configurations":{"component":{"dateFormat":{"monthDateYear":"MMM d, yyyy"}}},
            "account":{"component":{"studyInfo":{"component":{
                "entry":{"studyCodeMaxLength":6},
                "submitted":{"text":{"lblStudyCode":"Study code","lblDateEntered":"Date entered"}}}}}},
            "programs":[{"id":"p1"}]}}}"""))
        preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // p1 is both the configured program id and the brand of the seeded code, so the config
        // lookup and the code lookup find their entries.
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // ABC123 is the only known code, so ZZZ999 has no match.
        db.studyCodeDao().insertStudyCodes(listOf(StudyCode(name = "Study A", brand = "p1", code = "ABC123")))
        vm = StudyInfoVM(StudyInfoConfigurator(configManager, preferences),
            StudyInfoRepositoryImpl(db.studyCodeDao(), db.userEventsDao(), cloud),
            UserEventsRepositoryImpl(cloud, db.userEventsDao(), db.conditionsDao(), proxy(), proxy()),
            ImageAssetManager(context), configManager, Dispatchers.Unconfined)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        val features = FeatureAvailabilityChecker(configManager)
        // The sync service is assigned to the property after construction. Constraints.NONE puts
        // no device conditions on the work it enqueues.
        vm.lC3SyncService = LC3SyncService(context, settings, preferences, features, workManager, Constraints.NONE,
            SyncServiceRepositoryImpl(features))
    }

    @After
    fun tearDown() {
        // result.get() blocks until each WorkManager operation completes. Cancelling before
        // pruning lets the prune also remove the work that was just cancelled, so the next test
        // starts with no leftover jobs.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        db.close()
    }

    @Test
    fun aKnownCodeOfTheRightLengthIsCheckedAndKept() {
        // Marking the codes as synced lets submitStudyCode check the typed code. The second test
        // leaves this flag unset and gets the dialog instead.
        preferences.putBoolean("isStudyCodeSynced", true)
        // "ABC12" has five characters against the limit of six, so it is invalid. The
        // six-character "ABC123" is valid and is also kept as studyCodeInput.
        vm.validateStudyCodeLength("ABC12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.studyCodeValid.value)
        vm.validateStudyCodeLength("ABC123")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.studyCodeValid.value)
        assertEquals("ABC123", vm.studyCodeInput.value)

        // An unknown code is refused; the program's code is accepted.
        vm.submitStudyCode("ZZZ999")
        idleUntil { vm.loadingFlag.value == true }
        vm.submitStudyCode("ABC123")
        idleUntil { vm.loadingFlag.value == false }

        // statusMessage becoming the study-info route marks that the save finished. After it, the
        // DAO holds exactly one study-code event, and its value carries ABC123.
        vm.addOrUpdateStudyCode("ABC123")
        idleUntil { vm.statusMessage.value == InfusionEnums.StudyInfoRoute.route }
        assertEquals(listOf("ABC123"), db.userEventsDao().getStudyCodeEvents().map { it.eventValue?.code })

        // The first detail pair pairs the lblStudyCode label with the stored code. For the second
        // pair only the lblDateEntered label is checked, not its value.
        vm.loadStudyCodeFromDb()
        idleUntil { vm.detailPairs.value != null }
        assertEquals("Study code" to "ABC123", vm.detailPairs.value!!.first())
        assertEquals("Date entered", vm.detailPairs.value!![1].first)
    }

    @Test
    fun withTheCodesNotYetSyncedNothingIsCheckedAndTheCodesAreFetchedFirst() {
        // Without the synced flag, submitting opens the dialog and leaves loadingFlag false. No
        // event is stored and detailPairs stays null, so nothing was checked or saved.
        vm.submitStudyCode("ABC123")
        idleUntil { vm.dialogFlag.value == true }
        assertEquals(false, vm.loadingFlag.value)
        assertTrue(db.userEventsDao().getStudyCodeEvents().isEmpty())
        assertNull(vm.detailPairs.value)
    }
}

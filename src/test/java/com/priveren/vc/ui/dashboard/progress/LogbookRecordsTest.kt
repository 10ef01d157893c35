/*
 * Checks the logbook's data rules against an in-memory Room database and real repositories. setUp
 * seeds a config that enables accidents for condition c1, selects c1 in the preferences, and then
 * builds the config manager, feature checker and symptom repository over that one database. The
 * chart test feeds accident records to LogbookGraphHelper and reads bar items for week offsets 0
 * and 1. The symptom tests insert rows through the DAO and query the repository. Each test gets a
 * fresh database, which tearDown closes, and LiveData results are drained with awaitValue.
 */
package com.priveren.vc.ui.dashboard.progress

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.utils.GraphViewType
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper
import config.AppConfig
import java.lang.reflect.Proxy
import logbook.LogbookModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the logbook tab rests on: which records make up a week of its chart, what counts as
 * logged on a day, and which records its "updated" sources report (deleted here, not yet synced).
 */
@RunWith(RobolectricTestRunner::class)
class LogbookRecordsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the DAO inserts and repository reads run on the test thread
     * without a background executor.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var configManager: ConfigManager
    private lateinit var preferences: PreferenceManager
    private lateinit var features: FeatureAvailabilityChecker
    private lateinit var symptoms: SymptomRecordRepositoryImpl

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method throws
     * UnsupportedOperationException carrying the method's name, so any call the tests do not
     * expect fails at once and names itself.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        // Condition c1 has the accident feature on and flare off; the selected_condition
        // preference set below points at c1, so the feature checks read these flags.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "condition":[{"id":"c1","feature":{"accident":true,"flare":false}}]}}}"""))
        preferences = PreferenceManager(context.getSharedPreferences("logbook-test", Context.MODE_PRIVATE))
        preferences.putString("selected_condition", "c1")
        configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        features = FeatureAvailabilityChecker(configManager)
        val okta = proxy<SyncAuthClient>()
        // Both auth clients are the throwing proxies, and LCBaseImpl gets the same SyncAuthClient
        // proxy as the first argument.
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        symptoms = SymptomRecordRepositoryImpl(db.symptomRecordDao(), configManager,
            ObservationBuilder(context, configManager), cloud, AppSettingsRepository(cloud, db.appSettingsDao(), Gson()),
            features)
    }

    @After
    fun tearDown() = db.close()

    /**
     * An accident is dated by its ISO day string, and its config id "accident" is the one
     * buildBarGraphItems is later asked for.
     */
    private fun accidentOn(day: String) = AccidentRecord(accidentConfigId = "accident", dateString = day)

    @Test
    fun aWeekOfTheChartCountsOnlyTheRecordsFromItsSundayToItsSaturday() {
        val helper = LogbookGraphHelper(LogbookConfigurator(configManager, preferences), configManager, features)
        // weekRange at offset 0 gives the current week, and its first element as a local date is
        // the week's first day, taken here as its Sunday.
        val sunday = helper.weekRange(0, GraphViewType.WEEKLY).first.toLocalDate()
        val wednesday = sunday.plusDays(3)
        helper.addModelRecords(LogbookModel().apply {
            // Two accidents fall on Wednesday of this week, one on the Saturday before it and one
            // on the Sunday after, so each week read below must pick out its own.
            accidents = mutableListOf(
                accidentOn(wednesday.toString()), accidentOn(wednesday.toString()),
                accidentOn(sunday.minusDays(1).toString()), accidentOn(sunday.plusDays(7).toString())
            )
        })

        // Offset 0 is the current week; first() takes the first bar series, and a null events list
        // is read as empty.
        val thisWeek = helper.buildBarGraphItems(0, GraphViewType.WEEKLY, "accident").first().events.orEmpty()
        // The seven slots run from x = 0 for Sunday to x = 6 for Saturday; Wednesday is Sunday
        // plus 3 days, so its two records stack as y = 2 at x = 3.
        assertEquals(7, thisWeek.size)
        assertEquals(2f, thisWeek.single { it.x == 3f }.y)
        // A total of 2 shows that neither the Saturday before nor the Sunday after was counted in
        // this week.
        assertEquals(2f, thisWeek.sumOf { it.y.toDouble() }.toFloat())

        // The Saturday before belongs to the week before, at its last slot.
        val weekBefore = helper.buildBarGraphItems(1, GraphViewType.WEEKLY, "accident").first().events.orEmpty()
        // Offset 1 steps back one week; a total of 1 there shows that the Wednesday records and
        // the following Sunday stay out of it.
        assertEquals(1f, weekBefore.single { it.x == 6f }.y)
        assertEquals(1f, weekBefore.sumOf { it.y.toDouble() }.toFloat())
    }

    @Test
    fun aDayCountsAsLoggedOnlyWithAnActiveSymptomOnIt() {
        // The first record leaves isActive at its default, which the assertions below treat as
        // active; the second record is explicitly inactive.
        db.symptomRecordDao().insertSymptoms(listOf(
            SymptomRecord(symptomConfigId = "itch", dateString = "2024-03-05"),
            SymptomRecord(symptomConfigId = "itch", dateString = "2024-03-06", isActive = false)
        ))

        assertTrue(symptoms.hasSymptomLoggedOn("2024-03-05"))
        assertFalse(symptoms.hasSymptomLoggedOn("2024-03-06"))
        // A day with no row at all also reads as not logged.
        assertFalse(symptoms.hasSymptomLoggedOn("2024-03-07"))
    }

    @Test
    fun theUpdatedSymptomsAreThoseDeletedHereAndNotYetSynced() {
        // The four rows cover each pairing of isActive and isSynced, and only the inactive,
        // unsynced row is expected back.
        db.symptomRecordDao().insertSymptoms(listOf(
            SymptomRecord(symptomConfigId = "new", dateString = "2024-03-05"),
            SymptomRecord(symptomConfigId = "deletedHere", dateString = "2024-03-05", isActive = false),
            SymptomRecord(symptomConfigId = "deletionSynced", dateString = "2024-03-05", isActive = false, isSynced = true),
            SymptomRecord(symptomConfigId = "synced", dateString = "2024-03-05", isSynced = true)
        ))

        // getUpdatedSymptoms returns LiveData that Room fills off the main thread, so its value is
        // awaited rather than read directly.
        val updated = awaitValue(symptoms.getUpdatedSymptoms())

        // Comparing config ids shows which of the four rows came back, and a one-element list also
        // rules out a duplicate.
        assertEquals(listOf("deletedHere"), updated.map { it.symptomConfigId })
    }

    /** The first value the live data emits; Room computes it off the main thread. */
    private fun <T> awaitValue(liveData: LiveData<T>): T {
        var value: T? = null
        // observeForever attaches without a lifecycle owner, so the query starts at once and every
        // emission is written into value.
        liveData.observeForever { value = it }
        val deadline = System.currentTimeMillis() + 5_000
        // Loops until a non-null value arrives. Each pass idles the main looper so that a posted
        // result is delivered, then sleeps 10 ms so the background query can progress.
        while (value == null) {
            // check throws IllegalStateException with this message once five seconds have passed.
            check(System.currentTimeMillis() < deadline) { "no value was emitted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! holds because the loop exits only when value is non-null.
        return value!!
    }
}

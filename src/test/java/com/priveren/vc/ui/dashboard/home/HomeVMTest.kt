/*
 * Tests two HomeVM rules directly, without a screen: when a dismissed primary card stays
 * dismissed, and the day count a secondary card's body shows. setUp stores a configuration with
 * two secondary cards and program p1's baseline limit of 14, selects p1 in preferences and builds
 * HomeVM with real configuration, user, symptom and settings parts. The cloud client and the other
 * services are proxies that throw on any call, so only local data feeds these rules. The
 * preferences are assigned to the view model after construction, and tearDown closes the database.
 */
package com.priveren.vc.ui.dashboard.home

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepositoryImpl
import config.AppConfig
import contentful.ContentfulRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's cards: when a dismissed primary card stays away, and the days a baseline card counts down. */
@RunWith(RobolectricTestRunner::class)
class HomeVMTest {

    private lateinit var db: AppDatabase
    private lateinit var preferences: PreferenceManager
    private lateinit var vm: HomeVM

    /**
     * Dynamic proxy of interface T whose every method throws UnsupportedOperationException naming
     * the method; it fills in dependencies the rules under test must never call.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Main-thread queries are allowed because the view model reads the DAOs on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Both cards' bodies carry the {remainingDays} placeholder the view model fills; only p1
        // sets a baseline limit, here 14.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "home":{"component":{"secondaryCards":[
                {"id":"baselineSymptomsFirstNotification","lblTitle":"Baseline","lblBody":"{remainingDays} days left"},
                {"id":"replaceSharps","lblTitle":"Sharps","lblBody":"{remainingDays} days"}]}},
            "programs":[{"id":"p1","treatment":{"component":{"symptomBaselineValidity":{"limit":14}}}}]}}}"""))
        preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // No cloud call, sign-up service or content service is used by the rules under test.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        val features = FeatureAvailabilityChecker(configManager)
        val settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        // Three further proxies stand in for services these rules never call.
        vm = HomeVM(HomeConfigurator(Gson(), configManager, preferences, features),
            UserRepositoryImpl(cloud, db.userDao(), proxy(), AnalyticsTracker(context)),
            SymptomRecordRepositoryImpl(db.symptomRecordDao(), configManager, ObservationBuilder(context, configManager), cloud,
                settings, features),
            settings, proxy(), Dispatchers.Unconfined, proxy(), proxy<ContentfulRepository>())
        // The app's component hands every view model the preferences.
        vm.preferenceManager = preferences
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun aDismissalCountsWithinThreeDaysOfTheInfusionAndIsClearedAfter() {
        // Today's noon, so adding and subtracting whole days never crosses midnight.
        val noon = DateUtils.todayNoonMillis()
        val day = 86_400_000L
        // The card was dismissed one day before today's noon.
        preferences.put("pref_key_dismiss_card_time", noon - day)

        // The last infusion two days ago keeps the one-day-old dismissal in force.
        vm.lastInfusionTime = noon - 2 * day
        assertTrue(vm.isCardDismissed())

        // With the last infusion five days ago the dismissal no longer counts.
        vm.lastInfusionTime = noon - 5 * day
        assertFalse(vm.isCardDismissed())
        // Besides returning false, the check resets the stored time to Long.MIN_VALUE, the value
        // read back here.
        assertEquals(Long.MIN_VALUE, preferences.getLong("pref_key_dismiss_card_time"))
    }

    /**
     * A stub card: only its id varies, and 10 valid days is the figure the remaining days are
     * counted from.
     */
    private fun card(cardId: String) = object : ISecondaryCard {
        override val id = cardId
        override val validForDays = 10
        override val priority = 1
    }

    @Test
    fun onlyABaselineCardCountsItsRemainingDays() {
        // The setter suspends; idling the main looper then delivers the LiveData values it posted.
        runBlocking { vm.setSecondaryCardValues(card("baselineSymptomsFirstNotification"), "stage") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.secondaryCardVisible.value)
        // The program's baseline limit (14) less the days the card has been valid (10).
        assertEquals("4 days left", vm.secondaryCardBody.value)

        // A card that is not the baseline card still has its placeholder filled, with 0 and not a
        // count.
        runBlocking { vm.setSecondaryCardValues(card("replaceSharps"), "stage") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0 days", vm.secondaryCardBody.value)
    }
}

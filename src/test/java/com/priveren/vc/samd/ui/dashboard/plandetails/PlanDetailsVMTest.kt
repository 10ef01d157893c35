/*
 * Checks that PlanDetailsVM fills the configured plan text template with the stored condition and
 * the current treatment week. The test stores a configuration holding the template, two conditions
 * and program p1, plus one condition row that points at the psoriasis entry. Preferences select p1
 * and set the dosage start date. loadConditionId is then called, and the test polls the main
 * looper until the screen message is posted.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.builders.ConditionRequestBuilder
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.oidc.clients.SyncAuthClient
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.implementation.LCBaseImpl
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.DocumentTreatmentMapManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.condition.ConditionsRepositoryImpl
import config.AppConfig
import contentful.ContentfulRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plan details: the plan text names the stored condition and the week of treatment since the dosage start. */
@RunWith(RobolectricTestRunner::class)
class PlanDetailsVMTest {

    /**
     * The returned proxy throws on every call, so any use of the auth clients or of
     * ContentfulRepository fails the test.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun thePlanTextNamesTheStoredConditionAndTheCurrentWeek() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The template uses {frequency} and {condition} placeholders. The condition row's
        // conditionConfigKey, psoriasis, selects the configured title Plaque Psoriasis, and that
        // title, not the row's conditionName Psoriasis, appears in the text.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "medicationPlan":{"text":{"lblBody":"Your {frequency} week of {condition} treatment"}},
            "condition":[{"id":"psoriasis","title":"Plaque Psoriasis","code":"L40.0","system":"icd-10"},
                {"id":"arthritis","title":"Arthritis","code":"M05","system":"icd-10"}],
            "programs":[{"id":"p1","conditions":["arthritis","psoriasis"]}]}}}"""))
        db.conditionsDao().insertConditions(ConditionsEntity(lc3Identifier = "c-1", conditionConfigKey = "psoriasis",
            conditionName = "Psoriasis", recordedDate = null, offset = 0, updatedDate = 1))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        // Day 16 of the treatment falls in its third week.
        preferences.putValue("dosageStartDate", System.currentTimeMillis() - 15 * 86_400_000L)
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val okta = proxy<SyncAuthClient>()
        val cloud = LillyCloudRepository(LillyCloudImpl<Observation, SupportingInformation, AppConfiguration, Any>(okta,
            proxy<AuthenticationClient>(), LCBaseImpl(okta), "en-US", "workflow",
            Observation::class.java, SupportingInformation::class.java, AppConfiguration::class.java, null),
            context, ObservableStates())
        // Dispatchers.Unconfined starts coroutines on the calling thread. Work that the
        // repositories post to the main looper still needs the idle loop below.
        val vm = PlanDetailsVM(PlanDetailsConfigurator(configManager, preferences), Dispatchers.Unconfined,
            ConditionsRepositoryImpl(cloud, db.conditionsDao(), ConditionRequestBuilder(context, configManager), configManager),
            FeatureAvailabilityChecker(configManager), proxy<ContentfulRepository>(), DocumentTreatmentMapManager(context, preferences))
        // The view model reads this same preferences instance, so it sees the selected program and
        // the start date set above.
        vm.preferenceManager = preferences

        vm.loadConditionId()
        // Polls for up to five seconds, draining the main looper on each pass; check throws
        // IllegalStateException if no message arrives in time.
        val deadline = System.currentTimeMillis() + 5_000
        while (vm.getScreenMessage().value == null) {
            check(System.currentTimeMillis() < deadline) { "no plan text was shown" }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The week number is rendered as 3 with the suffix rd in sup and small tags, and the
        // condition title is lowercased.
        assertEquals("Your 3<sup><small>rd</small></sup> week of plaque psoriasis treatment", vm.getScreenMessage().value)
        db.close()
    }
}

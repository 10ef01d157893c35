/*
 * Tests stage navigation in OnboardingActivityVM using only a config of four chained stages in an
 * in-memory Room database. The cloud and other collaborators are proxies that throw on any call.
 * rebuildStages reads the stages from config before any navigation, and proceedToNextStage posts
 * nextStageEvent. The test uses getNextStageValue as the back step: it returns the previous
 * stage's id, and the following continue starts from that stage.
 */
package com.priveren.vc.nonsamd.ui.onboarding

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator
import config.AppConfig
import device.BuildDeviceInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The registration's steps: back goes to the configured previous step, and continue then goes on from there. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityVMTest {

    /**
     * Builds an interface proxy whose every method throws UnsupportedOperationException named
     * after the method.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * One stage as JSON, switched on, with forward and backward moves allowed. For example,
     * stage("termsOfUse", "acknowledgement", "appGateway") goes on to acknowledgement and back to
     * appGateway.
     */
    private fun stage(id: String, next: String, previous: String) = """{"id":"$id","isStageOn":true,
        "nextStage":{"canNavigateNext":true,"on":"$next"},"prevStage":{"canNavigatePrev":true,"on":"$previous"}}"""

    @Test
    fun backThenContinueShowsTheStepAfterTheOneGoneBackTo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The chain runs termsOfUse, acknowledgement, treatmentInformation, ageAttestation,
        // nameInfo, each pointing back to the one before; termsOfUse points back to appGateway.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"onboarding":{"component":{"stages":[
            ${stage("termsOfUse", "acknowledgement", "appGateway")},
            ${stage("acknowledgement", "treatmentInformation", "termsOfUse")},
            ${stage("treatmentInformation", "ageAttestation", "acknowledgement")},
            ${stage("ageAttestation", "nameInfo", "treatmentInformation")}]}}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // One proxy stands in for the generic cloud interface; the cast only sets the type
        // arguments, which erasure leaves unchecked.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        // The bare proxy() takes its interface from the parameter type it fills.
        val vm = OnboardingActivityVM(OnboardingConfigurator(configManager, Gson(), preferences),
            AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), FeatureAvailabilityChecker(configManager), proxy(),
            BuildDeviceInfo(context, "device", "phone"), WebEnrollmentConfigurator(configManager), Dispatchers.Unconfined)
        // Reads the stage list from config, which must happen before any navigation call.
        vm.rebuildStages()

        // Two forward steps from the start end on TREATMENT_INFORMATION.
        vm.proceedToNextStage()
        vm.proceedToNextStage()
        // Idling the main looper delivers the posted nextStageEvent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnBoardingStage.TREATMENT_INFORMATION, vm.nextStageEvent.value)

        // Back from the treatment information (what the screen does on back, or when a step pops itself).
        assertEquals("acknowledgement", vm.getNextStageValue())
        // Continuing from acknowledgement leads back to TREATMENT_INFORMATION, and currentStage
        // agrees with the event.
        vm.proceedToNextStage()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OnBoardingStage.TREATMENT_INFORMATION, vm.nextStageEvent.value)
        assertEquals(OnBoardingStage.TREATMENT_INFORMATION, vm.currentStage)
        // From the first step, back leads out of the registration.
        vm.moveToStage(OnBoardingStage.TERMS_AND_PRIVACY)
        // termsOfUse's previous stage is appGateway, compared through the enum's string value.
        assertEquals(OnBoardingStage.APP_GATEWAY.value, vm.getNextStageValue())
        db.close()
    }
}

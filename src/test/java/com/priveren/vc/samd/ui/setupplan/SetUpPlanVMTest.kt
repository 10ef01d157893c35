/*
 * Checks SetUpPlanVM's stage-to-stage navigation using only stored config. An in-memory database
 * holds one program whose medicationPlanSetup stages are built by stage(), and every cloud-facing
 * collaborator is a proxy that throws on use. Each gotoNextStepWithAction is followed by idling
 * the main looper, so the posted stage is delivered before setupStageLiveData is read. All three
 * steps run on the same view model.
 */
package com.priveren.vc.samd.ui.setupplan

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
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator
import config.AppConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The set-up plan steps: each answer moves to the stage the program's config names, past stages switched off. */
@RunWith(RobolectricTestRunner::class)
class SetUpPlanVMTest {

    /**
     * Works like a throwing proxy, except that a method whose name is a key in answers returns the
     * mapped value, which may be null; that is how getActiveProgramId answers null while any other
     * call throws UnsupportedOperationException.
     */
    private inline fun <reified T> proxy(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Builds one stage's JSON: isStageOn, then a positive action that can navigate with "on" set
     * to yes and "off" set to yesOff, and a negative action that cannot, with "on" fixed to "-"
     * and "off" set to no. For example, stage(true, "isFirstTime", "unableToSetup") gives
     * positive.on isFirstTime and negative.off unableToSetup.
     */
    private fun stage(on: Boolean, yes: String, no: String, yesOff: String = "-") = """{"isStageOn":$on,"nextStagePrimaryAction":{
        "positive":{"canNavigateNext":true,"on":"$yes","off":"$yesOff"},"negative":{"canNavigateNext":false,"on":"-","off":"$no"}}}"""

    @Test
    fun anAnswerMovesToTheConfiguredStageSkippingSwitchedOffOnes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // isFirstTime is switched off, so a yes on haveMedication is expected to pass over it to
        // that stage's own yes target, doseDate; this is why the first assertion reads
        // DOSE_DATE_SELECTION.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"programs":[{"id":"p1",
            "medicationPlanSetup":{"component":{"stages":{
                "haveMedication":${stage(true, "isFirstTime", "unableToSetup")},
                "isFirstTime":${stage(false, "doseDate", "setupLater")},
                "doseDate":${stage(true, "autoInjector1", "setupLater", yesOff = "setReminder")},
                "unableToSetup":${stage(true, "setupLater", "setupLater")}}}}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        preferences.putString("selected_program", "p1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // The throwing LillyCloud proxy is cast to the concrete type arguments the repository
        // constructor takes, and any call on it fails with the method's name.
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<com.priveren.vc.networking.models.Observation,
            com.priveren.vc.networking.models.SupportingInformation, com.priveren.vc.networking.models.AppConfiguration, Any>,
            context, ObservableStates())
        // No API calls are configured for the program's actions, so a step only moves on.
        val vm = SetUpPlanVM(AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), FeatureAvailabilityChecker(configManager),
            FirstTimeConfirmationConfigurator(configManager), MedicationAvailableConfigurator(configManager), Dispatchers.Unconfined,
            proxy(mapOf("getActiveProgramId" to null)), proxy(), SetUpPlanConfigurator(configManager),
            FirstDoseSelectionConfigurator(configManager), SetupPlanAndPhasesConfigurator(configManager), proxy())

        vm.gotoNextStepWithAction(SetupStage.MEDICATION_AVAILABLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SetupStage.DOSE_DATE_SELECTION, vm.setupStageLiveData.value)

        // The negative answer's only real target is unableToSetup in its "off" slot, and the test
        // expects it to land on FIRST_DOSE_DATE_NOT_SURE.
        vm.gotoNextStepWithAction(SetupStage.MEDICATION_AVAILABLE, isPositive = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SetupStage.FIRST_DOSE_DATE_NOT_SURE, vm.setupStageLiveData.value)

        // Without the auto-injector feature the dose date step takes its "off" stage.
        vm.gotoNextStepWithAction(SetupStage.DOSE_DATE_SELECTION)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SetupStage.SET_UP_REMINDER, vm.setupStageLiveData.value)
        // The database is closed by hand because the whole setup lives inside this one test.
        db.close()
    }
}

/*
 * Tests the settings tab's view model over a real configuration read from an in-memory Room
 * database. Each case writes one JSON configuration, selects a program and condition through
 * preferences, and builds the view model with Dispatchers.Unconfined. The test then reads the
 * LiveData values the view model exposes. The menu helper varies three feature flags and returns
 * the menu item keys in the order the view model lists them.
 */
package com.priveren.vc.common.ui.dashboard.settings

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings tab's menu: the account items of the configuration that the selected program lists, in the
 * configured order; the treatment options only with the medication feature and the auto-injector or the symptom
 * baseline.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuItemVMTest {

    /**
     * Each call builds its own database, and the preference keys are written again each time, so
     * one call's configuration does not carry over into the next.
     */
    private fun menuKeys(lorriDex: Boolean, medication: Boolean, symptomBaseline: Boolean): List<String?> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // The configuration lists five account items and the program names four of them in its own
        // order, leaving out notifications; the three flags fill the program and condition
        // features.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "account":{"other":{"accountItems":[{"id":"1","key":"profile"},{"id":"2","key":"notifications"},
                {"id":"3","key":"treatment"},{"id":"4","key":"studyInfo"},{"id":"5","key":"about"}]}},
            "condition":[{"id":"c1","feature":{"symptomBaseline":$symptomBaseline}}],
            "programs":[{"id":"p1","accountItems":["studyInfo","about","treatment","profile"],
                "feature":{"lorriDex":$lorriDex,"medication":$medication}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // These keys pick the program and the condition whose entries the config manager reads.
        preferences.putString("selected_program", "p1")
        preferences.putString("selected_condition", "c1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val vm = SettingsMenuItemVM(SettingsConfigurator(configManager, preferences), ImageAssetManager(context),
            Dispatchers.Unconfined, FeatureAvailabilityChecker(configManager))
        vm.fetchAccountData()
        // Idling the main looper lets any value posted to the LiveData arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The items have already been loaded into the LiveData, so closing the database before
        // reading them does not change the result.
        db.close()
        return vm.getMenuItems().value!!.map { it.key }
    }

    @Test
    fun theSelectedProgramsItemsShowInTheConfiguredOrderWithTreatmentForMedicationAndAutoInjector() {
        // The order follows the configuration's account item list (profile, treatment, studyInfo,
        // about), not the program's list (studyInfo, about, treatment, profile); medication plus
        // either lorriDex or the symptom baseline keeps treatment.
        assertEquals(listOf("profile", "treatment", "studyInfo", "about"),
            menuKeys(lorriDex = true, medication = true, symptomBaseline = false))
        assertEquals(listOf("profile", "treatment", "studyInfo", "about"),
            menuKeys(lorriDex = false, medication = true, symptomBaseline = true))
    }

    @Test
    fun treatmentOptionsStayOutWithoutMedicationOrWithoutTheirFeatures() {
        // Treatment drops out with medication off even when both other features are on, and with
        // medication on when neither lorriDex nor the symptom baseline is set.
        assertEquals(listOf("profile", "studyInfo", "about"),
            menuKeys(lorriDex = true, medication = false, symptomBaseline = true))
        assertEquals(listOf("profile", "studyInfo", "about"),
            menuKeys(lorriDex = false, medication = true, symptomBaseline = false))
    }

    @Test
    fun theSettingsTitleShowsWhenTheSettingsItemIsNotTheLastMenuItem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // No program or condition is selected here, and settings sits second of three menu items.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{"dashboard":{"menuItems":[
            {"id":"home","title":"Home"},{"id":"settings","title":"Settings"},{"id":"support","title":"Support"}]}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val vm = SettingsMenuItemVM(SettingsConfigurator(configManager, preferences), ImageAssetManager(context),
            Dispatchers.Unconfined, FeatureAvailabilityChecker(configManager))
        // No fetch is called before getTitle is read, so the title is already available as soon as
        // the view model exists.
        db.close()
        // Settings is not the last menu item, so the title shows.
        assertEquals("Settings", vm.getTitle().value)
    }
}

/*
 * Builds a real TreatmentVM over a fresh in-memory database for each pair of feature flags, and
 * compares the ids of the visible treatment items. The config lists the items as baseline, other,
 * logging, yet every expected result puts logging before baseline. The "other" item appears in
 * none of the three cases.
 */
package com.priveren.vc.nonsamd.ui.treatment

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The treatment options: the logging option shows only when the program has the auto-injector (LorriDex) feature,
 * the symptom-baseline option only when the condition has that feature; logging comes first.
 */
@RunWith(RobolectricTestRunner::class)
class TreatmentVMTest {

    /**
     * The two booleans are spliced into the JSON as bare true or false literals, as the program's
     * and the condition's feature values.
     */
    private fun visibleOptions(lorriDex: Boolean, symptomBaseline: Boolean): List<String?> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"p1","feature":{"lorriDex":$lorriDex}}],
            "condition":[{"id":"c1","feature":{"symptomBaseline":$symptomBaseline}}],
            "account":{"component":{"treatment":{"component":{"other":{"treatmentItems":[
                {"id":"symptom_baseline","type":"symptom_baseline","title":"Baseline"},
                {"id":"other","type":"other","title":"Other"},
                {"id":"logging","type":"logging","title":"Logging"}]}}}}}}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // The selected program and condition must equal the ids p1 and c1, so that their feature
        // flags are the ones that get read.
        preferences.putString("selected_program", "p1")
        preferences.putString("selected_condition", "c1")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        val vm = TreatmentVM(TreatmentConfigurator(configManager, MySymptomConfigurator(configManager)),
            FeatureAvailabilityChecker(configManager), ImageAssetManager(context))
        // The database is closed inside also, after the ids are mapped, so each call leaves
        // nothing open for the next call.
        return vm.getVisibleTreatmentItems().map { it.id }.also { db.close() }
    }

    @Test
    fun eachOptionShowsOnlyWithItsFeature() {
        // With both flags on, the result is [logging, symptom_baseline]. Turning either flag off
        // removes only its own item.
        assertEquals(listOf("logging", "symptom_baseline"), visibleOptions(lorriDex = true, symptomBaseline = true))
        assertEquals(listOf("symptom_baseline"), visibleOptions(lorriDex = false, symptomBaseline = true))
        assertEquals(listOf("logging"), visibleOptions(lorriDex = true, symptomBaseline = false))
    }
}

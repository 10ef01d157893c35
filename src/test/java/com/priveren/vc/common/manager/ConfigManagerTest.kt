/*
 * Exercises ConfigManager against a real in-memory Room database and a real preferences store,
 * with the remote JSON inserted as the stored AppConfig. Each lookup reads the program or
 * condition whose id matches the selected_program or selected_condition preference. The tests
 * change these preferences after the manager is built and the lookups follow, so the selection is
 * read on each call rather than fixed at construction.
 */
package com.priveren.vc.common.manager

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.vc.db.AppDatabase
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote configuration as the app reads it back from its Room database, per selected program and condition. */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    private lateinit var db: AppDatabase
    private lateinit var prefs: PreferenceManager

    /**
     * Program p1 carries its own phone number, display name and brand program name. p2 has no
     * phone number or display name, and its brand program name matches no known constant, so it
     * exercises each fallback.
     */
    private val remoteJson = """
        {"phone":{"module":{
          "configurations":{"appName":"Companion","phoneNumber":"800-000","unicodes":{"trademark":"(TM)"}},
          "programs":[
            {"id":"p1","phoneNumber":"800-111","brandProgramName":"Brand One","cspBrandProgramName":"Omvoh US",
             "cspEnrollmentStatusCheckIntervalDays":7},
            {"id":"p2","cspBrandProgramName":"Someone Else US","cspEnrollmentStatusCheckIntervalDays":7}],
          "condition":[
            {"id":"c1","menuItems":{"top":["itch","pain"]},"onboarding":["a","b"],
             "dosageRegimens":{"a":{"startDosageNumber":5},"b":{"startDosageNumber":1}}}]
        }}}
    """.trimIndent()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the test call the DAO directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        prefs = PreferenceManager(context.getSharedPreferences("config-test", Context.MODE_PRIVATE))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Inserts the configuration before the manager is built; the fallback test builds its manager
     * with nothing stored.
     */
    private fun managerWithStoredConfig(): ConfigManager {
        db.appSettingsDao().insertConfigs(AppConfig(json = remoteJson))
        return ConfigManager(Gson(), db.appSettingsDao(), prefs)
    }

    @Test
    fun withoutAStoredConfigEveryLookupFallsBackToItsDefault() {
        val manager = ConfigManager(Gson(), db.appSettingsDao(), prefs)
        prefs.putString("selected_program", "p1")

        // With nothing stored, the phone number is empty even though a program is selected, and
        // the other lookups return built-in defaults.
        assertEquals("", manager.getPhoneNumber())
        assertEquals("Health Companion\u2122", manager.getProgramName())
        assertEquals(CSPBrandProgram.IXEKIZUMAB_US, manager.getCspBrandProgram())
        assertEquals("\u2122", manager.getTrademarkUnicode())
        assertEquals(0L, manager.getHighDayCount())
    }

    @Test
    fun programLookupsFollowTheSelectedProgram() {
        val manager = managerWithStoredConfig()
        // With no program selected, values come from the top-level configurations object.
        assertEquals("800-000", manager.getPhoneNumber())
        assertEquals("Companion", manager.getProgramName())
        assertEquals("(TM)", manager.getTrademarkUnicode())

        prefs.putString("selected_program", "p1")
        assertEquals("800-111", manager.getPhoneNumber())
        assertEquals("Brand One", manager.getProgramName())
        assertEquals(CSPBrandProgram.OMVOH_US, manager.getCspBrandProgram())

        prefs.putString("selected_program", "p2")
        // p2 has no phoneNumber and gets an empty string, not the top-level number. Its missing
        // name does fall back to appName, and its unmatched brand program name falls back to the
        // default constant.
        assertEquals("", manager.getPhoneNumber())
        assertEquals("Companion", manager.getProgramName())
        assertEquals(CSPBrandProgram.IXEKIZUMAB_US, manager.getCspBrandProgram())

        prefs.putString("selected_program", "gone")
        assertEquals("", manager.getPhoneNumber())
    }

    @Test
    fun conditionLookupsFollowTheSelectedCondition() {
        val manager = managerWithStoredConfig()
        // With no condition selected, getFtueList gives an empty list; once one is selected, a
        // missing key gives null.
        assertEquals(emptyList<String>(), manager.getFtueList("onboarding"))

        prefs.putString("selected_condition", "c1")
        assertEquals(listOf("itch", "pain"), manager.getTopSymptoms())
        assertEquals(listOf("a", "b"), manager.getFtueList("onboarding"))
        assertNull(manager.getFtueList("missing"))

        prefs.putString("selected_condition", "c9")
        assertNull(manager.getTopSymptoms())
    }

    @Test
    fun doseRegimensAreOrderedByTheirStartDose() {
        val manager = managerWithStoredConfig()
        val regimens = JsonParser.parseString(manager.getDoseRegimen("c1")).asJsonObject
        // Regimens are reordered by ascending startDosageNumber, so b with 1 comes before a with
        // 5, whatever their order in the JSON.
        assertEquals(listOf("b", "a"), regimens.keySet().toList())
        // An unknown condition id gives an empty JSON object.
        assertEquals("{}", manager.getDoseRegimen("c9"))
    }
}

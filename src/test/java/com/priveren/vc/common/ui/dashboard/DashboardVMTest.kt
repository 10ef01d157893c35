/*
 * Builds a DashboardVM for one program whose hcpReport flag comes from the stored config, toggles
 * the logbook tab and reads the report-button LiveData. The database is a field, so every
 * dashboardVm call in a test inserts into the same in-memory database, and tearDown closes it
 * after the test. The cloud client behind the settings repository is a proxy that throws on any
 * call.
 */
package com.priveren.vc.common.ui.dashboard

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
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import config.AppConfig
import flare.OngoingFlareNotificationHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's toolbar: the logbook report button (what its binding reads) shows on the logbook tab of a program with HCP reports. */
@RunWith(RobolectricTestRunner::class)
class DashboardVMTest {

    /**
     * JUnit creates a fresh test instance for each test, so each test gets its own in-memory
     * database here.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
    }

    /** The dashboard's view model for a program whose HCP report feature is [hcpReport]. */
    private fun dashboardVm(hcpReport: Boolean): DashboardVM {
        // In the test, the second call inserts a second config into this same database, and the
        // last assertion expects the hcpReport=false one to be the one read.
        db.appSettingsDao().insertConfigs(AppConfig(json = """{"phone":{"module":{
            "programs":[{"id":"ebglyss","feature":{"hcpReport":$hcpReport}}]}}}"""))
        val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // The id must match the program id in the JSON above for the feature lookup to find
        // hcpReport.
        preferences.putString("selected_program", "ebglyss")
        val configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        // No cloud call is made by the rule under test.
        val cloud = LillyCloudRepository(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LillyCloud::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as LillyCloud<Observation, SupportingInformation, AppConfiguration, Any>, context, ObservableStates())
        // The same PreferenceManager is also assigned to the view model's preferenceManager field
        // after construction, so the constructor arguments and the field read one selected
        // program.
        return DashboardVM(configManager, DashboardConfigurator(configManager, preferences), ImageAssetManager(context),
            OngoingFlareNotificationHelper(), AppSettingsRepository(cloud, db.appSettingsDao(), Gson()), Dispatchers.Unconfined,
            FeatureAvailabilityChecker(configManager)).also { it.preferenceManager = preferences }
    }

    /**
     * Returns null if nothing was posted. idle runs pending main-looper tasks, so a value posted
     * from setHcpReportVisible can be read right after.
     */
    private fun reportShownOnLogbookTab(vm: DashboardVM, logbookOpen: Boolean): Boolean? {
        vm.setHcpReportVisible(logbookOpen)
        shadowOf(Looper.getMainLooper()).idle()
        return vm.getShowLogbookReport().value
    }

    @Test
    fun theReportButtonShowsOnlyOnTheLogbookTabOfAProgramWithHcpReports() {
        // The same view model serves both tab states, so the second assertion checks that the
        // value returns to false rather than merely starting false.
        val withReports = dashboardVm(hcpReport = true)
        assertEquals(true, reportShownOnLogbookTab(withReports, logbookOpen = true))
        assertEquals(false, reportShownOnLogbookTab(withReports, logbookOpen = false))

        assertEquals(false, reportShownOnLogbookTab(dashboardVm(hcpReport = false), logbookOpen = true))
    }
}

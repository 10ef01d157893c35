/*
 * Checks that ConfigurationRepoImpl.sync fills a ConfigManager with the configuration that the
 * welcome screen reads. Each test gets a fresh in-memory Room database and a PreferenceManager in
 * setUp. The sync helper wraps a cloud repository and the repo around that database and runs sync
 * blocking. assertWelcomeTexts then reads the result back through ConfigManager and
 * AppGatewayConfigurator. The debug-build test sets two system properties, and tearDown clears
 * them again.
 */
package com.priveren.vc.nonsamd.repository.configuration

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cloud.setup.CloudClientFactory
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import buildinfo.AndroidBuildInfo
import com.google.gson.Gson
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RunningStandIns

/** The app configuration (src/main/assets/config.json) as the app takes it: from the cloud, or in a debug build from its asset. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationRepoImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val gson = Gson()
    private lateinit var db: AppDatabase
    private lateinit var preferences: PreferenceManager

    @Before
    fun setUp() {
        RunningStandIns.start(context)
        // The database starts empty in every test, so any configuration that ConfigManager later
        // finds must have been written by this test's sync.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        preferences = PreferenceManager(context.getSharedPreferences("config-test", Context.MODE_PRIVATE))
    }

    @After
    fun tearDown() {
        // Clearing these after every test keeps the debug and local-config switches set by one
        // test from reaching the other, since JUnit does not fix the order of tests.
        System.clearProperty("vc.debugBuild")
        System.clearProperty("vc.localConfig")
        db.close()
    }

    private fun sync(configManager: ConfigManager) = runBlocking {
        val cloud = LillyCloudRepository(CloudClientFactory().createCloud(context, "vc", "1.0"), context, ObservableStates())
        // sync runs inside runBlocking, so the helper returns sync's own result only after the
        // whole call has finished.
        ConfigurationRepoImpl(configManager, gson, cloud, db.appSettingsDao(), AddressFormatter(context), AndroidBuildInfo()).sync()
    }

    private fun assertWelcomeTexts(configManager: ConfigManager) {
        assertEquals("Sign in", configManager.getText("welcome", "text.btnLogin"))
        assertEquals(3, AppGatewayConfigurator(configManager).getCarouselSliderItems().size)
        // single() fails unless exactly one program config is present, and !! fails if
        // getProgramConfigs gives null.
        assertEquals("Ixekizumab US", configManager.getProgramConfigs()!!.single().cspBrandProgramName)
    }

    @Test
    fun configurationFromTheCloudIsStoredAndGivesTheWelcomeScreenItsTexts() {
        // This ConfigManager and the second one built below share the same dao and preferences, so
        // the second sees only what the first sync stored.
        val configManager = ConfigManager(gson, db.appSettingsDao(), preferences)
        assertTrue(sync(configManager).isRight)
        assertWelcomeTexts(configManager)
        // A later start reads the stored configuration.
        assertWelcomeTexts(ConfigManager(gson, db.appSettingsDao(), preferences))
    }

    @Test
    fun debugBuildWithLocalConfigReadsTheAsset() {
        System.setProperty("vc.debugBuild", "true")
        // Both properties are set before the ConfigManager and the repo are built, and both are
        // read as the string "true".
        System.setProperty("vc.localConfig", "true")
        val configManager = ConfigManager(gson, db.appSettingsDao(), preferences)
        assertTrue(sync(configManager).isRight)
        assertWelcomeTexts(configManager)
    }
}

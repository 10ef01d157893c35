package com.priveren.vc.ui.communicationalerts

import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlerts
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderActivity
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.repositoryAnswering
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The communication-alerts hub: it lists the reminder categories of the remote configuration with the state
 * that the stored settings give them, and a category opens its reminder screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunicationAlertsActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()

    private val config = """{"phone":{"module":{"account":{"component":{"communicationAlerts":{
        "text":{"subtitle":"Communication alerts","lblNotification":"Allow notifications"},
        "component":[{"id":"symptomLogging","title":"Symptom logging","onText":"On","offText":"Off","disabledText":"Not set"},
                     {"id":"topicalLoggingReminder","title":"Topical logging","onText":"On","offText":"Off"}]}}}}}}"""

    private val parts = ScreenParts(app, config, repositoryAnswering(emptyMap()))

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun theHubShowsEachCategoryWithItsStoredStateAndOpensItsReminder() {
        runBlocking {
            parts.db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(isAppNotificationEnabled = true, isSymptomNotificationEnabled = false)))
        }
        val vm = CommunicationAlertsVM(CommunicationAlerts(parts.configManager), ImageAssetManager(app), parts.settings,
            Dispatchers.Unconfined, FeatureAvailabilityChecker(parts.configManager))
        vm.dispatcher = Dispatchers.Unconfined
        app.injector = parts.injector(vm)
        val activity = Robolectric.buildActivity(CommunicationAlertsActivity::class.java).setup().get()
        activity.settle()

        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Communication alerts", "Symptom logging", "Off")))
        // The topical-logging reminder belongs to one brand only; the program here is another.
        assertTrue(texts.toString(), "Topical logging" !in texts)

        activity.tap("Symptom logging")
        assertEquals(SymptomsLoggingReminderActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}

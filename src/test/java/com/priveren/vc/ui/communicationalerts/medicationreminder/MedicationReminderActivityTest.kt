package com.priveren.vc.ui.communicationalerts.medicationreminder

import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderConfigurator
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity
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
 * The medication-reminder screen: without a stored reminder time it offers the set-up, with one it shows the
 * reminder's time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedicationReminderActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()

    /** The nav icon names a drawable of the app, as the remote configuration names its downloaded icons. */
    private val config = """{"phone":{"module":{"global":{"icon":{"navBack":{"lightIcon":"ic_close_blue"}}},"account":{"component":{"dosingReminder":{"component":{"overview":{"text":{
        "lblTitle":"Dosing reminder","lblNotSetTitle":"No reminder yet","btnBegin":"Begin",
        "lblReminder":"Your reminder","lblTime":"Time"}}}}}}}}}"""

    /** The active dosage profile's reminder time, as the repository hands it on. */
    private val reminderTime = MutableLiveData<String?>()
    private val parts = ScreenParts(app, config, repositoryAnswering(mapOf("getSerialNumberLiveData" to { _ -> reminderTime })))

    @After
    fun tearDown() = parts.db.close()

    private fun launch(): MedicationReminderActivity {
        runBlocking { parts.db.appSettingsDao().insertAppSettings(arrayOf(AppSettings())) }
        val vm = MedicationReminderVM(MedicationReminderConfigurator(parts.configManager), ImageAssetManager(app), parts.settings,
            Dispatchers.Unconfined)
        app.injector = parts.injector(vm)
        return Robolectric.buildActivity(MedicationReminderActivity::class.java).setup().get().also { it.settle() }
    }

    @Test
    fun withoutAReminderBeginOpensTheReminderSetUp() {
        reminderTime.value = null
        val activity = launch()
        assertTrue(activity.texts().toString(), activity.texts().contains("No reminder yet"))

        activity.tap("Begin")
        assertEquals(SetupMedicationReminderActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aStoredReminderShowsItsTime() {
        reminderTime.value = "14:30"
        val activity = launch()
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Your reminder", "2:30pm")))
    }
}

package start

import android.content.Intent
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity
import com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder.SetupMedicationReminderActivity
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The reminder screens as the app's own component builds them, once the app has started and taken its
 * configuration from the cloud stand-in: the communication alerts list the configured reminder categories, and
 * the medication reminder, with no reminder stored, offers the set-up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderScreensFromTheStartTest {

    @Test
    fun theAlertsScreenListsTheConfiguredCategories() {
        val start = AppStart()
        start.launch { it is AppGatewayActivity }
        val activity = Robolectric.buildActivity(CommunicationAlertsActivity::class.java,
            Intent(start.app, CommunicationAlertsActivity::class.java)).setup().get()
        activity.settle()
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Communication alerts", "Symptom logging reminders")))
    }

    @Test
    fun withoutAReminderTheMedicationReminderScreenOffersTheSetUp() {
        val start = AppStart()
        start.launch { it is AppGatewayActivity }
        val activity = Robolectric.buildActivity(MedicationReminderActivity::class.java,
            Intent(start.app, MedicationReminderActivity::class.java)).setup().get()
        activity.settle()
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).contains("No reminder set"))

        activity.tap("Begin")
        assertEquals(SetupMedicationReminderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

/*
 * Opens two help screens on a started, signed-out app with a program chosen. Each check reads
 * where the screen leads from Robolectric's record of requested activities instead of following it
 * there. Treatment options must send "Automatic logging" to AutoLoggingActivity. The instructions
 * for use must open the pen article as an ACTION_VIEW intent for a local page address.
 */
package helpjobs

import android.content.Intent
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import com.priveren.vc.ui.medication.AutoLoggingActivity
import jobs.tap
import com.priveren.vc.ui.treatment.TreatmentOptionsActivity
import jobs.open
import jobs.press
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Treatment options and the instructions for use, from the app's start
 * (signed out at the gateway, the program chosen), each opened with the intent that the app builds for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpJobsTest {

    @Test
    fun treatmentOptionsLeadToAutomaticLogging() {
        val start = AppStart().withProgram()
        // The until check skips the screen that was in front before, so this returns only once the
        // new TreatmentOptionsActivity is current.
        start.open(Intent(start.app, TreatmentOptionsActivity::class.java)) { it is TreatmentOptionsActivity }
        start.waitForText("Symptom baseline")
        start.waitForText("Automatic logging")
        start.current.tap("Automatic logging")
        // nextStartedActivity removes and returns the next intent the app asked to start, without
        // that screen being created.
        val next = shadowOf(start.app).nextStartedActivity
        // The safe call on component gives null for an intent without a component, and that fails
        // the comparison.
        assertEquals(AutoLoggingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theInstructionsForUseOpenAnArticle() {
        val start = AppStart().withProgram()
        // As the instructionsForUse link opens it.
        start.open(Intent(start.app, InstructionsOfUseActivity::class.java)) { it is InstructionsOfUseActivity }
        // This polls because the article list appears only after the screen has loaded it.
        start.waitFor("the articles") { AppStart.texts(start.current).contains("Using the pen") }
        // press tries a View showing the exact text first and falls back to the compose tap.
        start.current.press("Using the pen")
        val page = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The whole data string is compared, so any change to the page address or its path fails
        // here.
        assertEquals("http://localhost:8080/pages/ifu/pen", page.dataString)
    }
}

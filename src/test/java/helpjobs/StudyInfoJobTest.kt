/*
 * Submits two study codes through the study information screen on a started app with a program
 * chosen. The unknown code must bring up a dialog with its title and message, dismissed with OK.
 * The second code is accepted, and the stored study code events must hold exactly that code. The
 * private type helper fills the screen's compose text field through its SetText semantics action
 * and then lets the screen settle before Submit is looked for.
 */
package helpjobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.vc.ui.studyinfo.StudyInfoActivity
import jobs.database
import jobs.dialogTexts
import jobs.open
import jobs.press
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Study information from the app's start (the program chosen): the first code submitted has the study-code worker
 * fetch the content service's codes; a code unknown for the program is refused with its message, the program's
 * code is accepted and stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudyInfoJobTest {

    @Test
    fun aWrongCodeIsRefusedAndTheProgramsCodeAccepted() {
        val start = AppStart().withProgram()
        // As the settings menu's study information item opens it.
        start.open(Intent(start.app, StudyInfoActivity::class.java)) { it is StudyInfoActivity }
        start.type("WRONG1")
        start.tapWhenEnabled("Submit")
        // dialogTexts is what the front screen shows minus its own texts, so only the dialog can
        // match. The 60-second limit covers the fetch the first submission causes.
        start.waitFor("the refusal", 60) { start.dialogTexts().contains("Study code not found") }
        assertTrue(start.dialogTexts().contains("Check the study code and try again."))
        // press finds the dialog's OK as a View in the dialog window, because roots includes
        // dialog windows.
        start.current.press("OK")

        start.type("STUDY1")
        start.tapWhenEnabled("Submit")
        start.waitForText("Study code saved")
        val db = start.database()
        // The event is written after the saved message may already show, so the test polls for it
        // rather than reading once.
        start.waitFor("the code stored") { db.userEventsDao().getStudyCodeEvents().isNotEmpty() }
        // Comparing with a one-element list also shows that the refused code stored no event. A
        // null eventValue gives a null code, and that fails the comparison.
        assertEquals(listOf("STUDY1"), db.userEventsDao().getStudyCodeEvents().map { it.eventValue?.code })
        db.close()
    }

    private fun AppStart.type(text: String) {
        // The field counts as present once any semantics node offers SetText. Until then the
        // screen may still be composing.
        waitFor("the code field") { AppStart.semanticsNodes(current).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The first node offering SetText gets the text, so this assumes the code field is the
        // only or first editable node.
        AppStart.semanticsNodes(current).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        // Ten settle rounds are about ten seconds of main-looper time, letting the typed text
        // reach the screen's state before Submit is checked.
        repeat(10) { settle() }
    }
}

/*
 * Test of the logbook report, run end to end: an account is registered and signed in, then
 * LogbookReportActivity is opened directly twice. The first instance creates a report, which is
 * checked both on the account in RunningStandIns and on the success screen. The second instance
 * lists that report. Its row is clicked through Compose semantics, and the test checks that a PDF
 * view intent is started.
 */
package logbookjobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.priveren.vc.ui.logbookreport.LogbookReportActivity
import jobs.open
import jobs.registered
import jobs.signedIn
import jobs.started
import jobs.waitForText
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.RunningStandIns
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The logbook's jobs from the app's start, signed in on the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogbookJobsTest {

    /**
     * The logbook report, as the dashboard's report button opens it: with no report yet it offers to create one;
     * created, the cloud stand-in holds it and the success screen follows; opened again, the saved list shows it, and its row downloads the report
     * and hands the PDF on to a viewer (to send it to the doctor).
     */
    @Test
    fun aReportIsCreatedListedAndSent() {
        val start = AppStart().started()
        // registered() makes a new account and returns its e-mail, which signedIn then uses.
        val email = start.registered()
        start.signedIn(email)
        // The account is read from RunningStandIns, so the report can be checked on the cloud
        // side.
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val report = start.open(Intent(start.app, LogbookReportActivity::class.java)) { it is LogbookReportActivity }
        start.waitForText("No reports yet")
        start.tap("Create report")
        // Exactly one report has to exist after a single create.
        start.waitFor("the report on the cloud stand-in") { account.reports.size == 1 }
        start.waitFor("the success screen") { AppStart.texts(report).contains("Your report is on its way") }

        // The condition excludes the first instance, so this waits for a new one rather than
        // matching the old screen again.
        val list = start.open(Intent(start.app, LogbookReportActivity::class.java)) { it !== report && it is LogbookReportActivity }
        start.waitFor("the saved report") { AppStart.texts(list).contains("New") }
        // The saved report's row: the app downloads its file and opens it in a PDF viewer.
        val row = AppStart.semanticsNodes(list).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "New" } }
        // The node that carries the "New" text may not handle clicks itself, so the walk climbs
        // parents until one has OnClick. If the root is reached without one, parent!! throws.
        var clickable = row
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        // The click action is invoked directly through semantics, since the row is a Compose node
        // and not a View.
        clickable.config[SemanticsActions.OnClick].action?.invoke()
        // peek looks at the next started activity without consuming it, so the next line can still
        // take it and check its type.
        start.waitFor("the report's viewer") { shadowOf(start.app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", shadowOf(start.app).nextStartedActivity.type)
    }
}

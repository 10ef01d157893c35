/*
 * Opens the legal documents from the About screen, reached by the welcome gateway's information
 * button, and checks that each shows its content. fromAbout does the navigation both tests share
 * and returns whichever activity follows About. Each test then asserts that activity's type and
 * polls until the document's text arrives from the content service.
 */
package jobsa

import android.app.Activity
import com.priveren.vc.ui.about.AboutActivity
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity
import android.webkit.WebView
import java.util.Base64
import jobs.press
import jobs.resetDebouncer
import jobs.tapDescribed
import jobs.views
import org.robolectric.Shadows.shadowOf
import jobs.shown
import jobs.started
import jobs.waitFor
import jobs.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Legal documents read: the terms of use and the intended purpose from the content service, opened from About, which
 * the welcome gateway's information button opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalDocumentJobTest {

    /** Taps [document] in About, opened from the started app's welcome gateway as a user opens it. */
    private fun AppStart.fromAbout(document: String): Activity {
        current.tapDescribed("App information")
        val about = follow(10) { it is AboutActivity }
        waitForText(document)
        // Called between the two taps so that pressing the document right after tapping the
        // information button counts as a fresh click.
        resetDebouncer()
        about.press(document)
        // The identity check returns the first activity that is not this About instance, whatever
        // its type. Each test asserts the type itself.
        return follow(10) { it !== about }
    }

    @Test
    fun theTermsOfUseAreRead() {
        val start = AppStart().started()
        val terms = start.fromAbout("Terms of use")
        assertTrue(terms is LegalContentDetailsActivity)
        // The text loads after the activity opens, so the test waits until any shown text contains
        // the title.
        start.waitFor("the terms' text") { terms.shown().any { it.contains("Terms of use") } }
    }

    @Test
    fun theIntendedPurposeIsRead() {
        val start = AppStart().started()
        val page = start.fromAbout("Intended use")
        assertTrue(page is SafetyAndPurposeActivity)
        // The statement's title, and its text in the page's web view (handed over base64-encoded).
        start.waitFor("the intended purpose") {
            // The page's HTML reaches the web view through loadData base64-encoded, so the last
            // loaded data is MIME-decoded before the search. A web view that has loaded nothing
            // gives an empty string, so the wait keeps polling.
            views(page.window.decorView).filterIsInstance<WebView>().any { web ->
                shadowOf(web).lastLoadData?.data?.let { String(Base64.getMimeDecoder().decode(it)) }.orEmpty()
                    .contains("Intended use: how the app and its services work with your information.")
            }
        }
    }
}

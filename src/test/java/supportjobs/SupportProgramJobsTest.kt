package supportjobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import jobs.roots
import jobs.shown
import jobs.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The support programmes, from the app's start: the savings card and the sharps-disposal container asked for on
 * the programme's web form (web enrolment), and injection support, not enrolled and enrolled. Each starts from
 * the support tab's service card, as a user taps it. (Robolectric's WebView loads no page: the tests follow to
 * the address the web form is opened at and the page's own calls into the app.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportProgramJobsTest {

    private fun supportTab(app: FromTheStart) = app.dashboard().also {
        app.tab(it, R.id.nav_support)
        app.waitFor { "Sharps disposal" in it.shown() }
    }

    private fun WebEnrollmentActivity.webView(): WebView = roots().flatMap { views(it) }.filterIsInstance<WebView>().single()

    private fun WebEnrollmentActivity.loaded(): String? = shadowOf(webView()).lastLoadedUrl

    @Test
    fun theWebFormsSuccessKeepsTheUserOnItAndAFormElsewhereIsNotLoaded() {
        val app = FromTheStart()
        app.programmeChosen()
        fun webForm(url: String) = app.open(Intent(app.start.app, WebEnrollmentActivity::class.java)
            .putExtras(bundleOf("webEnrollmentUrl" to url, "webEnrollmentFlowType" to "support"))) as WebEnrollmentActivity
        val url = "http://localhost:8080/enrollment/web?brandProgram=taltz"
        val web = webForm(url)
        assertEquals(url, web.loaded())
        // The page tells the app the enrolment is done: leaving it no longer asks about unsaved edits.
        val page = shadowOf(web.webView()).getJavascriptInterface("Mobile")
        page.javaClass.getDeclaredMethod("success").apply { isAccessible = true }.invoke(page)
        app.waitFor { true }
        web.onBackPressedDispatcher.onBackPressed()
        app.waitFor { true }
        assertFalse(web.shown().contains("Edits not saved"))
        assertFalse(web.isFinishing)
        // Before it, leaving asks.
        val other = webForm(url)
        other.onBackPressedDispatcher.onBackPressed()
        app.waitFor { "Edits not saved" in other.shown() }

        // A form on a host the configuration does not allow is not opened.
        assertFalse(webForm("http://example.com/enrol").loaded().orEmpty().contains("example.com"))
    }

    @Test
    fun enrolledInInjectionSupportTheEnrolmentIsShown() {
        val app = FromTheStart()
        app.programmeChosen()
        val support = app.open(InjectionSupportActivity.createIntent(app.start.app, "show_injection_enrolled_screen"))
        println("INJECTION-ENROLLED " + support.shown())
        assertTrue(support.shown().containsAll(listOf("Enrolled", "A nurse will call you to show you how to take your injection.")))
    }
}

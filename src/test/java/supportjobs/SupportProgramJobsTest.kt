/*
 * Opens the web enrolment and injection support screens from intents with a programme chosen; for
 * the web form it reads what the WebView was told to load through Robolectric's shadow and calls
 * the page's JavaScript interface by reflection, as the page's script would.
 */
package supportjobs

import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import jobs.open
import jobs.roots
import jobs.settle
import jobs.shown
import jobs.views
import jobs.waitFor
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The support programmes, from the app's start: the programme's web form (web enrolment) and injection support,
 * enrolled, opened with the intents the app builds for them (the support tab's cards: SupportTabSignedInJobsTest).
 * (Robolectric's WebView loads no page: the tests follow to the address the web form is opened at and the page's
 * own calls into the app.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportProgramJobsTest {

    /**
     * single fails unless exactly one WebView is found under all of roots().
     */
    private fun WebEnrollmentActivity.webView(): WebView = roots().flatMap { views(it) }.filterIsInstance<WebView>().single()

    /**
     * The shadow records the last URL handed to the WebView; it stays null if none was.
     */
    private fun WebEnrollmentActivity.loaded(): String? = shadowOf(webView()).lastLoadedUrl

    @Test
    fun theWebFormsSuccessKeepsTheUserOnItAndAFormElsewhereIsNotLoaded() {
        val start = AppStart().withProgram()
        // Each call starts a new screen with the URL and the support flow as extras.
        fun webForm(url: String) = start.open(Intent(start.app, WebEnrollmentActivity::class.java)
            .putExtras(bundleOf("webEnrollmentUrl" to url, "webEnrollmentFlowType" to "support"))) { it is WebEnrollmentActivity } as WebEnrollmentActivity
        val url = "http://localhost:8080/enrollment/web?brandProgram=taltz"
        val web = webForm(url)
        assertEquals(url, web.loaded())
        // The page tells the app the enrolment is done: leaving it no longer asks about unsaved edits.
        val page = shadowOf(web.webView()).getJavascriptInterface("Mobile")
        // Reflection with isAccessible calls success on the object registered as Mobile without
        // the test naming its type.
        page.javaClass.getDeclaredMethod("success").apply { isAccessible = true }.invoke(page)
        web.settle()
        web.onBackPressedDispatcher.onBackPressed()
        web.settle()
        assertFalse(web.shown().contains("Edits not saved"))
        // Back after success neither prompts nor finishes the screen: the user stays on the form.
        assertFalse(web.isFinishing)
        // Before it, leaving asks.
        val other = webForm(url)
        other.onBackPressedDispatcher.onBackPressed()
        // Here the prompt is waited for rather than asserted at once.
        start.waitFor { "Edits not saved" in other.shown() }

        // A form on a host the configuration does not allow is not opened.
        assertFalse(webForm("http://example.com/enrol").loaded().orEmpty().contains("example.com"))
    }

    @Test
    fun enrolledInInjectionSupportTheEnrolmentIsShown() {
        val start = AppStart().withProgram()
        // The key passed to createIntent opens the screen on its enrolled state directly, without
        // the Support tab.
        val support = start.open(InjectionSupportActivity.createIntent(start.app, "show_injection_enrolled_screen")) { it is InjectionSupportActivity }
        start.waitFor { support.shown().containsAll(listOf("Enrolled", "A nurse will call you to show you how to take your injection.")) }
    }
}

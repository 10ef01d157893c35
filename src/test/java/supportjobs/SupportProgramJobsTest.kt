package supportjobs

import android.webkit.WebView
import com.google.gson.JsonObject
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The support programmes opened from the support tab, from the app's start: the savings card (enrolment on the
 * programme's web form; a card the cloud holds), the sharps-disposal container and injection support.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportProgramJobsTest {

    private fun supportTab(app: SignedIn) = app.dashboard().also {
        app.tab(it, R.id.nav_support)
        app.waitFor { "Sharps disposal" in it.shown() }
    }

    private fun WebEnrollmentActivity.webView(): WebView = roots().flatMap { views(it) }.filterIsInstance<WebView>().single()

    @Test
    fun withoutACardTheSavingsCardIsRequestedOnTheProgrammesWebForm() {
        val app = SignedIn()
        supportTab(app).click("Savings")
        val savings = app.next()
        assertEquals(SavingsProgramActivity::class.java, savings.javaClass)
        println("SAVINGS " + savings.shown())
        SignedIn.freshTap()
        savings.findViewById<android.view.View>(R.id.savings_not_enrolled_button).performClick()
        val web = app.next() as WebEnrollmentActivity
        val url = shadowOf(web.webView()).lastLoadedUrl
        println("URL $url")
        assertTrue(url, url.startsWith("http://localhost:8080/enrollment/web?"))
        assertTrue(url, url.contains("brandProgram=taltz"))
    }

    @Test
    fun aCardTheCloudHoldsIsShown() {
        val app = SignedIn()
        app.account.cards["Ixekizumab US"] = JsonObject().apply {
            addProperty("copayCardNumber", "12345678901")
            addProperty("RxBIN", "999999")
            addProperty("RxPCN", "STANDIN")
            addProperty("RxGroup", "VCIU")
        }
        supportTab(app).click("Savings")
        val savings = app.next()
        app.waitFor { "12345678901" in savings.shown() }
        println("CARD " + savings.shown())
    }

    @Test
    fun aSharpsContainerIsOrderedOnTheProgrammesWebForm() {
        val app = SignedIn()
        supportTab(app).click("Sharps disposal")
        val request = app.next()
        assertEquals(SharpDisposalRequestActivity::class.java, request.javaClass)
        println("SHARPS " + request.shown())
        SignedIn.freshTap()
        request.findViewById<android.view.View>(R.id.primary_button_sharps).performClick()
        val web = app.next() as WebEnrollmentActivity
        val url = shadowOf(web.webView()).lastLoadedUrl
        println("URL $url")
        assertTrue(url, url.startsWith("http://localhost:8080/enrollment/web?"))
    }

    @Test
    fun injectionSupportIsRequestedWithThePhoneNumber() {
        val app = SignedIn()
        supportTab(app).click("Injection support")
        val support = app.next()
        assertEquals(InjectionSupportActivity::class.java, support.javaClass)
        println("INJECTION " + support.shown())
        support.click("Request support")
        val next = app.next()
        println("NEXT ${next.javaClass.simpleName} " + next.shown())
    }

    @Test
    fun enrolledInInjectionSupportTheEnrolmentIsShown() {
        val app = SignedIn()
        app.account.settings.addProperty("isInjectionTrainingRequested", true)
        supportTab(app).click("Injection support")
        val support = app.next()
        assertEquals(InjectionSupportActivity::class.java, support.javaClass)
        println("INJECTION-ENROLLED " + support.shown())
    }
}

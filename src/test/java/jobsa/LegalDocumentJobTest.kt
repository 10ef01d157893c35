package jobsa

import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity
import android.webkit.WebView
import java.util.Base64
import jobs.open
import jobs.views
import org.robolectric.Shadows.shadowOf
import jobs.shown
import jobs.started
import jobs.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Legal documents read: the terms of use and the intended purpose from the content service, opened as the gateway's
 * info (about) opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalDocumentJobTest {

    @Test
    fun theTermsOfUseAreRead() {
        val start = AppStart().started()
        // The gateway's info (about) opens them with these intents.
        val terms = start.open(LegalContentDetailsActivity.createIntent(start.app, ScreenType.WELCOME_INFO_TOU, "termsOfUse")) {
            it is LegalContentDetailsActivity
        }
        start.waitFor("the terms' text") { terms.shown().any { it.contains("Terms of use") } }
    }

    @Test
    fun theIntendedPurposeIsRead() {
        val start = AppStart().started()
        // The gateway's info (about) opens it with this intent.
        val page = start.open(SafetyAndPurposeActivity.createIntent(start.app, ScreenType.WELCOME_INFO_INTENDED_USE, "intendedUse")) {
            it is SafetyAndPurposeActivity
        }
        // The statement's title, and its text in the page's web view (handed over base64-encoded).
        start.waitFor("the intended purpose") {
            views(page.window.decorView).filterIsInstance<WebView>().any { web ->
                shadowOf(web).lastLoadData?.data?.let { String(Base64.getMimeDecoder().decode(it)) }.orEmpty()
                    .contains("Intended use: how the app and its services work with your information.")
            }
        }
    }
}

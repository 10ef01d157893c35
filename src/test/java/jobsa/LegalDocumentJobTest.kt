package jobsa

import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import jobs.open
import jobs.shown
import jobs.started
import jobs.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** A legal document read: the terms of use from the content service, opened as the gateway's info (about) opens it. */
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
}

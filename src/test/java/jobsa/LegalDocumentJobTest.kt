package jobsa

import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns

/** A legal document read: the terms of use from the content service, opened as the gateway's info (about) opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalDocumentJobTest {

    private val standIns = RunningStandIns.start(Screens.app)

    @Before
    fun clicksAreFresh() = Screens.resetDebouncer()

    @Test
    fun theTermsOfUseAreRead() {
        Screens.launch()
        Screens.next("the welcome gateway")
        // The gateway's info (about) opens them with these intents.
        val terms = Screens.start(LegalContentDetailsActivity.createIntent(Screens.app, ScreenType.WELCOME_INFO_TOU, "termsOfUse"))
        Screens.waitFor("the terms' text") { terms.shown().any { it.contains("Terms of use") } }
    }
}

/*
 * Tests of where the app goes from its first screens, run under Robolectric on a tall screen. The
 * first test taps the gateway's buttons and reads the intents they start, without opening the
 * screens behind them. The second sends a view link to DeepLinkActivity and follows it until
 * SplashActivity appears.
 */
package jobsa

import android.content.Intent
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.deeplink.DeepLinkActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import jobs.tap
import com.priveren.vc.ui.signin.SignInActivity
import com.priveren.vc.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import jobs.nextIntent
import jobs.open
import jobs.resetDebouncer
import jobs.shown
import jobs.started
import start.AppStart

/**
 * The launch screen's routes as the app takes them from its start: the welcome gateway's ways on (sign in,
 * registration), and an outside link handed on to the launch screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRoutingJobsTest {

    @Test
    fun theGatewayLeadsToSignInRegistrationAndInfo() {
        // started() returns the AppStart once its current screen is the gateway.
        val start = AppStart().started()
        val gateway = start.current
        assertTrue(gateway is AppGatewayActivity)
        assertTrue(gateway.shown().containsAll(listOf("Sign in", "Create account")))

        gateway.tap("Sign in")
        // nextIntent takes the next started intent, and its component is compared by class name.
        assertEquals(SignInActivity::class.java.name, start.nextIntent("sign-in").component?.className)
        // A second tap on the same gateway follows the first, so the debouncer is reset between
        // them.
        resetDebouncer()
        gateway.tap("Create account")
        val registration = start.nextIntent("the registration")
        assertEquals(OnboardingActivity::class.java.name, registration.component?.className)
        // The registration is told its first stage.
        assertEquals("programSelection", registration.getStringExtra("OnboardingStage"))
    }

    @Test
    fun anOutsideLinkIsHandedToTheLaunchScreen() {
        val start = AppStart()
        // setClass makes the link explicit to DeepLinkActivity, which is how an outside link would
        // arrive.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://localhost/app/open"))
            .setClass(start.app, DeepLinkActivity::class.java)
        val forwarded = start.open(link) { it is SplashActivity }
        // The first screen shown in this AppStart is the DeepLinkActivity that received the link.
        val entry = start.shown.first()
        assertTrue(forwarded is SplashActivity)
        assertEquals(link.data, forwarded.intent.data)
        // After handing the link on, the entry screen finishes itself.
        assertTrue(entry.isFinishing)
    }
}

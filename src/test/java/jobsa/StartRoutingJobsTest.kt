package jobsa

import android.content.Intent
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.deeplink.DeepLinkActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.signin.SignInActivity
import com.priveren.vc.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns

/**
 * The launch screen's routes as the app takes them from its start: the welcome gateway's ways on (sign in,
 * registration), and an outside link handed on to the launch screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRoutingJobsTest {

    private val standIns = RunningStandIns.start(Screens.app)

    @Before
    fun clicksAreFresh() = Screens.resetDebouncer()

    @Test
    fun theGatewayLeadsToSignInRegistrationAndInfo() {
        Screens.launch()
        val gateway = Screens.next("the welcome gateway")
        assertTrue(gateway is AppGatewayActivity)
        assertTrue(gateway.shown().containsAll(listOf("Sign in", "Create account")))

        gateway.tap("Sign in")
        assertEquals(SignInActivity::class.java.name, Screens.nextIntent("sign-in").component?.className)
        Screens.resetDebouncer()
        gateway.tap("Create account")
        val registration = Screens.nextIntent("the registration")
        assertEquals(OnboardingActivity::class.java.name, registration.component?.className)
        // The registration is told its first stage.
        assertEquals("programSelection", registration.getStringExtra("OnboardingStage"))
    }

    @Test
    fun anOutsideLinkIsHandedToTheLaunchScreen() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://localhost/app/open"))
            .setClass(Screens.app, DeepLinkActivity::class.java)
        val entry = Screens.start(link)
        val forwarded = Screens.nextIntent("the launch screen")
        assertEquals(SplashActivity::class.java.name, forwarded.component?.className)
        assertEquals(link.data, forwarded.data)
        assertTrue(entry.isFinishing)
    }
}

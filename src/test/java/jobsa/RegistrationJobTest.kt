package jobsa

import com.priveren.vc.ui.onboarding.OnboardingActivity
import jobs.continueStep
import jobs.shown
import jobs.started
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Registration from the welcome gateway through the steps that the configuration lists, in its order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobTest {

    @Test
    fun aNewUserRegisters() {
        val start = AppStart().started()
        start.tap("Create account")
        val registration = start.follow { it is OnboardingActivity }
        // The first stage the configuration lists: the product.
        assertTrue(registration.shown().containsAll(listOf("Program selection", "Injection treatment")))
        start.tap("Injection treatment")
        start.continueStep()
        // The chosen program's next stage: the condition.
        assertTrue(registration.shown().contains("About condition selection."))
    }
}

package jobsa

import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.setupplan.tap
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns

/**
 * Registration from the welcome gateway through the steps that the configuration lists, in its order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobTest {

    private val standIns = RunningStandIns.start(Screens.app)

    @Before
    fun clicksAreFresh() = Screens.resetDebouncer()

    @Test
    fun aNewUserRegisters() {
        Screens.launch()
        Screens.next("the welcome gateway").tap("Create account")
        val registration = Screens.next("the registration") as OnboardingActivity
        // The first stage the configuration lists: the product.
        assertTrue(registration.shown().containsAll(listOf("Program selection", "Injection treatment")))
        registration.tap("Injection treatment")
        registration.continueStep()
        // The chosen program's next stage: the condition.
        assertTrue(registration.shown().contains("About condition selection."))
    }
}

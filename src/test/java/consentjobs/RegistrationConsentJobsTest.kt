/*
 * Drives the onboarding registration from the gateway's create account to the support services
 * step, then branches. One test picks services, answers the government check and the attestation,
 * and walks the terms and the notice to the name step. The other picks no service, answers no to
 * the attestation and ends on a new gateway. Progress is mostly read from the view model's
 * currentStage, and each step moves on with continueStep after an option is pressed.
 */
package consentjobs

import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import jobs.started
import jobs.waitFor
import jobs.continueStep
import jobs.press
import jobs.resetDebouncer
import jobs.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The registration's support, attestation and legal steps, reached from the welcome gateway's create account
 * through the steps the configuration lists before them (product, condition).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationConsentJobsTest {

    /**
     * Clears the process-wide tap debouncer so presses from an earlier test can't swallow the
     * first one here.
     */
    @Before
    fun clicksAreFresh() = resetDebouncer()

    /** The app from the launcher through create account, the product and the condition, at the support services. */
    private fun atSupportServices(app: AppStart): OnboardingActivity {
        app.started()
        app.tap("Create account")
        val registration = app.follow(10) { it is OnboardingActivity } as OnboardingActivity
        registration.press("Injection treatment")
        app.continueStep()
        registration.press("Choose your condition")
        // The list loads later, so the option can't be pressed until it shows.
        app.waitFor("the condition list") { registration.shown().contains("Plaque psoriasis") }
        registration.press("Plaque psoriasis")
        // Waiting for the stage confirms the choice was taken before the flow moves on.
        app.waitFor("the chosen condition") { registration.onboardingViewModel.currentStage == OnBoardingStage.CONDITION_SELECTION }
        app.continueStep()
        app.waitFor("the support services") { registration.shown().contains("Savings card") }
        return registration
    }

    private fun OnboardingActivity.stage() = onboardingViewModel.currentStage

    @Test
    fun supportServicesGovernmentCheckAttestationTermsAndNoticeLeadToTheUsersInformation() {
        val app = AppStart()
        val registration = atSupportServices(app)
        registration.press("Savings card")
        registration.press("Sharps disposal container")
        // Services are stored by key in the order chosen: the savings card as savingsProgram, the
        // sharps container as sharpsDisposalService.
        assertEquals(listOf("savingsProgram", "sharpsDisposalService"), registration.onboardingViewModel.onboardingState.value?.supportServices)
        app.continueStep()
        // With the savings card chosen, the government-insurance check; a government programme pays: its alert,
        // whose OK takes the savings card off the chosen services.
        app.waitFor("the government check") { registration.stage() == OnBoardingStage.GOV_FUNDED_PROGRAM }
        registration.press("Yes, a government program pays for my prescription")
        app.continueStep()
        app.waitFor("the government prescription alert") { registration.shown().contains("Savings card not available") }
        registration.press("OK")
        // OK removes savingsProgram and keeps the other choice; the flow then reaches the
        // attestation without another continue.
        assertEquals(listOf("sharpsDisposalService"), registration.onboardingViewModel.onboardingState.value?.supportServices)
        app.waitFor("the attestation") { registration.stage() == OnBoardingStage.AGE_ATTESTATION }
        registration.press("Yes, I am 18 or older and live in the United States")
        app.continueStep()
        app.waitFor("the terms") { registration.stage() == OnBoardingStage.TERMS_AND_PRIVACY }
        assertTrue(registration.shown().contains("Read the terms of use and the privacy statement. By continuing you accept them."))
        app.continueStep()
        // The adverse-event notice from the content service, acknowledged with "I understand".
        app.waitFor("the adverse-event notice") { registration.shown().contains("Patient support") }
        registration.press("I understand")
        app.waitFor("the user's name") { registration.stage() == OnBoardingStage.USER_NAME }
        // The notice's own button label stays with the notice: the name step continues.
        assertTrue(registration.shown().contains("Continue") && !registration.shown().contains("I understand"))
    }

    @Test
    fun aNoToTheAgeAndResidencyAttestationReturnsToTheGateway() {
        val app = AppStart()
        val registration = atSupportServices(app)
        // No service chosen: the government check is skipped.
        app.continueStep()
        app.waitFor("the attestation") { registration.stage() == OnBoardingStage.AGE_ATTESTATION }
        registration.press("No")
        app.continueStep()
        app.waitFor("the exit alert") { registration.shown().contains("You can't register") }
        registration.press("OK")
        // Waits for a gateway other than the first one shown, so the original launcher screen
        // isn't taken for the return.
        app.follow(10) { it is AppGatewayActivity && it !== app.shown.first { s -> s is AppGatewayActivity } }
        assertTrue(registration.isFinishing)
        assertTrue(app.current is AppGatewayActivity)
    }
}

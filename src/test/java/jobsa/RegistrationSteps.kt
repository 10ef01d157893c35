/*
 * Steps for registering a new user through the onboarding screens, shared by the tests in jobsa
 * and beyond. Every step ends with next(), which waits until the primary button is enabled and
 * then continues. The steps build on one another: registeredToTheAddress reaches the ADDRESS
 * stage, registeredToThePhoneNumber adds typeAddress on top of it, and givePhoneNumber takes the
 * registration from there. The same OnboardingActivity is returned at each stage and passed along,
 * together with the account's e-mail address.
 */
package jobsa

import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.ui.onboarding.OnboardingActivity
import jobs.pickDay
import jobs.settle
import jobs.tap
import java.net.URL
import java.time.LocalDate
import jobs.PASSWORD
import jobs.continueStep
import jobs.press
import jobs.resetDebouncer
import jobs.roots
import jobs.started
import jobs.type
import jobs.views
import jobs.waitFor
import standin.RunningStandIns
import start.AppStart

/** The registration's step on screen. */
val OnboardingActivity.stage get() = onboardingViewModel.currentStage

/** Continue, as a user taps it, once it is enabled. */
fun AppStart.next(registration: OnboardingActivity) {
    // The debouncer is reset before every continue, just as StartRoutingJobsTest resets it between
    // two taps on the gateway.
    resetDebouncer()
    // This waits on the same R.id.onboarding_primary view that continueEnabled reads, so a step
    // that is missing an input stops here with the wait's label.
    waitFor("continue enabled") { registration.findViewById<android.view.View>(com.priveren.lillytogether.R.id.onboarding_primary).isEnabled }
    continueStep()
    // Settling after the continue lets the next step's views exist before the caller presses or
    // types into them.
    registration.settle()
}

/**
 * A new user registers from the welcome gateway's create account as far as the home address: the product, the
 * condition, the support [services] chosen (none by default), the attestation, terms and notice, name, birth date, e-mail address and password,
 * then the link mailed to the account opened. Gives the registration and the account's e-mail address.
 */
fun AppStart.registeredToTheAddress(services: List<String> = emptyList()): Pair<OnboardingActivity, String> {
    started()
    tap("Create account")
    // The cast fails at once if the screen that follows is some other activity.
    val registration = follow { it is OnboardingActivity } as OnboardingActivity
    registration.tap("Injection treatment")
    next(registration)
    registration.press("Choose your condition")
    registration.press("Plaque psoriasis")
    // The condition has to be applied before next() waits for continue to become enabled.
    registration.settle()
    next(registration)
    // With the default empty list, no service is pressed and the step is continued as it stands.
    services.forEach { registration.press(it) }
    next(registration)
    registration.press("Yes, I am 18 or older and live in the United States")
    // This is one continue each for the attestation, the terms and the notice, none of which takes
    // any input.
    repeat(3) { next(registration) }
    registration.type(0, "Alex")
    registration.type(1, "Doe")
    next(registration)
    // The birth date field is the first shown EditText, and clicking it opens the picker that
    // pickDay then uses. If no EditText is shown, first() throws.
    registration.roots().flatMap { views(it) }.first { it.isShown && it is android.widget.EditText }.performClick()
    registration.settle()
    // A 1990 birth date is consistent with the "18 or older" attestation pressed earlier.
    registration.pickDay(LocalDate.of(1990, 1, 17))
    next(registration)
    // The nanoTime suffix gives each run a new address, so accounts.byEmail finds this
    // registration's account and not one made by an earlier test.
    val email = "new.user.${System.nanoTime()}@example.com"
    registration.type(0, email)
    registration.type(1, PASSWORD)
    next(registration)
    waitFor("the e-mail verification", 30) { registration.stage == OnBoardingStage.EMAIL_VERIFICATION }
    // This throws IllegalStateException if the e-mail step made no account.
    val account = checkNotNull(RunningStandIns.standIns.accounts.byEmail(email))
    // The account is expected to hold exactly one mail, and it is read as a URL. Reading it
    // through is the tap on the link. single() throws if there are zero mails or more than one.
    URL(account.mail.single()).openStream().use { it.readBytes() }
    // The registration moves to ADDRESS only once the link has been read.
    waitFor("the verified e-mail", 30) { registration.stage == OnBoardingStage.ADDRESS }
    return registration to email
}

/** The continue button's state. */
val OnboardingActivity.continueEnabled: Boolean
    get() = findViewById<android.view.View>(com.priveren.lillytogether.R.id.onboarding_primary).isEnabled

/** The text field of the step labelled [label]. */
fun OnboardingActivity.field(label: String): android.widget.EditText =
    views(window.decorView).filterIsInstance<com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout>()
        .first { it.isShown && it.tvLabel.text.toString() == label }.etData

/** Types [text] into the field labelled [label], as a user does. */
fun OnboardingActivity.typeInto(label: String, text: String) {
    // setText is followed by a settle, so any validation that the text triggers has run before the
    // next step.
    field(label).setText(text)
    settle()
}

/** Opens the step's picker (the address's state, the phone's type) and chooses [choice] in its list. */
fun OnboardingActivity.choose(choice: String) {
    // Each step is expected to have only one shown, clickable picker, and the first one found is
    // the one opened.
    views(window.decorView).filterIsInstance<com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout>()
        .first { it.isShown && it.isClickable }.performClick()
    // The picker's list has to be laid out before press can find the choice.
    settle()
    press(choice)
}

/** The home address typed, its state chosen: [street], Indianapolis, Indiana, 46204. */
fun OnboardingActivity.typeAddress(street: String = "1 Main St") {
    typeInto("Street address", street)
    typeInto("City", "Indianapolis")
    typeInto("ZIP code", "46204")
    choose("Indiana")
}

/** From the home address to the phone number, with a good address. */
fun AppStart.registeredToThePhoneNumber(): Pair<OnboardingActivity, String> {
    // No support services are chosen here.
    val (registration, email) = registeredToTheAddress()
    registration.typeAddress()
    next(registration)
    // PHONE is reached only if the address passed.
    waitFor("the phone number") { registration.stage == OnBoardingStage.PHONE }
    return registration to email
}

/** The phone number typed, its type chosen, continue: the patient-support enrolment is made, HIPAA opens. */
fun AppStart.givePhoneNumber(registration: OnboardingActivity) {
    // The phone number is typed before its type is chosen, and continue then needs both.
    registration.typeInto("Phone number", "3175550100")
    registration.choose("Mobile")
    next(registration)
    waitFor("the HIPAA authorization", 30) { registration.stage == OnBoardingStage.HIPAA_AUTHORIZATION }
}

/*
 * Registers a new user from the welcome gateway through each configured step and checks the stage
 * after every continue, along with back handling, the notification permission and the condition
 * step's information link. registration() opens the onboarding activity. next() clears the click
 * debounce, continues and settles, so stage reads after it see the step already changed. Outcomes
 * are read from the activity's view model, the accounts service in RunningStandIns.standIns, and
 * the app's database.
 */
package jobsa

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity
import jobs.datePickerConstraints
import jobs.pickDay
import jobs.settle
import jobs.tap
import jobs.tapView
import java.time.LocalDate
import java.net.URL
import java.util.Base64
import jobs.PASSWORD
import jobs.continueStep
import jobs.database
import jobs.open
import jobs.press
import jobs.resetDebouncer
import jobs.roots
import jobs.shown
import jobs.started
import jobs.type
import jobs.viewWithText
import jobs.views
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import start.AppStart
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private val start = AppStart()
    private val standIns = RunningStandIns.standIns

    @Before
    fun clicksAreFresh() = resetDebouncer()

    /** The registration opened from the welcome gateway's create account. */
    private fun registration(): OnboardingActivity {
        start.started()
        start.tap("Create account")
        return start.follow { it is OnboardingActivity } as OnboardingActivity
    }

    private val OnboardingActivity.stage get() = onboardingViewModel.currentStage

    /**
     * The debouncer is reset first so a continue right after another tap is not dropped. settle
     * comes last so the caller sees the new stage and its views.
     */
    private fun OnboardingActivity.next() {
        resetDebouncer()
        start.continueStep()
        settle()
    }

    /** The product chosen, then the condition from the picker's list of the program's conditions. */
    private fun OnboardingActivity.chooseProductAndCondition() {
        tap("Injection treatment")
        next()
        press("Choose your condition")
        press("Plaque psoriasis")
        settle()
    }

    /**
     * Looks across every window root, including dialogs, and counts only shown EditTexts. An index
     * past the last field throws.
     */
    private fun OnboardingActivity.field(index: Int): EditText =
        roots().flatMap { views(it) }.filter { it.isShown && it is EditText }[index] as EditText

    @Test
    fun aNewUserRegisters() {
        val registration = registration()
        // The first stage the configuration lists: the product.
        assertTrue(registration.shown().containsAll(listOf("Your treatment", "Injection treatment")))
        // Leaves the activity on the condition step with the condition chosen, which the
        // assertions below check.
        registration.chooseProductAndCondition()
        // The chosen program's condition, chosen in its list, shows on the condition step.
        assertEquals(OnBoardingStage.CONDITION_SELECTION, registration.stage)
        assertTrue(registration.shown().containsAll(listOf("Plaque psoriasis", "Back")))
        registration.next()
        // Support services: none chosen.
        assertEquals(OnBoardingStage.SUPPORT_PROGRAM, registration.stage)
        registration.next()
        // Age and residency attestation, terms of use, the adverse-event notice (the consent steps, as a user passes them).
        registration.press("Yes, I am 18 or older and live in the United States")
        registration.next()
        assertEquals(OnBoardingStage.TERMS_AND_PRIVACY, registration.stage)
        registration.next()
        assertEquals(OnBoardingStage.ACKNOWLEDGEMENT, registration.stage)
        registration.next()
        // Name.
        assertEquals(OnBoardingStage.USER_NAME, registration.stage)
        assertTrue(registration.shown().contains("Tell us your name."))
        // Field 0 holds the given name and field 1 the family name; the account profile's given
        // name is checked later.
        registration.type(0, "Alex")
        registration.type(1, "Doe")
        registration.next()
        // Date of birth (the step hides the back button): the picker opens on the configured initial date and takes no
        // day of an under-age user.
        assertEquals(OnBoardingStage.USER_DOB, registration.stage)
        // The back button is hidden on this step, so its text is absent from the shown texts.
        assertFalse(registration.shown().contains("Back"))
        assertTrue(registration.shown().contains("Your date of birth"))
        // Clicking the field opens the date picker, and settle lets it appear before its
        // constraints are read.
        registration.field(0).performClick()
        registration.settle()
        // Midnight UTC, 17 years before today, as epoch milliseconds, which is the form the
        // picker's validator takes. An under-18 birth day must be refused.
        val underAge = LocalDate.now().minusYears(17).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertFalse(registration.datePickerConstraints().dateValidator.isValid(underAge))
        registration.pickDay(LocalDate.of(1990, 1, 17))
        // The picked day shows in month/day/year form once the picker closes.
        start.waitFor("the picked day") { registration.shown().contains("01/17/1990") }
        registration.next()
        // Create account: a weak password is refused with its message; a good one creates the account on the cloud.
        assertEquals(OnBoardingStage.USER_EMAIL, registration.stage)
        assertTrue(registration.shown().contains("Create your account"))
        // nanoTime gives a new address on every run, so the account cannot already exist.
        val email = "new.user.${System.nanoTime()}@example.com"
        registration.type(0, email)
        // "short" has 5 characters, under the 8 required, so the stage stays USER_EMAIL.
        registration.type(1, "short")
        registration.next()
        assertTrue(registration.shown().contains("Enter a password of at least 8 characters."))
        assertEquals(OnBoardingStage.USER_EMAIL, registration.stage)
        registration.type(1, PASSWORD)
        registration.next()
        // The new account is signed in on this device (its primary one), with the chosen condition and its treatment.
        start.waitFor("the e-mail verification", 30) { registration.stage == OnBoardingStage.EMAIL_VERIFICATION }
        val account = checkNotNull(standIns.accounts.byEmail(email))
        assertEquals(PASSWORD, account.password)
        assertEquals("Alex", account.profile.getAsJsonObject("name").get("given").asString)
        assertEquals("1990-01-17", account.profile.get("birthDate").asString)
        // A set primaryInstance shows the account was signed in on a device.
        assertTrue(account.primaryInstance != null)
        // Exactly one condition and one medication statement are created, matching the single
        // choice made.
        assertEquals(1, account.collection("conditions").size)
        assertEquals(1, account.collection("medication-statements").size)
        // Verify e-mail: the step waits for the link mailed to the account.
        assertTrue(registration.shown().contains("Resend email"))
        // Resend mails the link again; the step stays, waiting for it.
        registration.press("Resend email")
        // Two mails are expected: the link sent at account creation and the one resent.
        start.waitFor("the link mailed again") { account.mail.size == 2 }
        assertEquals(OnBoardingStage.EMAIL_VERIFICATION, registration.stage)
        // The user opens the link; the step finds the address verified and goes on to the home address.
        URL(account.mail.last()).openStream().use { it.readBytes() }
        start.waitFor("the verified e-mail", 30) { registration.stage == OnBoardingStage.ADDRESS }
    }

    @Test
    fun theNotificationStepAsksForThePermissionOnContinue() {
        // A registration that reached the notification step goes on there, as the sign-in opens it.
        start.withProgram()
        // The stage after contact info lands the activity on NOTIFICATION_SETUP, which is checked
        // below.
        val step = start.open(
            Intent(start.app, OnboardingActivity::class.java).putExtra(OnboardingActivity.EXTRA_NEXT_STAGE, "contact_info_complete")
        ) { it is OnboardingActivity } as OnboardingActivity
        step.settle()
        assertEquals(OnBoardingStage.NOTIFICATION_SETUP, step.stage)
        // Opening the step asks nothing; continue does.
        assertEquals(null, shadowOf(step).lastRequestedPermission)
        step.next()
        val asked = checkNotNull(shadowOf(step).lastRequestedPermission)
        // Only the notification permission is requested.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Denies the permission through the same callback the system dialog uses.
        step.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The answer is stored and the registration moves on to the treatment's start.
        start.waitFor("the next step", 30) { step.stage == OnBoardingStage.TREATMENT_INFORMATION }
        val settings = start.database().let { db -> runBlocking { db.appSettingsDao().getAppSettings() }.also { db.close() } }
        // A denial is stored as notifications off, yet the step is still marked complete, so the
        // registration goes on.
        assertFalse(checkNotNull(settings).isAppNotificationEnabled)
        assertTrue(settings.isNotificationsOnboardingComplete)
    }

    @Test
    fun backThenContinueGoesOnFromTheStepShown() {
        val registration = registration()
        registration.tap("Injection treatment")
        registration.next()
        assertEquals(OnBoardingStage.CONDITION_SELECTION, registration.stage)
        // Sends back through the dispatcher, as the system back button does.
        registration.onBackPressedDispatcher.onBackPressed()
        registration.settle()
        assertEquals(OnBoardingStage.PROGRAM_SELECTION, registration.stage)
        assertTrue(registration.shown().contains("Your treatment"))
        // Continuing from the product step returns to the condition step, not the step after it.
        registration.next()
        // The condition again, not the step after it.
        assertEquals(OnBoardingStage.CONDITION_SELECTION, registration.stage)
        assertTrue(registration.shown().contains("Which condition do you use Treatment support program for?"))
    }

    @Test
    fun backRightAfterPickingAConditionLeavesOnlyTheList() {
        val registration = registration()
        registration.tap("Injection treatment")
        registration.next()
        registration.press("Choose your condition")
        // The user picks a condition and presses back at once, before the list closes itself.
        tapView(checkNotNull(registration.viewWithText("Plaque psoriasis")))
        registration.onBackPressedDispatcher.onBackPressed()
        registration.settle()
        // The condition step, with the condition picked, not the step before it.
        assertEquals(OnBoardingStage.CONDITION_SELECTION, registration.stage)
        assertTrue(registration.shown().containsAll(listOf("Choose your condition", "Plaque psoriasis")))
    }

    @Test
    fun theConditionStepOpensTheMoreInformationPage() {
        val registration = registration()
        registration.tap("Injection treatment")
        registration.next()
        val message = registration.viewWithText("Choose the condition you are treated for. More information") as TextView
        // single() asserts the message has exactly one clickable link.
        val link = (message.text as Spannable).getSpans(0, message.text.length, ClickableSpan::class.java).single()
        // The user's finger on the link's first letter.
        val at = (message.text as Spannable).getSpanStart(link)
        val line = message.layout.getLineForOffset(at)
        // Layout offsets leave out padding, so the left padding is added, plus 2 px to land inside
        // the first letter.
        val x = message.layout.getPrimaryHorizontal(at) + message.totalPaddingLeft + 2f
        // Vertical middle of the link's line, with the top padding added for the same reason.
        val y = (message.layout.getLineTop(line) + message.layout.getLineBottom(line)) / 2f + message.totalPaddingTop
        val time = SystemClock.uptimeMillis()
        // A down followed by an up at the same point, 50 ms apart, makes the tap that opens the
        // link.
        message.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        message.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val page = start.follow { it is MoreInformationActivity } as MoreInformationActivity
        val web = views(page.window.decorView).filterIsInstance<WebView>().single()
        // The page shows the program's information from the content service (the page is handed over base64-encoded).
        start.waitFor("the program's information", 30) {
            // The page is handed to loadData base64-encoded, so it is MIME-decoded before the
            // search. It stays empty until the content service's text arrives, so the wait keeps
            // polling.
            shadowOf(web).lastLoadData?.data?.let { String(Base64.getMimeDecoder().decode(it)) }.orEmpty()
                .contains("Read the medication guide that came with your medicine.")
        }
    }
}

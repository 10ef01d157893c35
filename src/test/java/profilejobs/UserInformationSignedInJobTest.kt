/*
 * Completes user information for signed-in, enrolled users, checking each result on the account
 * and enrolment held by RunningStandIns. Two tests repeat the registration, tour preference and
 * sign-in steps of profile by hand. They then open InjectionSupportActivity with a screen key and
 * reach UserInformationUpdateActivity from its request button or its phone card. The third test
 * uses profile(enrolled = true) to edit the name. Enrolment comes from enrol, or from
 * enrolWithoutPhone, which sends no phone number so the phone form starts empty.
 */
package profilejobs

import address.Address
import android.widget.Button
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import enrollment.CspEnrollmentRequest
import jobs.waitForText
import jobs.clickableWithText
import jobs.isEnabled
import jobs.open
import jobs.press
import jobs.registered
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.tapWhenEnabled
import jobs.viewWithText
import jobs.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Completing the user information signed in: the phone number of a user enrolled in patient support without
 * one, asked for by injection support's request (`UserInformationUpdateActivity`), and the name from the personal
 * details (`UserNameScreen`) of an enrolled user; each result checked on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserInformationSignedInJobTest : SignedInProfile() {

    @Test
    fun theMissingPhoneNumberIsCompletedWhenInjectionSupportIsRequested() {
        // email is set here because enrolment() and account() read it.
        email = start.started().registered()
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        // The account is enrolled without a number, so the phone form starts empty.
        enrolWithoutPhone()
        val support = start.open(InjectionSupportActivity.createIntent(start.app, "show_injection_not_enrolled_screen")) {
            it is InjectionSupportActivity
        }
        start.waitFor("Request support") { "Request support" in support.shown() }
        // The request button is a View looked up by id and clicked directly.
        support.findViewById<Button>(R.id.injection_support_request_button).performClick()
        val update = start.follow(10) { it is UserInformationUpdateActivity }
        start.waitForText("Confirm phone")
        // No number is stored: Continue waits for one.
        start.waitFor("Continue") { update.viewWithText("Continue") != null }
        // Continue must be disabled while the form holds no number.
        assertFalse(update.viewWithText("Continue")!!.isEnabled)
        // A number too short is refused with its message; nothing is sent.
        start.type(0, "555019")
        start.current.press("Select a phone type")
        // Mobile is chosen in the type selector; the enrolment stores it as cell, as checked
        // below.
        start.current.press("Mobile")
        pressWhenEnabled("Continue")
        start.waitForText("Enter a 10-digit phone number.")
        // After the refusal the enrolment's phoneNumber is still empty text, so nothing was sent.
        assertTrue(enrolment().get("phoneNumber").asString.isEmpty())
        start.type(0, "5555550123")
        pressWhenEnabled("Continue")
        // The safe call lets polling continue while phoneNumber is absent from the enrolment.
        start.waitFor("the number on the enrolment") { enrolment().get("phoneNumber")?.asString == "5555550123" }
        assertEquals("cell", enrolment().get("phoneNumberType").asString)
        // The number is written both to the enrolment and to the account's profile.
        assertEquals("5555550123", account()!!.profile.get("phoneNumber").asString)
        // The request goes on to the programme's web form.
        start.follow(20) { it is WebEnrollmentActivity }
        assertTrue(update.isFinishing)
    }

    @Test
    fun anEnrolledUsersPhoneNumberIsUpdatedFromInjectionSupport() {
        email = start.started().registered()
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        // enrol stores 5555550100 as the phone number, which the enrolled page then shows.
        enrol()
        val support = start.open(InjectionSupportActivity.createIntent(start.app, "show_injection_enrolled_screen")) {
            it is InjectionSupportActivity
        }
        // The enrolled page's phone card opens the phone number's update.
        start.waitFor("the stored number") { support.shown().any { it.filter(Char::isDigit) == "5555550100" } }
        support.press(support.shown().first { it.filter(Char::isDigit) == "5555550100" })
        val update = start.follow(10) { it is UserInformationUpdateActivity }
        // The form's field is matched on its last seven digits, 5550100, so the way a prefix is
        // shown does not affect the match.
        start.waitFor("the stored number in the form") { start.fields().any { it.filter(Char::isDigit).endsWith("5550100") } }
        start.type(0, "5555550177")
        pressWhenEnabled("Update")
        start.waitFor("the new number on the enrolment") { enrolment().get("phoneNumber")?.asString == "5555550177" }
        assertEquals("5555550177", account()!!.profile.get("phoneNumber").asString)
        start.waitFor("the update to close") { update.isFinishing }
    }

    @Test
    fun theNameOfAnEnrolledUserIsUpdatedAndAnEmptyNameRefused() {
        profile(enrolled = true)
        start.tap("Personal details")
        start.waitFor("the user's name") { start.current.shown().any { "Alex" in it } }
        start.tap(start.current.shown().first { "Alex" in it })
        val editor = start.follow(10) { it is UpdatePersonalInfoActivity }
        // Waits until the form holds the stored name, so the typing below replaces it instead of
        // racing its loading.
        start.waitFor("the stored name in the form") { "Alex" in start.fields() }
        start.type(0, "Sam")
        start.waitFor("Update enabled") { editor.clickableWithText("Update").isEnabled }
        // An empty first name is refused: Update goes off.
        start.type(0, "")
        start.waitFor("Update off") { !editor.clickableWithText("Update").isEnabled }
        start.type(0, "Sam")
        start.tapWhenEnabled("Update")
        // The new name goes to the enrolment's firstName and to the profile's name.given.
        start.waitFor("the new name on the enrolment") { enrolment().get("firstName")?.asString == "Sam" }
        assertEquals("Sam", account()!!.profile.getAsJsonObject("name").get("given").asString)
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    /** Presses the update screen's [text] button once it is enabled, as a user does. */
    private fun pressWhenEnabled(text: String) {
        // viewWithText may return null while the screen loads. The safe call with == true keeps
        // polling until the view exists and is enabled.
        start.waitFor("\"$text\" enabled") { start.current.viewWithText(text)?.isEnabled == true }
        start.current.viewWithText(text)!!.performClick()
        // Three settles let the work started by the click begin before the caller's next wait.
        repeat(3) { start.settle() }
    }

    /**
     * The signed-in account enrolled in the programme's patient support with its home address and no phone number,
     * through the app's own repositories (the enrolment as the phone step makes it).
     */
    private fun enrolWithoutPhone() {
        // Read before the launch, while a BaseActivity is in front.
        val accounts = (start.current as BaseActivity<*>).baseViewModel.accountRepository
        var enrolled: Boolean? = null
        CoroutineScope(Dispatchers.IO).launch {
            // Both phone fields are null, so only the home address goes into the enrolment.
            val request = CspEnrollmentRequest(null, null, Address("1 Main St", null, "Springfield", "IL", "62701", "United States"))
            // The third argument is false here, whereas enrol passes true. A null result counts as
            // failure through == true.
            enrolled = accounts.syncUserPreferencesWithCsp(request, accounts.isCreateOrReplaceUser(), false)?.isRight == true
        }
        start.waitFor("the enrolment") { enrolled != null }
        // Fails the setup with IllegalStateException when the enrolment did not succeed.
        check(enrolled == true) { "the enrolment failed" }
    }
}

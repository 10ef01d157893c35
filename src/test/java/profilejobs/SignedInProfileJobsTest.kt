package profilejobs

import address.Address
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.datepicker.MaterialDatePicker
import com.priveren.vc.common.enums.AppSettingsKey
import enrollment.CspEnrollmentRequest
import java.time.LocalDate
import java.time.ZoneOffset
import jobs.allFragments
import jobs.datePickerConstraints
import jobs.pickDay
import jobs.tapDescribed
import jobs.tapWhenEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.common.BottomsheetActivity
import com.priveren.vc.ui.profile.ProfileActivity
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity
import com.priveren.vc.ui.profile.email.EmailUpdateActivity
import com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity
import com.priveren.vc.ui.profile.contact.UpdateContactInfoActivity
import com.priveren.vc.ui.signin.SignInActivity
import jobs.dialogTexts
import jobs.open
import jobs.press
import jobs.shown
import jobs.signedIn
import jobs.registered
import jobs.started
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * The profile's jobs signed in (F20): the app started, an account registered on the cloud stand-in signed in through
 * the sign-in screen to the dashboard, the profile opened with the intent the settings menu builds; each job's result
 * checked on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInProfileJobsTest {

    private val start = AppStart()
    private lateinit var email: String

    private fun profile(enrolled: Boolean = false) {
        email = start.started().registered()
        // A returning user: the first-time tour was taken on this phone, so the dashboard does not open it.
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        if (enrolled) enrol()
        start.open(Intent(start.app, ProfileActivity::class.java)) { it is ProfileActivity }
        start.waitForShown("Personal details")
    }

    /**
     * The signed-in account enrolled in the programme's patient support through the app's own repositories, as the
     * registration leaves it: a sharps container asked for (the account step stores the services chosen), then the
     * phone step's enrolment with the phone number, its type and the home address.
     */
    private fun enrol() {
        val viewModel = (start.current as BaseActivity<*>).baseViewModel
        var enrolled: Boolean? = null
        CoroutineScope(Dispatchers.IO).launch {
            val sharps = viewModel.appSettingsRepo.updateAppSettingsFromMap(mapOf(AppSettingsKey.IS_SHARP_DISPOSAL_REQUESTED to true))
            val accounts = viewModel.accountRepository
            val request = CspEnrollmentRequest("5555550100", "mobile", Address("1 Main St", null, "Springfield", "IL", "62701", "United States"))
            enrolled = sharps.isRight && accounts.syncUserPreferencesWithCsp(request, accounts.isCreateOrReplaceUser(), true)?.isRight == true
        }
        start.waitFor("the enrolment") { enrolled != null }
        check(enrolled == true) { "the enrolment failed" }
    }

    /** What the account's patient-support enrolment on the stand-in holds about the user. */
    private fun enrolment() = account()!!.enrollments.values.single().getAsJsonObject("userInfo")

    private fun account() = RunningStandIns.standIns.accounts.byEmail(email)

    @Test
    fun theNameIsEditedFromThePersonalDetails() {
        profile()
        start.tap("Personal details")
        start.waitFor("the user's name") { start.current.shown().any { "Alex" in it } }
        start.tap(start.current.shown().first { "Alex" in it })
        val editor = start.follow(10) { it is UpdatePersonalInfoActivity }
        start.type(0, "Sam")
        start.tap("Update")
        start.waitFor("the new name on the stand-in") {
            account()!!.profile.getAsJsonObject("name").get("given").asString == "Sam"
        }
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun theEmailIsChangedAndVerifiedBeforeSigningInAgain() {
        profile()
        start.tap("Contact information")
        start.waitForShown(email)
        start.tap(email)
        start.follow(10) { it is EmailUpdateActivity }
        val changed = "changed.${System.nanoTime()}@example.com"
        start.type(0, changed)
        start.type(1, changed)
        start.tap("Update")
        start.waitFor("the renamed account on the stand-in") { RunningStandIns.standIns.accounts.byEmail(changed) != null }
        assertNull(account())
        assertTrue(RunningStandIns.standIns.accounts.byEmail(changed)!!.mail.any { "verify-email" in it })
        start.waitForShown("Continue to sign in")
        start.tap("Continue to sign in")
        start.follow(10) { it is SignInActivity }
    }

    @Test
    fun thePasswordIsResetFromTheSecuritySection() {
        profile()
        start.tap("Security")
        start.waitForShown("Reset password")
        start.tap("Reset password")
        start.waitForShown("Send e-mail")
        start.current.press("Send e-mail")
        start.waitFor("the reset mail on the stand-in") { account()!!.mail.any { "password-reset" in it } }
        start.follow(20) { it is BottomsheetActivity }
    }

    @Test
    fun theAccountIsDeletedAfterItsAlert() {
        profile()
        val account = account()!!
        start.tap("Delete account")
        assertTrue(start.follow(10) { it is DeleteAccountActivity } is DeleteAccountActivity)
        start.current.findViewById<android.view.View>(com.priveren.lillytogether.R.id.btnDelete).performClick()
        start.waitForShown("About setting delete account alert.")
        start.current.press("OK")
        start.waitFor("the deletion event on the stand-in", 30) {
            account.collection("user/events").values.any { it.get("category")?.asString == "delete-user-account" }
        }
        start.follow(30) { it is AppGatewayActivity }
        start.waitForShown("About welcome delete account alert.")
    }

    @Test
    fun theDateOfBirthIsPickedFromThePersonalDetails() {
        profile()
        start.tap("Personal details")
        start.waitFor("the birth date") { start.current.shown().any { "1980" in it } }
        start.tap(start.current.shown().first { "1980" in it })
        val editor = start.follow(10) { it is UpdatePersonalInfoActivity } as UpdatePersonalInfoActivity
        start.waitFor("the date field") {
            AppStart.semanticsNodes(editor).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Choose a date") }
        }
        editor.tapDescribed("Choose a date")
        start.waitFor("the date picker") { editor.allFragments().any { it is MaterialDatePicker<*> && it.isAdded } }
        // The picker takes no day of someone under 18.
        val underAge = LocalDate.now().minusYears(17).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertFalse(editor.datePickerConstraints().dateValidator.isValid(underAge))
        editor.pickDay(LocalDate.of(1980, 5, 3))
        start.tapWhenEnabled("Update")
        start.waitFor("the new birth date on the stand-in") { account()!!.profile.get("birthDate").asString == "1980-05-03" }
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun aChangedAddressIsVerifiedAndThePickedSuggestionIsSaved() {
        profile(enrolled = true)
        start.tap("Contact information")
        start.waitFor("the enrolled address") { start.current.shown().any { it.startsWith("1 Main St") } }
        start.tap(start.current.shown().first { it.startsWith("1 Main St") })
        val editor = start.follow(10) { it is UpdateContactInfoActivity }
        start.waitFor("the enrolled address in the form") { "1 Main St" in start.fields() }
        start.type(0, "9 Elm Road")
        start.tapWhenEnabled("Update")
        // The verification service's standard form of the address is offered; the user picks it and continues.
        start.waitFor("the suggestion") { start.current.shown().any { it.startsWith("9 ELM ROAD") } }
        start.tap(start.current.shown().first { it.startsWith("9 ELM ROAD") })
        start.tapWhenEnabled("Continue")
        start.waitFor("the suggestion on the enrolment") {
            enrolment().getAsJsonObject("address").get("street1").asString == "9 ELM ROAD"
        }
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun aChangedPhoneNumberIsSentWithItsType() {
        profile(enrolled = true)
        start.tap("Contact information")
        start.waitFor("the phone number") { start.current.shown().any { it.filter(Char::isDigit).endsWith("5550100") } }
        start.tap(start.current.shown().first { it.filter(Char::isDigit).endsWith("5550100") })
        val editor = start.follow(10) { it is UpdateContactInfoActivity }
        start.waitFor("the stored number in the form") { start.fields().any { it.filter(Char::isDigit).endsWith("5550100") } }
        // A number too short is refused with its message; nothing is sent.
        start.type(0, "555019")
        start.tapWhenEnabled("Update")
        start.waitForShown("Enter a 10-digit phone number.")
        assertEquals("5555550100", enrolment().get("phoneNumber").asString)
        start.type(0, "5555550199")
        start.tapWhenEnabled("Update")
        start.waitFor("the new number on the enrolment") { enrolment().get("phoneNumber")?.asString == "5555550199" }
        assertEquals("cell", enrolment().get("phoneNumberType").asString)
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    /** What the text fields of the front screen hold. */
    private fun AppStart.fields() =
        AppStart.semanticsNodes(current).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun AppStart.waitForShown(text: String) = waitFor("\"$text\"") { text in current.shown() }

    /** Types [text] into the [index]th text field of the front screen. */
    private fun AppStart.type(index: Int, text: String) {
        waitFor("a text field") { AppStart.semanticsNodes(current).count { it.config.getOrNull(SemanticsActions.SetText) != null } > index }
        val field = AppStart.semanticsNodes(current).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        repeat(15) { settle() }
    }
}

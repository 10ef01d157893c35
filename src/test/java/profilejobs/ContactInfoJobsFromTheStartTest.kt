/*
 * Two Robolectric tests edit contact information from the profile for an enrolled account. Each
 * opens the profile, taps the stored address or phone row and follows the app to
 * UpdateContactInfoActivity. It then types into field 0 and taps Update, polls the enrolment
 * record until the new value appears, and finally waits for the editor to finish. The address test
 * also picks the service's suggested address and continues. The phone test first checks that a
 * short number is refused before it sends a valid one.
 */
package profilejobs

import address.Address
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.datepicker.MaterialDatePicker
import com.priveren.vc.common.enums.AppSettingsKey
import enrollment.CspEnrollmentRequest
import java.time.LocalDate
import java.time.ZoneOffset
import jobs.waitForText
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
 * The contact information's address and phone edits signed in, for an account enrolled in the programme's
 * patient support (see [SignedInProfile.enrol]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactInfoJobsFromTheStartTest : SignedInProfile() {

    @Test
    fun aChangedAddressIsVerifiedAndThePickedSuggestionIsSaved() {
        profile(enrolled = true)
        start.tap("Contact information")
        start.waitFor("the enrolled address") { start.current.shown().any { it.startsWith("1 Main St") } }
        // The wait above makes sure a matching row exists, so first does not throw when it looks
        // for the address row.
        start.tap(start.current.shown().first { it.startsWith("1 Main St") })
        // The editor is kept so the test can check at its end that saving closed it.
        val editor = start.follow(10) { it is UpdateContactInfoActivity }
        start.waitFor("the enrolled address in the form") { "1 Main St" in start.fields() }
        // Each field is labelled with what it holds: apartment, city, then the country.
        val labels = listOf("Apartment, suite, etc. (optional)", "City", "Country")
        // The filter keeps the order in which the texts are shown, so this checks both that each
        // label is present and that the labels come in this order. A missing, duplicated or
        // reordered label fails it.
        assertEquals(labels, start.current.shown().filter { it in labels })
        start.type(0, "9 Elm Road")
        start.tapWhenEnabled("Update")
        // The verification service's standard form of the address is offered; the user picks it and continues.
        start.waitFor("the suggestion") { start.current.shown().any { it.startsWith("9 ELM ROAD") } }
        // The suggestion is matched by its upper-case prefix because the shown text holds more
        // than the street.
        start.tap(start.current.shown().first { it.startsWith("9 ELM ROAD") })
        start.tapWhenEnabled("Continue")
        start.waitFor("the suggestion on the enrolment") {
            // Only street1 is compared, so the saved value must be the suggestion's form and not
            // the typed "9 Elm Road".
            enrolment().getAsJsonObject("address").get("street1").asString == "9 ELM ROAD"
        }
        // The editor closes only after the save, so this is the last step.
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun aChangedPhoneNumberIsSentWithItsType() {
        profile(enrolled = true)
        start.tap("Contact information")
        // Only the digits are compared, so any formatting of the number matches. For example,
        // "(555) 555-0100" reduces to "5555550100", which ends with "5550100".
        start.waitFor("the phone number") { start.current.shown().any { it.filter(Char::isDigit).endsWith("5550100") } }
        // The stored phone type is shown by its option's name.
        start.waitForText("Mobile")
        start.tap(start.current.shown().first { it.filter(Char::isDigit).endsWith("5550100") })
        val editor = start.follow(10) { it is UpdateContactInfoActivity }
        start.waitFor("the stored number in the form") { start.fields().any { it.filter(Char::isDigit).endsWith("5550100") } }
        // A number too short is refused with its message; nothing is sent.
        start.type(0, "555019")
        start.tapWhenEnabled("Update")
        start.waitForText("Enter a 10-digit phone number.")
        // The stored number is unchanged, which shows that the refused entry sent nothing.
        assertEquals("5555550100", enrolment().get("phoneNumber").asString)
        start.type(0, "5555550199")
        start.tapWhenEnabled("Update")
        // The safe call lets polling go on while phoneNumber is absent.
        start.waitFor("the new number on the enrolment") { enrolment().get("phoneNumber")?.asString == "5555550199" }
        // The type is stored as "cell", although the profile shows it as "Mobile".
        assertEquals("cell", enrolment().get("phoneNumberType").asString)
        start.waitFor("the editor to close") { editor.isFinishing }
    }
}

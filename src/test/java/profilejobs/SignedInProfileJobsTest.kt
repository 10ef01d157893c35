/*
 * Runs the profile jobs as a signed-in user, building on SignedInProfile. Each test calls
 * profile() to register, sign in and open ProfileActivity. It then taps visible texts to reach an
 * editor and enters values through the semantics-based type helper. Finally it waits until the
 * change appears on the account held by RunningStandIns, reading its JSON profile, its mail or its
 * event collection. Each test ends by waiting for the editor to close or for the next screen to
 * come to the front.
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
 * The profile's jobs signed in: the app started, an account registered on the cloud stand-in signed in through
 * the sign-in screen to the dashboard, the profile opened with the intent the settings menu builds; each job's result
 * checked on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInProfileJobsTest : SignedInProfile() {

    @Test
    fun theNameIsEditedFromThePersonalDetails() {
        profile()
        start.tap("Personal details")
        // The name row is matched by a text containing Alex, so the registered account must carry
        // that name.
        start.waitFor("the user's name") { start.current.shown().any { "Alex" in it } }
        assertTrue(start.current.shown().containsAll(listOf("Name", "First name", "Last name")))
        // Tapping the first shown text that contains the name opens the personal-info editor.
        start.tap(start.current.shown().first { "Alex" in it })
        val editor = start.follow(10) { it is UpdatePersonalInfoActivity }
        // Index 0 is the first editable field on the editor, and its text is replaced with Sam.
        start.type(0, "Sam")
        start.tap("Update")
        start.waitFor("the new name on the stand-in") {
            // The account keeps the name as a JSON object whose given member holds the first name.
            account()!!.profile.getAsJsonObject("name").get("given").asString == "Sam"
        }
        start.waitFor("the editor to close") { editor.isFinishing }
    }

    @Test
    fun theEmailIsChangedAndVerifiedBeforeSigningInAgain() {
        profile()
        start.tap("Contact information")
        // The contact section shows the account's current address, and tapping it opens the e-mail
        // editor.
        start.waitForText(email)
        start.tap(email)
        start.follow(10) { it is EmailUpdateActivity }
        val changed = "changed.${System.nanoTime()}@example.com"
        start.type(0, changed)
        // Both fields get the same address, so the confirmation matches; ProfileJobsTest covers a
        // mismatch.
        start.type(1, changed)
        start.tap("Update")
        start.waitFor("the renamed account on the stand-in") { RunningStandIns.standIns.accounts.byEmail(changed) != null }
        // After the change, the old address finds no account, so account() returns null.
        assertNull(account())
        // The renamed account must hold a mail containing verify-email.
        assertTrue(RunningStandIns.standIns.accounts.byEmail(changed)!!.mail.any { "verify-email" in it })
        start.waitForText("Continue to sign in")
        start.tap("Continue to sign in")
        start.follow(10) { it is SignInActivity }
    }

    @Test
    fun thePasswordIsResetFromTheSecuritySection() {
        profile()
        start.tap("Security")
        start.waitForText("Reset password")
        start.tap("Reset password")
        start.waitForText("Send e-mail")
        start.current.press("Send e-mail")
        start.waitFor("the reset mail on the stand-in") { account()!!.mail.any { "password-reset" in it } }
        // Once the reset mail is sent, the job ends on a BottomsheetActivity in front.
        start.follow(20) { it is BottomsheetActivity }
    }

    @Test
    fun theAccountIsDeletedAfterItsAlert() {
        profile()
        // The account is captured before the deletion, so its event collection can still be read
        // through this reference afterwards.
        val account = account()!!
        start.tap("Delete account")
        assertTrue(start.follow(10) { it is DeleteAccountActivity } is DeleteAccountActivity)
        // What the deletion does, from the content service.
        start.waitFor("the description") { start.current.shown().any { it.startsWith("Deleting your account removes") } }
        start.current.findViewById<android.view.View>(com.priveren.lillytogether.R.id.btnDelete).performClick()
        start.waitForText("Your account and its records will be deleted. This can't be undone.")
        // OK confirms the alert and starts the deletion.
        start.current.press("OK")
        start.waitFor("the deletion event on the stand-in", 30) {
            // The deletion is recognised by an event in user/events whose category is
            // delete-user-account. Events without a category give null and are passed over.
            account.collection("user/events").values.any { it.get("category")?.asString == "delete-user-account" }
        }
        // After the deletion the app returns to AppGatewayActivity, which shows the confirmation
        // text.
        start.follow(30) { it is AppGatewayActivity }
        start.waitForText("Your account is deleted.")
    }

    @Test
    fun theDateOfBirthIsPickedFromThePersonalDetails() {
        profile()
        start.tap("Personal details")
        // The birth-date row is matched by a text containing 1980, so the registered account must
        // carry that year.
        start.waitFor("the birth date") { start.current.shown().any { "1980" in it } }
        start.tap(start.current.shown().first { "1980" in it })
        val editor = start.follow(10) { it is UpdatePersonalInfoActivity } as UpdatePersonalInfoActivity
        start.waitFor("the date field") {
            // orEmpty turns a missing content description into an empty string, so nodes without
            // one never match.
            AppStart.semanticsNodes(editor).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Choose a date") }
        }
        editor.tapDescribed("Choose a date")
        start.waitFor("the date picker") { editor.allFragments().any { it is MaterialDatePicker<*> && it.isAdded } }
        // The picker takes no day of someone under 18.
        val underAge = LocalDate.now().minusYears(17).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        assertFalse(editor.datePickerConstraints().dateValidator.isValid(underAge))
        // The day picked here is checked below, in ISO form, on the account's birthDate.
        editor.pickDay(LocalDate.of(1980, 5, 3))
        start.tapWhenEnabled("Update")
        start.waitFor("the new birth date on the stand-in") { account()!!.profile.get("birthDate").asString == "1980-05-03" }
        start.waitFor("the editor to close") { editor.isFinishing }
    }
}

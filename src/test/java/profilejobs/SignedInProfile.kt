/*
 * Base class for the signed-in profile tests. It holds one AppStart and the email of the account
 * each test registers. Its helpers must run in order: profile and enrol read the activity in
 * front, while account and enrolment read the email that profile sets. The profile helper
 * registers and signs in an account, optionally enrols it, then opens ProfileActivity. The enrol
 * helper runs the app's own repositories on an IO coroutine, and the test thread waits by polling
 * a shared flag.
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
import standin.RunningStandIns
import start.AppStart

/**
 * The profile's jobs signed in, from the app's start: an account registered on the cloud stand-in signed in
 * through the sign-in screen to the dashboard, the profile opened with the intent the settings menu builds.
 */
abstract class SignedInProfile {

    /**
     * Subclasses use this directly, and JUnit's new instance per test gives each test its own app.
     */
    protected val start = AppStart()
    /**
     * Set by profile, or by a subclass, before account or enrolment is called. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var email: String

    protected fun profile(enrolled: Boolean = false) {
        email = start.started().registered()
        // A returning user: the first-time tour was taken on this phone, so the dashboard does not open it.
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        // Enrolment runs while the dashboard is in front, because enrol reads the view model of
        // the front activity.
        if (enrolled) enrol()
        start.open(Intent(start.app, ProfileActivity::class.java)) { it is ProfileActivity }
        start.waitForText("Personal details")
    }

    /**
     * The signed-in account enrolled in the programme's patient support through the app's own repositories, as the
     * registration leaves it: a sharps container asked for (the account step stores the services chosen), then the
     * phone step's enrolment with the phone number, its type and the home address.
     */
    protected fun enrol() {
        // The view model is read on the test thread before the coroutine starts, while a
        // BaseActivity is in front.
        val viewModel = (start.current as BaseActivity<*>).baseViewModel
        // Null means the work is still running. The coroutine writes true or false, and waitFor
        // below polls for any non-null value.
        var enrolled: Boolean? = null
        CoroutineScope(Dispatchers.IO).launch {
            val sharps = viewModel.appSettingsRepo.updateAppSettingsFromMap(mapOf(AppSettingsKey.IS_SHARP_DISPOSAL_REQUESTED to true))
            val accounts = viewModel.accountRepository
            val request = CspEnrollmentRequest("5555550100", "mobile", Address("1 Main St", null, "Springfield", "IL", "62701", "United States"))
            // Because && short-circuits, the sync runs only when the settings update returned
            // Right. A null sync result counts as failure through == true.
            enrolled = sharps.isRight && accounts.syncUserPreferencesWithCsp(request, accounts.isCreateOrReplaceUser(), true)?.isRight == true
        }
        start.waitFor("the enrolment") { enrolled != null }
        // Fails the setup with IllegalStateException when either step did not succeed.
        check(enrolled == true) { "the enrolment failed" }
    }

    /** What the account's patient-support enrolment on the stand-in holds about the user. */
    protected fun enrolment() = account()!!.enrollments.values.single().getAsJsonObject("userInfo")

    /**
     * Looks the account up by the current email. It returns null once the address has changed,
     * which the e-mail change test relies on.
     */
    protected fun account() = RunningStandIns.standIns.accounts.byEmail(email)

    /** What the text fields of the front screen hold. */
    protected fun AppStart.fields() =
        AppStart.semanticsNodes(current).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }


    /** Types [text] into the [index]th text field of the front screen. */
    protected fun AppStart.type(index: Int, text: String) {
        // Waits until more than index settable fields exist, so the indexed lookup below stays in
        // range.
        waitFor("a text field") { AppStart.semanticsNodes(current).count { it.config.getOrNull(SemanticsActions.SetText) != null } > index }
        val field = AppStart.semanticsNodes(current).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        // SetText replaces the whole text, so passing an empty string clears the field.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        // The settles give the screen time after each input before the next step acts on it.
        repeat(15) { settle() }
    }
}

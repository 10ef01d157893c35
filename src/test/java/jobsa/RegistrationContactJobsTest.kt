/*
 * Walks an OnboardingActivity through the contact steps: the address and its checks, the
 * suggested-address pick, the phone number and programme enrolment, HIPAA signing through its web
 * page, the research consent, and then notifications, treatment start and completion. Most tests
 * take an activity already at a stage from start's helpers (registeredToTheAddress,
 * registeredToThePhoneNumber), move it on with start.next and poll registration.stage, because
 * each step finishes its work asynchronously. Results are checked in three places: the account
 * held by RunningStandIns.standIns.accounts, the activity's onboarding view model, and the app's
 * local database.
 */
package jobsa

import address.Address
import android.content.Intent
import android.content.pm.PackageManager
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity
import jobs.database
import jobs.open
import jobs.registerAccount
import jobs.signedInByToken
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.ui.onboarding.hipaa.HipaaSigningActivity
import jobs.settle
import java.net.HttpURLConnection
import java.net.URL
import jobs.press
import jobs.resetDebouncer
import jobs.shown
import jobs.views
import jobs.waitFor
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
import start.AppStart

/**
 * The registration's contact steps after the verified e-mail address, from the welcome gateway's create account:
 * the home address, the phone number with the patient-support enrolment, the HIPAA authorization signed on its
 * signing page, the research consent; then begin treatment and registration complete, as the sign-in opens a
 * registration stopped at the notifications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationContactJobsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own AppStart and its own
     * list of shown activities.
     */
    private val start = AppStart()
    private val accounts = RunningStandIns.standIns.accounts

    /**
     * Runs before every test so click timing left from earlier taps does not swallow this test's
     * first press.
     */
    @Before
    fun clicksAreFresh() = resetDebouncer()

    @Test
    fun aSharpsUserPicksTheSuggestedAddress() {
        // Sharps disposal requested: the address is verified, and the standard form that the service suggests is picked.
        val (registration, _) = start.registeredToTheAddress(listOf("Sharps disposal container"))
        registration.typeAddress()
        start.next(registration)
        // Because sharps disposal was requested, the address goes to SUGGESTED_ADDRESS instead of
        // straight to PHONE.
        start.waitFor("the suggested address") { registration.stage == OnBoardingStage.SUGGESTED_ADDRESS }
        // Takes the first shown list, skipping any hidden RecyclerView elsewhere in the view tree.
        val list = views(registration.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        // Item 0 has no view holder until the list has laid it out, so the test waits before
        // clicking it.
        start.waitFor("the suggestion") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        start.next(registration)
        start.waitFor("the phone number") { registration.stage == OnBoardingStage.PHONE }
        // The kept street is the service's upper-case standard form, not the typed one, which
        // proves the suggestion was picked.
        assertEquals("1 MAIN ST", registration.onboardingViewModel.onboardingState.value?.address?.streetAddress)
    }

    @Test
    fun theHomeAddressIsCheckedThenKept() {
        val (registration, _) = start.registeredToTheAddress()
        assertTrue(registration.shown().containsAll(listOf("Where do you live?", "Street address", "City", "ZIP code")))
        // Without a street, continue stays off.
        registration.typeAddress(street = "")
        // With the street empty, the continue button stays disabled, so no step change can be
        // attempted.
        assertFalse(registration.continueEnabled)
        // A ZIP code of four digits is refused with its message.
        registration.typeInto("Street address", "1 Main St")
        // Four digits fits neither the 5-digit nor the 9-digit form, so continue shows the message
        // and the stage stays ADDRESS.
        registration.typeInto("ZIP code", "4620")
        start.next(registration)
        assertTrue(registration.shown().contains("Enter a 5- or 9-digit ZIP code."))
        assertEquals(OnBoardingStage.ADDRESS, registration.stage)
        // A good address goes on to the phone number (no sharps disposal requested: no suggested address) and is
        // kept in the registration's state, the state by its abbreviation.
        registration.typeInto("ZIP code", "46204")
        // Only the street and ZIP code were retyped, so the city and state come from the earlier
        // typeAddress call.
        start.next(registration)
        start.waitFor("the phone number") { registration.stage == OnBoardingStage.PHONE }
        val kept = checkNotNull(registration.onboardingViewModel.onboardingState.value?.address)
        // The expected order is street, apartment, city, state, ZIP code, country. The apartment
        // stays null and the state is kept as its abbreviation.
        assertEquals(listOf("1 Main St", null, "Indianapolis", "IN", "46204", "United States"),
            with(kept) { listOf(streetAddress, apartmentAddress, cityAddress, stateName, zipCode, countryName) })
    }

    @Test
    fun theStatePickedShowsInItsPicker() {
        val (registration, _) = start.registeredToTheAddress()
        registration.typeAddress()
        // Keeps only the shown bottom-sheet pickers, in view-tree order, which puts the country
        // picker before the state picker.
        val pickers = views(registration.window.decorView)
            .filterIsInstance<com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout>().filter { it.isShown }
        assertEquals(listOf("United States", "IN"), pickers.map { it.tvTitle.text.toString() })
    }

    @Test
    fun thePhoneNumberEnrolsTheUserInPatientSupport() {
        val (registration, email) = start.registeredToThePhoneNumber()
        assertTrue(registration.shown().containsAll(listOf("Phone number", "Phone type")))
        // Enters the phone number and continues. The checks below read what the accounts service
        // received.
        start.givePhoneNumber(registration)
        // The programme received the enrolment with the address and the phone, a mobile one.
        val account = checkNotNull(accounts.byEmail(email))
        // single() also asserts that exactly one enrolment was made.
        val info = account.enrollments.values.single().getAsJsonObject("userInfo")
        assertEquals("3175550100", info.get("phoneNumber").asString)
        // The programme gets the type as "cell" while the account's settings keep "mobile" for the
        // same choice.
        assertEquals("cell", info.get("phoneNumberType").asString)
        assertEquals("1 Main St", info.getAsJsonObject("address").get("street1").asString)
        assertEquals("IN", info.get("patientStateOfResidence").asString)
        assertEquals("mobile", account.settings.get("phoneType").asString)
        // The enrolment's signing envelope is kept for the HIPAA step.
        assertTrue(registration.onboardingViewModel.getSigningEnvelopeId() != null)
    }

    @Test
    fun theHipaaAuthorizationIsSignedThenTheResearchConsentGiven() {
        val (registration, email) = start.registeredToThePhoneNumber()
        start.givePhoneNumber(registration)
        // Lets the HIPAA step finish showing before its texts are read.
        registration.settle()
        // The step's title, and its card's text.
        assertTrue(registration.shown().containsAll(listOf("HIPAA authorization",
            "Sign the authorization so that the support programme may use your health information to help you with your treatment.")))
        // Unsigned, continue offers the signing; its button opens the signing page.
        start.next(registration)
        // Continuing without a signature shows this prompt instead of moving to the next stage.
        assertTrue(registration.shown().contains("To go on, sign the HIPAA authorization."))
        registration.press("Sign")
        val signing = start.follow(20) { it is HipaaSigningActivity }
        assertTrue(signing is HipaaSigningActivity)
        // single() asserts the signing page holds exactly one web view.
        val web = views(signing.window.decorView).filterIsInstance<WebView>().single()
        // The page's Sign, as the page posts it; the web view follows the answer's redirect to the return address.
        val page = (URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("action=sign".toByteArray()) }
        }
        // The Location header is the return address the signing page redirects to after signing.
        val back = checkNotNull(page.getHeaderField("Location"))
        // Hands the redirect to the activity's WebViewClient as the web view would. Returning true
        // means the app takes over that address, and the activity then finishes.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect(back)))
        assertTrue(signing.isFinishing)
        // The finished signing activity's result is not delivered to its caller here, so its
        // result code and intent are passed to the registration directly.
        shadowOf(registration).receiveResult(
            Intent(registration, HipaaSigningActivity::class.java), shadowOf(signing).resultCode, shadowOf(signing).resultIntent)
        // Drops the finished signing page from start.shown so later lookups of shown activities
        // find the registration.
        start.shown.remove(signing)
        registration.settle()
        assertTrue(registration.shown().contains("HIPAA authorization signed"))
        // Continue submits the signed authorization to the programme and goes on to the research consent.
        start.next(registration)
        // Submitting the signed authorization involves the programme, so this wait is longer than
        // the default.
        start.waitFor("the research consent", 30) { registration.stage == OnBoardingStage.RESEARCH_CONSENT }
        // single() asserts exactly one authorization was stored for the account.
        val authorization = checkNotNull(accounts.byEmail(email)).authorizations.values.single()
        assertEquals(email, authorization.get("email").asString)
        assertTrue(authorization.has("signedAt"))
        // The research consent: agreed, stored, and the registration goes on to the notifications.
        assertTrue(registration.shown().containsAll(listOf("Agree", "Skip for now")))
        registration.press("Agree")
        start.waitFor("the notification step") { registration.stage == OnBoardingStage.NOTIFICATION_SETUP }
        // Agreeing is kept locally as the research_consent preference, besides the stage moving on
        // to NOTIFICATION_SETUP.
        assertEquals(true, registration.onboardingViewModel.preferenceManager.getBoolean("research_consent"))
    }

    @Test
    fun beginTreatmentThenTheRegistrationCompletesForTheSignedInAccount() {
        // An account signed in on the cloud stand-in whose registration stopped at the notifications, opened as the
        // sign-in opens its stored stage.
        val email = registerAccount(RunningStandIns.standIns, "completing")
        // The account is signed in on the app by token, so the steps below act for this account.
        val account = start.withProgram().signedInByToken(email)
        // The account's stored stage matches the stage passed in the intent below, as it would for
        // a sign-in that resumes this registration.
        account.settings.addProperty("onboardingStage", "contact_info_complete")
        // Opens the registration directly at the stage after contact info, skipping every earlier
        // step.
        val registration = start.open(
            Intent(start.app, OnboardingActivity::class.java).putExtra(OnboardingActivity.EXTRA_NEXT_STAGE, "contact_info_complete")
        ) { it is OnboardingActivity } as OnboardingActivity
        registration.settle()
        start.next(registration)
        // Continue on the notification step requests a permission. checkNotNull fails the test if
        // none was asked for.
        val asked = checkNotNull(shadowOf(registration).lastRequestedPermission)
        shadowOf(start.app).nextStartedActivity
        // Grants the permission by calling the result callback, as the system dialog would.
        registration.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Begin treatment, then registration complete.
        start.waitFor("begin treatment", 30) { registration.stage == OnBoardingStage.TREATMENT_INFORMATION }
        assertTrue(registration.shown().containsAll(listOf("Your treatment plan", "Next, tell us about your treatment.")))
        start.next(registration)
        start.waitFor("registration complete") { registration.stage == OnBoardingStage.REGISTRATION_COMPLETE }
        assertTrue(registration.shown().contains("Registration complete"))
        // Continue saves the completion for the account on the cloud and enters the app.
        start.next(registration)
        // Either the dashboard or the first-time screen may come first, so the wait accepts both.
        // The next line then requires a dashboard among the shown activities.
        start.follow(30) { it is DashboardActivity || it is FirstTimeUserExperienceActivity }
        assertTrue(start.shown.any { it is DashboardActivity })
        // Completion is saved on the account's settings together with a completion date.
        assertEquals("onboarding_complete", account.settings.get("onboardingStage").asString)
        assertTrue(account.settings.has("registrationCompletionDate"))
        // The DAO call suspends, so it runs in runBlocking. The database is closed after the read,
        // and the stored stage must match the cloud's.
        val stored = start.database().let { db -> runBlocking { db.appSettingsDao().getAppSettings() }.also { db.close() } }
        assertEquals("onboarding_complete", checkNotNull(stored).onboardingStage)
    }

    /** The request of the web view following a redirect to [url]. */
    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}

/*
 * Takes the re-consent screen through three openings in one app: an agree that succeeds, an agree
 * after the session token is revoked, and a close. The account and its token are set up directly
 * on the running cloud services and the token is handed to the cloud client's auth store. A newer
 * legal content version is written to the database first. Each opening goes through reConsent,
 * which destroys screens that are already finishing before it launches a new instance.
 */
package consentjobs

import android.app.Activity
import android.content.Intent
import android.view.View
import com.priveren.lillytogether.R
import com.google.gson.JsonObject
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.ui.legal.ReConsentActivity
import com.priveren.vc.common.db.entity.LegalContentInfo
import java.time.LocalDateTime
import java.util.Locale
import jobs.database
import jobs.open
import kotlinx.coroutines.runBlocking
import jobs.started
import jobs.waitFor
import jobs.PASSWORD
import jobs.press
import jobs.resetDebouncer
import jobs.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * Re-consent to changed terms: ReConsentActivity as the sign-in opens it (its actionTrigger) for an account signed
 * in on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReConsentJobTest {

    /**
     * Clears the process-wide tap debouncer so the first press isn't dropped because of a tap from
     * an earlier test.
     */
    @Before
    fun clicksAreFresh() = resetDebouncer()

    @Test
    fun agreeingSendsTheConsentsAndAFailedSaveIsShown() {
        val app = AppStart().started()
        val standIns = RunningStandIns.start(app.app)
        // System.nanoTime makes the address unique per run; check fails if the account set already
        // holds it.
        val account = Account("reconsent.${System.nanoTime()}@example.com", PASSWORD, JsonObject())
        check(standIns.accounts.add(account))
        // The issued token is kept so it can be revoked later.
        val token = standIns.accounts.issue("lc3", account)
        LillyCloud.authStore.lc3AuthToken = token
        // What the sign-in stored before it asked for the re-consent: the legal content's newer version.
        val db = app.database()
        runBlocking {
            db.legalContentInfoDao().insertContents(arrayOf(LegalContentInfo("legal", 2.0, LocalDateTime.now(),
                LocalDateTime.now(), "US", Locale.US, 2.0, "MMN-0001")))
        }
        db.close()
        // The screens that the app finished are gone, as Android destroys them (a finished screen's failure observer
        // would otherwise take the consent save's failure).
        val android = InstrumentationRegistry.getInstrumentation()
        fun reConsent(): Activity {
            // Pauses, stops and destroys, in that order, each screen that is finishing but not yet
            // destroyed.
            app.shown.filter { it.isFinishing && !it.isDestroyed }.forEach {
                android.callActivityOnPause(it); android.callActivityOnStop(it); android.callActivityOnDestroy(it)
            }
            val before = app.current
            // it !== before makes open wait for a new instance instead of returning the re-consent
            // screen that is still current.
            return app.open(Intent(app.app, ReConsentActivity::class.java)) { it is ReConsentActivity && it !== before }
        }

        // The screen shows the changed terms' title and text and the agree button.
        var screen = reConsent()
        app.waitFor("the re-consent texts") {
            screen.shown().containsAll(listOf("Our terms have changed", "Read the updated terms of use and privacy statement, then agree to go on.", "I agree"))
        }
        screen.press("I agree")
        // Finishing marks the save's success; resultCode then shows that RESULT_OK was set.
        app.waitFor("the consents saved") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Comparing sets ignores the order and any repeats in the consents the cloud received.
        assertEquals(setOf("PRIVACY", "TERMS_OF_USE", "EMAIL_MARKETING", "EMAIL_GENERALINFO"),
            account.consents.map { (it as JsonObject).get("type").asString }.toSet())

        // Signed out on the service: the save fails, its error shows and the screen stays.
        standIns.accounts.revoke(token)
        // Every reopening needs a fresh debouncer, or the press right after the last one could be
        // dropped.
        resetDebouncer()
        screen = reConsent()
        app.waitFor("the agree button") { screen.shown().contains("I agree") }
        screen.press("I agree")
        app.waitFor("the error") { screen.shown().containsAll(listOf("Something went wrong", "Please try again later.")) }
        assertFalse(screen.isFinishing)

        // Close leaves it without agreeing.
        resetDebouncer()
        screen = reConsent()
        // The close button (its icon, no text).
        screen.findViewById<View>(R.id.reconsent_close).performClick()
        assertTrue(screen.isFinishing)
        // Close must report RESULT_CANCELED, not RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}

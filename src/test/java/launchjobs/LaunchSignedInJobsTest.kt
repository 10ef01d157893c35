/*
 * Tests of the app's second start for a user who signed in before. signedInBefore registers,
 * optionally puts a plan on the cloud, marks the tour as taken, signs in, and then finishes every
 * screen so that the next launch starts cold. Each test then counts the screens shown so far and
 * waits for two new ones: the splash, then the screen it routes to. The account's cloud settings,
 * changed between the two starts, decide which screen that is.
 */
package launchjobs

import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.splash.SplashActivity
import jobs.alarmSet
import jobs.fire
import jobs.planOnTheCloud
import jobs.registered
import jobs.signedIn
import jobs.started
import jobs.waitFor
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * The launch screen for a user who signed in earlier (remember-me ticked): a second start of the app opens the
 * dashboard, or the registration where the account's stage is still open, and a notification's tap opens the screen
 * it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchSignedInJobsTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts from a fresh
     * AppStart.
     */
    private val start = AppStart()

    /**
     * Signed in once as a returning user (the tour taken; with [plan], an account whose plan is on the cloud), then
     * the app closed: its screens finished.
     */
    private fun signedInBefore(plan: Boolean = false): String {
        val email = start.started().registered()
        // The plan is dated two days ahead.
        if (plan) planOnTheCloud(email, LocalDate.now().plusDays(2))
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        // Sign-in happens after the tour flag is stored, so the flow never stops at the tour.
        start.signedIn(email)
        // Finishing every shown screen is the app being closed.
        start.shown.forEach { it.finish() }
        // This drains Robolectric's queue of started activities, so later reads see only what the
        // second start launches.
        while (shadowOf(start.app).nextStartedActivity != null) Unit
        return email
    }

    @Test
    fun aSecondStartSignedInOpensTheDashboard() {
        signedInBefore()
        // The screens from the first session are counted. With 3 of them, the launch waits for at
        // least 5: the splash at index 3, then the screen it routes to.
        val before = start.shown.size
        // Besides the dashboard condition, the screen count has to have grown by two, so the wait
        // cannot stop on a dashboard left over from the first session.
        start.launch(60) { start.shown.size > before + 1 && it is DashboardActivity }
        assertTrue(start.current is DashboardActivity)
        start.waitFor("the home tab") { AppStart.texts(start.current).contains("How are you today?") }
        // The splash is the first new screen, and it finishes after routing.
        assertTrue(start.shown[before] is SplashActivity && start.shown[before].isFinishing)
    }

    @Test
    fun aSecondStartWithTheRegistrationOpenResumesIt() {
        val email = signedInBefore()
        // Meanwhile the account's registration stands at an earlier stage on the cloud (as another phone left it).
        RunningStandIns.standIns.accounts.byEmail(email)!!.settings.addProperty("onboardingStage", "contact_info_complete")
        val before = start.shown.size
        // The second new screen, whichever type it is, is taken as the routed screen and then
        // checked to be the registration.
        val registration = start.launch(60) { start.shown.size > before + 1 }
        assertTrue(registration is OnboardingActivity)
        // The stage written to the cloud settings is what the registration is started with.
        assertEquals("contact_info_complete", registration.intent.getStringExtra(OnboardingActivity.EXTRA_NEXT_STAGE))
    }

    @Test
    fun aNotificationsTapOpensTheScreenItNames() {
        signedInBefore(plan = true)
        // The injection-support reminder that the sign-in set, its time come: the app posts its notification.
        val notification = start.fire(start.alarmSet(EventLogged.INJECTION_SUPPORT))
        // It tells of injection support, in the configuration's words.
        assertEquals("Injection support", shadowOf(notification).contentTitle)
        // Counting the screens before the tap lets follow wait for a dashboard opened by the
        // notification itself.
        val before = start.shown.size
        // The content PendingIntent is sent, as tapping the notification does.
        notification.contentIntent.send()
        start.follow(60) { start.shown.size > before + 1 && it is DashboardActivity }
        val dashboard = start.current
        assertTrue(dashboard is DashboardActivity)
        // The notification names the support tab, so its text shows up on the new dashboard.
        start.waitFor("the support tab") { AppStart.texts(dashboard).contains("Resources") }
    }
}

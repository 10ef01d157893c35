/*
 * Drives the app under Robolectric from AppStart's started app and checks three sign-in
 * behaviours: a registered account reaching the dashboard, a wrong password being refused, and the
 * keep-me-signed-in box drawing differently once ticked. Each test builds its own AppStart and
 * registers an account with registered(). It then acts through the start's sign-in helpers and
 * checks start.current, the activity on screen. The tall screen qualifier and native graphics mode
 * let views lay out and draw real pixels into bitmaps.
 */
package jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * Sign-in from the app's start: the welcome gateway's sign in, the e-mail address and password typed, "keep me
 * signed in" ticked, as an account registered on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    @Test
    fun aRegisteredAccountSignsInOnThisPhoneMadePrimaryAndReachesTheDashboard() {
        val start = AppStart().started()
        val email = start.registered()
        // Since registering, the account was signed in on another phone: the app asks to make this one primary.
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // Any primaryInstance other than this device makes the sign-in meet the primary-device
        // question. The assertNotEquals below shows that signedIn leaves this device as the
        // primary one.
        account.primaryInstance = "another-phone"

        start.signedIn(email)

        assertTrue(start.current is DashboardActivity)
        // The bottom menu's middle tab (Log) has no title: its configured icon is all that shows.
        val logTab = start.current.findViewById<BottomNavigationView>(R.id.dashboard_bottom_nav_view).menu.findItem(R.id.nav_log)
        // A null or empty title together with an icon wider than one pixel shows the tab renders
        // by its icon alone. The width check rules out an empty drawable.
        assertTrue(logTab.title.isNullOrEmpty() && logTab.icon!!.intrinsicWidth > 1)
        assertNotEquals("another-phone", account.primaryInstance)
        // The preferences are reached through the activity's base view model, so the dashboard
        // must be a BaseActivity for this cast to hold.
        val preferences = (start.current as BaseActivity<*>).baseViewModel.preferenceManager
        assertTrue(preferences.getBoolean("pref_key_remember_me"))
        assertEquals(email, preferences.getString("logged_in_user"))
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheAppsMessage() {
        val start = AppStart().started()
        val email = start.registered()

        start.signIn(email, "Wrong-Passw0rd!")
        // The refusal arrives asynchronously, so the test polls until some dialog text appears.
        // Asserting at once could find no dialog yet.
        start.waitFor("the refusal") { start.dialogTexts().isNotEmpty() }

        assertTrue(start.current is SignInActivity)
        assertEquals(listOf("Sign-in failed", "The e-mail address or password is not correct.", "OK"), start.dialogTexts())
    }

    @Test
    fun theKeepMeSignedInBoxShowsWhetherItIsTicked() {
        val start = AppStart().started()
        start.tap("Sign in")
        start.follow(10) { it is SignInActivity }
        val box = start.current.findViewById<View>(R.id.visibilityIcon)
        // Waits until at least one pixel along the box's middle row is not fully transparent. This
        // makes the captured unticked picture a real rendering rather than a blank drawn before
        // layout or image loading.
        start.waitFor("the unticked box") { box.picture()?.let { p -> (0 until p.width).any { p.getPixel(it, p.height / 2) != 0 } } == true }
        val unticked = box.picture()!!

        box.performClick()

        // sameAs compares pixels, so the wait ends only when the drawing after the click differs
        // from the unticked one.
        start.waitFor("the ticked box") { box.picture()?.sameAs(unticked) == false }
    }

    /**
     * Returns null while the view is at most one pixel wide or high, which means it is not laid
     * out yet, so the waits above keep polling. Otherwise it draws the view into a new ARGB bitmap
     * of the view's size.
     */
    private fun View.picture(): Bitmap? =
        if (width <= 1 || height <= 1) null else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
}

package jobsa

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.priveren.vc.ui.setupplan.tap
import debounce.Debouncer
import standin.Call
import standin.StandIns
import standin.cloud.Account
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.texts
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app's screens as a user meets them: the launcher activity started as Android starts it, each next
 * screen started from the intent the app asked for, and the user's reads, types and taps on what they show.
 */
object Screens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Lets the app run until [done] holds: the main looper's work (posted values, compose frames) and, meanwhile,
     * what runs on other threads (the stand-ins' answers, the database).
     */
    fun waitFor(what: String, seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Starts the activity of [intent] as Android does and lets it settle. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        activity.settle()
        return activity
    }

    /** The launcher's start of the app. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The next screen the app opens (the intent it started), started in turn. */
    fun next(what: String, seconds: Int = 30): Activity {
        waitFor(what, seconds) { shadowOf(app).peekNextStartedActivity() != null }
        return start(shadowOf(app).nextStartedActivity)
    }

    const val PASSWORD = "Good-Passw0rd!"

    /**
     * An account that registered earlier and finished its registration (its e-mail address verified, its stage
     * "onboarding_complete"), on the cloud stand-in; [tag] makes its address unique in the test run.
     */
    fun registerAccount(standIns: StandIns, tag: String): String {
        val email = "$tag.${System.nanoTime()}@example.com"
        val profile = JsonObject().apply {
            add("name", JsonObject().apply { addProperty("given", "Alex"); addProperty("family", "Doe") })
            addProperty("birthDate", "1980-05-17")
            addProperty("emailVerified", Call.now())
        }
        val account = Account(email, PASSWORD, profile)
        account.settings.addProperty("onboardingStage", "onboarding_complete")
        check(standIns.accounts.add(account))
        return email
    }

    /** Signs in from the welcome gateway as a user does; gives the screen that the sign-in opens. */
    fun signIn(email: String, password: String): Intent {
        launch()
        val gateway = next("the welcome gateway")
        gateway.tap("Sign in")
        val signIn = next("sign-in")
        signIn.type(0, email)
        signIn.type(1, password)
        signIn.click(SIGN_IN)
        return nextIntent("the screen after sign-in")
    }

    /** The sign-in screen's button. */
    const val SIGN_IN = "Sign in"

    /** Lets a tap through the app's process-wide double-tap guard, as the time between two users' taps does. */
    fun resetDebouncer() {
        val debouncer = Debouncer.getInstance()
        Debouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(debouncer, 0L)
    }

    /** The intent of the next screen the app asks for, without starting it. */
    fun nextIntent(what: String, seconds: Int = 30): Intent {
        waitFor(what, seconds) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}

/** Every view under [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The roots of the screen: the activity's window and its dialogs' windows. */
fun Activity.roots(): List<View> = listOf(window.decorView) +
    (this as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it.fragments) }.orEmpty()

private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap { fragment ->
    listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager.fragments)
}

/** The texts the screen shows: its views' and its compose content's. */
fun Activity.shown(): List<String> =
    roots().flatMap { views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        .filter { it.isNotEmpty() } + texts()

/** The shown view holding exactly [text]. */
fun Activity.viewWithText(text: String): View =
    roots().flatMap { views(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
        ?: error("no view shows \"$text\"; shown: ${shown()}")

/** Taps the view that shows [text] and lets the screen settle. */
fun Activity.click(text: String) {
    viewWithText(text).performClick()
    settle()
}

/** Types [text] into the [index]th shown text field of the screen. */
fun Activity.type(index: Int, text: String) {
    val field = roots().flatMap { views(it) }.filter { it.isShown && it is EditText }[index] as EditText
    field.setText(text)
    settle()
}


/** Taps the registration's continue button (the step on screen reacts to it). */
fun Activity.continueStep() {
    val button = window.decorView.findViewById<View>(com.priveren.lillytogether.R.id.onboarding_primary)
    check(button.isEnabled) { "continue is disabled; shown: ${shown()}" }
    button.performClick()
    settle()
}

/** Taps what shows [text], a view or compose content, as a user does. */
fun Activity.press(text: String) {
    val view = roots().flatMap { views(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
    if (view != null) {
        // A row's text is tapped where the row takes the tap.
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        settle()
    } else {
        tap(text)
    }
}

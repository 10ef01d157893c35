package supportjobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.priveren.vc.nonsamd.ui.signin.SignInVM
import com.priveren.lillytogether.R
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.setupplan.tap
import debounce.Debouncer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppStart
import standin.Call
import standin.cloud.Account

/**
 * The app from its start (start.AppStart) for the support and plan jobs: an account registered on the cloud
 * stand-in that finished its registration, signed in from the welcome gateway as a user does.
 */
class SignedIn(val start: AppStart = AppStart()) {

    val account: Account = Account("support.${System.nanoTime()}@example.com", PASSWORD, JsonObject().apply {
        add("name", JsonObject().apply { addProperty("given", "Alex"); addProperty("family", "Doe") })
        addProperty("birthDate", "1980-05-17")
        addProperty("emailVerified", Call.now())
    }).also {
        it.settings.addProperty("onboardingStage", "onboarding_complete")
        check(RunningStandIns().accounts.add(it))
    }

    /** Launches the app, signs in and gives the dashboard it opens. */
    fun dashboard(): DashboardActivity {
        start.launch { it is AppGatewayActivity }.tap("Sign in")
        val signIn = start.follow(10) { it !is AppGatewayActivity }
        signIn.type(0, account.email)
        signIn.type(1, PASSWORD)
        // The sign-in screen's fields do not hand their text to its view model yet (its binding has no two-way
        // link, the sign-in helper's part): the typed text is put there as the fields would.
        ViewModelProvider(signIn as ComponentActivity)[SignInVM::class.java].run {
            if (email.value == null) email.value = account.email
            if (password.value == null) password.value = PASSWORD
        }
        freshTap()
        signIn.findViewById<View>(R.id.emailButton).performClick()
        return start.follow(60) { it is DashboardActivity } as DashboardActivity
    }

    /**
     * The dashboard as the app opens it for a user whose programme is chosen (the launch as far as the welcome
     * gateway, which loads the configuration; then the dashboard's intent), without the sign-in screen.
     */
    fun dashboardOfChosenProgramme(): DashboardActivity {
        start.launch { it is AppGatewayActivity }
        start.app.getSharedPreferences("vc_secure_preferences", 0).edit()
            .putString("selected_program", "taltz").putString("selected_condition", "plaquePsoriasis").commit()
        return open(Intent(start.app, DashboardActivity::class.java)) as DashboardActivity
    }

    /** The next activity the app asks for, started as Android starts it. */
    fun next(seconds: Long = 20): Activity {
        val end = System.currentTimeMillis() + seconds * 1000
        while (shadowOf(start.app).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < end) { "no activity started" }
            start.settle()
        }
        return open(shadowOf(start.app).nextStartedActivity)
    }

    /** Starts the activity of [intent] as Android does, and lets it settle. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { start.shown.add(it); waitFor { true } }
    }

    /** Runs the app (its looper and background work) until [done] holds. */
    fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            start.settle()
            check(System.currentTimeMillis() < end) { "timed out" }
        } while (!done())
    }

    /** Opens the dashboard's tab [id] as a user taps it in the bottom navigation, and lets it settle. */
    fun tab(dashboard: DashboardActivity, id: Int) {
        dashboard.findViewById<View>(id).performClick()
        waitFor { true }
    }

    /** The intent of the next screen the app asks for, without starting it. */
    fun nextIntent(seconds: Long = 20): Intent {
        val end = System.currentTimeMillis() + seconds * 1000
        while (shadowOf(start.app).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < end) { "no activity started" }
            start.settle()
        }
        return shadowOf(start.app).nextStartedActivity
    }

    private fun RunningStandIns() = standin.RunningStandIns.start(start.app)

    companion object {
        const val PASSWORD = "Good-Passw0rd!"

        /** Lets a tap through the app's process-wide double-tap guard, as time between two taps does. */
        fun freshTap() {
            Debouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Debouncer.getInstance(), 0L)
        }
    }
}

/** Every view under [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The activity's window and its dialogs' windows. */
fun Activity.roots(): List<View> = listOf(window.decorView) +
    (this as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it.fragments) }.orEmpty()

private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap { fragment ->
    listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager.fragments)
}

/** The texts the screen shows (its views' and its compose content's). */
fun Activity.shown(): List<String> = AppStart.texts(this) +
    roots().drop(1).flatMap { views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

/** The shown view that holds exactly [text]. */
fun Activity.viewWithText(text: String): View =
    roots().flatMap { views(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
        ?: error("nothing shows \"$text\"; shown: ${shown()}")

/** Taps the view that shows [text] (or its nearest clickable parent), as a user does. */
fun Activity.click(text: String) {
    SignedIn.freshTap()
    var view: View? = viewWithText(text)
    while (view != null && !view.isClickable) view = view.parent as? View
    checkNotNull(view) { "nothing clickable holds \"$text\"" }.performClick()
}

/** Types [text] into the [index]th shown text field. */
fun Activity.type(index: Int, text: String) {
    (roots().flatMap { views(it) }.filter { it.isShown && it is EditText }[index] as EditText).setText(text)
}

package supportjobs

import android.app.Activity
import android.content.Intent
import android.view.View
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import jobs.resetDebouncer
import jobs.shown
import jobs.viewWithText
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppStart

/**
 * The app from its start (start.AppStart, the stand-ins running) for the support and plan jobs: launched as far
 * as the welcome gateway, which takes the configuration from the cloud stand-in; then, for a user whose
 * programme is chosen, the screens opened with the intents the app builds for them.
 */
class FromTheStart(val start: AppStart = AppStart()) {

    /** The app launched as far as the welcome gateway, for a user of the injectable programme. */
    fun programmeChosen(): BaseActivity<*> {
        val gateway = start.launch { it is AppGatewayActivity }
        start.app.getSharedPreferences("vc_secure_preferences", 0).edit()
            .putString("selected_program", "taltz").putString("selected_condition", CONDITION).commit()
        return gateway as BaseActivity<*>
    }

    /** The dashboard as the app opens it for a user of the injectable programme. */
    fun dashboard(): DashboardActivity {
        programmeChosen()
        return open(Intent(start.app, DashboardActivity::class.java)) as DashboardActivity
    }

    /** Opens the dashboard's tab [id] as a user taps it in the bottom navigation. */
    fun tab(dashboard: DashboardActivity, id: Int) {
        dashboard.findViewById<View>(id).performClick()
        waitFor { true }
    }

    /** The next activity the app asks for, started as Android starts it. */
    fun next(): Activity = open(nextIntent())

    /** The intent of the next screen the app asks for, without starting it. */
    fun nextIntent(seconds: Long = 20): Intent {
        val end = System.currentTimeMillis() + seconds * 1000
        while (shadowOf(start.app).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < end) { "no activity started" }
            start.settle()
        }
        return shadowOf(start.app).nextStartedActivity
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
            repeat(3) { start.settle() }
            check(System.currentTimeMillis() < end) { "timed out; in front: ${start.shown.lastOrNull()?.shown()}" }
        } while (!done())
    }
}

/** The injectable programme's condition, as the configuration names it. */
val CONDITION: String = com.google.gson.JsonParser.parseString(java.io.File("src/main/assets/config.json").readText())
    .asJsonObject.getAsJsonObject("phone").getAsJsonObject("module").getAsJsonArray("programs")
    .map { it.asJsonObject }.first { it.get("id").asString == "taltz" }.getAsJsonArray("conditions")[0].asString

/** Taps the shown view that holds exactly [text] (or its nearest clickable parent), as a user does. */
fun Activity.click(text: String) {
    tapView(viewWithText(text) ?: error("nothing shows \"$text\"; shown: ${shown()}"))
}

/** Taps [view] (or its nearest clickable parent). */
fun tapView(view: View) {
    // The app's process-wide double-tap guard lets a tap through once time has passed since the last one.
    resetDebouncer()
    var target: View? = view
    while (target != null && !target.isClickable) target = target.parent as? View
    checkNotNull(target) { "nothing clickable holds $view" }.performClick()
}

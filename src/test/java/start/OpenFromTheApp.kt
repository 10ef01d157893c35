package start

import android.app.Activity
import android.content.Intent

/**
 * Opens a screen with the intent that the app's own code builds for it (from the dashboard, the logbook, a
 * notification), after the app has started from the launcher, and follows the app until [until] holds.
 */
fun AppStart.open(intent: Intent, seconds: Long = 30, until: (Activity) -> Boolean): Activity {
    if (shown.isEmpty()) launch { it !is com.priveren.vc.ui.splash.SplashActivity }
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return follow(seconds, until)
}

/** Runs the app (its looper and background work) until [done] holds, at most [seconds]. */
fun AppStart.waitFor(seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        settle()
    }
}

/**
 * Starts the app (signed out, at the welcome gateway) and chooses the program [id], as the registration's product
 * selection and the sign-in's data load store it: the screens of a program read their texts and rules from it.
 */
fun AppStart.withProgram(id: String = "taltz"): AppStart {
    launch { it is com.priveren.vc.ui.appgateway.AppGatewayActivity }
    (current as com.priveren.vc.base.BaseActivity<*>).baseViewModel.putPreference("selected_program", id)
    return this
}

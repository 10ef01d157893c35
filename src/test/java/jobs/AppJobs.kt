package jobs

import android.app.Activity
import android.content.Intent
import androidx.room.Room
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.setupplan.clickableWithText
import com.priveren.vc.ui.setupplan.isEnabled
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import start.AppStart

/** Runs the app (its looper and its background work) until [done] holds, at most [seconds]. */
fun AppStart.waitFor(what: String = "the job's result", seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${AppStart.texts(current)}" }
        settle()
    }
}

/** Waits until the front screen shows [text]. */
fun AppStart.waitForText(text: String) = waitFor("\"$text\"") { current.texts().contains(text) }

/** Taps [text] on the front screen as a user does, once it shows and is enabled. */
fun AppStart.tapWhenEnabled(text: String) {
    waitFor("\"$text\" enabled") { current.texts().contains(text) && current.clickableWithText(text).isEnabled }
    current.tap(text)
}

/**
 * The app started from the launcher, signed out, at the welcome gateway, once it has stored the app configuration
 * that its splash screen fetches from the cloud stand-in.
 */
fun AppStart.started(): AppStart {
    launch { it is AppGatewayActivity }
    val db = database()
    waitFor("the app configuration") { db.appSettingsDao().getConfig()?.json != null }
    db.close()
    return this
}

/** The started app with the program and condition chosen as the registration stores them. */
fun AppStart.withProgram(program: String = "taltz", condition: String = "pso"): AppStart {
    started()
    val viewModel = (current as BaseActivity<*>).baseViewModel
    viewModel.putPreference("selected_program", program)
    viewModel.putPreference("selected_condition", condition)
    return this
}

/** Opens a screen with the intent that the app's own code builds for it and follows the app until [until] holds. */
fun AppStart.open(intent: Intent, seconds: Long = 30, until: (Activity) -> Boolean): Activity {
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return follow(seconds, until)
}

/** The app's own database (the component opens it unencrypted on Robolectric's device). */
fun AppStart.database(): AppDatabase =
    Room.databaseBuilder(app, AppDatabase::class.java, "vc_database").allowMainThreadQueries().build()

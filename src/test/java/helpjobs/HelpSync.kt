/*
 * Logs one accident from the accident screen, opened with the extras the log menu passes, choosing
 * "Afternoon" and continuing until "Accident saved" shows.
 */
package helpjobs

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.ui.accident.AccidentActivity
import jobs.tap
import jobs.open
import jobs.tapWhenEnabled
import jobs.waitForText
import start.AppStart

/** Logs an accident from the dashboard's log menu, as a signed-in user does; the saved entry starts the app's sync. */
fun AppStart.logAnEntry() {
    // The flow flag is set, there is no accident id for a new entry, and the call does not come
    // from the progress view.
    val log = open(Intent(app, AccidentActivity::class.java).putExtras(bundleOf(
        "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) { it is AccidentActivity }
    waitForText("Afternoon")
    log.tap("Afternoon")
    tapWhenEnabled("Continue")
    waitForText("Accident saved")
}

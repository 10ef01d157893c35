package logbookjobs

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.accident.AccidentActivity
import com.priveren.vc.ui.setupplan.tap
import jobs.open
import jobs.shown
import jobs.signedIn
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The logbook tab's jobs (F09) from the app's start, signed in on the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogbookTabJobsTest {

    /**
     * An accident logged (as the log sheet opens its screen) is among the logbook tab's records: the tab opened from
     * the bottom navigation, its list scrolled down under the graph, the day's accident card shows its time.
     */
    @Test
    fun aLoggedAccidentIsInTheLogbook() {
        val start = AppStart().signedIn()
        val dashboard = start.current
        val accident = start.open(Intent(start.app, AccidentActivity::class.java).putExtras(bundleOf(
            "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) { it is AccidentActivity }
        start.waitForText("Afternoon")
        accident.tap("Afternoon")
        start.tapWhenEnabled("Continue")
        start.waitForText("Save entry title")
        accident.finish()

        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        fun list(): RecyclerView? = dashboard.findViewById(R.id.logbook_recycler_view)
        start.waitFor("the logbook's records") { (list()?.adapter?.itemCount ?: 0) > 2 }
        val list = list()!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        start.waitFor("the accident's card") { dashboard.shown().contains("Afternoon") }
    }
}

/*
 * Runs the FAQ end to end on Robolectric. A signed-in start logs an entry so that the sync stores
 * FAQ rows under the parent "faq-support". The FAQ screen is then opened by its intent. The test
 * checks that a category and a question show, and that the answer stays hidden until the question
 * is tapped.
 */
package helpjobs

import android.content.Intent
import com.priveren.vc.ui.faq.FaqActivity
import jobs.tap
import jobs.database
import jobs.open
import jobs.signedIn
import jobs.waitFor
import jobs.waitForText
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Help and FAQ from the app's start: signed in, a logged entry starts the app's sync, whose FAQ worker stores the
 * content service's categories; the help item then opens the FAQ.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaqJobTest {

    @Test
    fun theFaqShowsItsCategoriesAndAQuestionOpensItsAnswer() {
        val start = AppStart().signedIn()
        // An accident logged from the dashboard's log menu starts the sync.
        start.logAnEntry()
        val db = start.database()
        // The limit is 60 seconds, twice waitFor's default, because the rows arrive from
        // background work after the logged entry. orEmpty turns a null query result into no rows,
        // so the poll keeps going.
        start.waitFor("the FAQ stored", 60) { db.faqDao().getContentsByParent("faq-support").orEmpty().isNotEmpty() }
        // The handle opened only for this poll is closed before the screen opens.
        db.close()

        // As the settings menu's help item opens it.
        val faq = start.open(Intent(start.app, FaqActivity::class.java)) { it is FaqActivity }
        start.waitForText("Using the app")
        start.waitForText("How do I log a dose?")
        // This is checked before the tap, so the later wait shows that the tap revealed the
        // answer.
        assertFalse(AppStart.texts(faq).contains("Open Log and choose your injection."))
        faq.tap("How do I log a dose?")
        start.waitFor("the answer") { AppStart.texts(faq).contains("Open Log and choose your injection.") }
    }
}

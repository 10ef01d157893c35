/*
 * Drives the app as a user would under Robolectric and records what each screen shows.
 * Construction readies the device and empties the output folder. launch and follow then step the
 * main looper in 100 ms slices, opening every activity the app asks to start and adding it to
 * shown, while tap finds a text on the front screen and clicks it. The companion helpers read
 * screen texts and Compose nodes for tap, record and the tests.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.VCApplication
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import jobs.views
import standin.RunningStandIns

/**
 * The app's start under Robolectric, as a user starts it: the manifest's Application (Robolectric has created
 * it), the stand-ins running, then the launcher's intent for the app, with the main looper run and each activity
 * that the app starts followed. Each activity shown is recorded: its name, the texts on its screen and, when
 * [out] is given, a PNG of it there (the test class needs Robolectric's native graphics mode for the picture).
 */
class AppStart(private val out: File? = null) {

    val app: VCApplication = ApplicationProvider.getApplicationContext()

    /** The activities shown, in order. */
    val shown = mutableListOf<Activity>()

    /** The activity in front. */
    val current: Activity get() = shown.last()

    init {
        // A started process remembers no earlier tap (the app's classes, and so its process-wide double-tap guard,
        // stay from one test to the next).
        jobs.resetDebouncer()
        RunningStandIns.start(app)
        out?.let { it.deleteRecursively(); it.mkdirs() }
    }

    /** Launches the app from the launcher and follows it until [until] holds for the front activity (at most [seconds]). */
    fun launch(seconds: Long = 30, until: (Activity) -> Boolean = { false }): Activity {
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
        show(intent)
        return follow(seconds, until)
    }

    /**
     * Runs the main looper, letting the app's background work go on, and opens each activity that the app starts,
     * until [until] holds for the front activity or [seconds] have passed.
     */
    fun follow(seconds: Long = 30, until: (Activity) -> Boolean = { false }): Activity {
        val end = System.currentTimeMillis() + seconds * 1000
        // seconds is wall-clock time, not the app's; if no activity has been shown when it runs
        // out, current fails on the empty list.
        while (System.currentTimeMillis() < end && (shown.isEmpty() || !until(current))) step()
        return current
    }

    /**
     * Taps what shows [text] on the front screen, as a user does (the view or Compose node itself, or its nearest
     * clickable parent), then runs the app for a second, opening an activity that it starts.
     */
    fun tap(text: String): Activity {
        // Compose content is searched first, for the exact text in depth-first order; the view
        // tree is tried only when no node carries the text.
        val node = semanticsNodes(current).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        if (node != null) {
            var clickable: SemanticsNode? = node
            // The unmerged tree often puts a text in its own node inside the clickable one, so the
            // search climbs parents until a node has an OnClick action.
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            checkNotNull(clickable) { "nothing clickable holds \"$text\"" }.config[SemanticsActions.OnClick].action?.invoke()
        } else {
            var view: View? = views(current.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            checkNotNull(view) { "\"$text\" is not on ${current.javaClass.simpleName}: ${texts(current)}" }
            // Climbing stops at the first clickable view; the decor view's parent is not a View,
            // so a text with no clickable ancestor leaves null.
            while (view != null && !view.isClickable) view = view.parent as? View
            checkNotNull(view) { "nothing clickable holds \"$text\"" }.performClick()
        }
        // Ten steps give the app one second of main-looper time.
        repeat(10) { step() }
        return current
    }

    /** One step of [settle], then opens the activity that the app started, if any. */
    private fun step() {
        settle()
        // nextStartedActivity takes the intent off the shadow's queue, so each step opens at most
        // one started activity.
        shadowOf(app).nextStartedActivity?.let { show(it) }
    }

    /** Runs the main looper for a tenth of a second of the app's time and lays out what Compose shows. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real pause gives threads outside the main looper time to run, since idling the
        // looper does not wait for them.
        Thread.sleep(20)
        // Measuring and laying out here makes the semantics nodes that texts and tap read reflect
        // the latest state.
        if (shown.isNotEmpty()) composeRoots(current.window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    private fun show(intent: Intent) {
        val name = checkNotNull(intent.component) { "an intent without a component: $intent" }.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup drives the activity through create, start, post-create, resume and visible, so it
        // is on screen before it is recorded.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shown.add(activity)
        // Half a second of looper time lets the new screen load before its texts and picture are
        // taken.
        repeat(5) { settle() }
        record(activity)
    }

    /** Writes the activity's name and texts to screens.txt in [out], and its picture beside. */
    fun record(activity: Activity = current) {
        val dir = out ?: return
        // n is the activity's 1-based place in shown, or 0 if it is not there; a third activity
        // named SplashActivity writes 03-SplashActivity.png.
        val n = shown.indexOf(activity) + 1
        val name = activity.javaClass.simpleName
        File(dir, "screens.txt").appendText("$n $name\n" + texts(activity).joinToString("") { "    $it\n" })
        val view = activity.window.decorView
        // A decor view not yet laid out has zero size, which Bitmap.createBitmap rejects, so such
        // a screen gets its texts but no picture.
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(dir, "%02d-%s.png".format(n, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {
        /** The texts the activity's screen shows: its text views' and its Compose content's. */
        fun texts(activity: Activity): List<String> =
            views(activity.window.decorView).filter { it.isShown }.mapNotNull { v -> (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } } +
                semanticsNodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        /** The unmerged semantics nodes of the activity's Compose content, depth first. */
        fun semanticsNodes(activity: Activity): List<SemanticsNode> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
            return composeRoots(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        }

        /**
         * Every ViewRootForTest is collected, and the search also descends into its children, so
         * nested Compose roots are found too.
         */
        fun composeRoots(view: View): List<ViewRootForTest> =
            (if (view is ViewRootForTest) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
    }
}

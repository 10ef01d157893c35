/*
 * Holds the shared steps the Robolectric job tests drive the app with, mostly as extensions on
 * AppStart and Activity. Everything rests on settle and waitFor. settle idles the main looper in
 * 100 ms steps and lays out the compose roots. waitFor repeats settle until a condition holds or a
 * wall-clock limit passes. Taps, typing and pickers end with settle, so the next lookup sees the
 * updated screen. Set-up runs in order: started reaches the gateway with the configuration stored,
 * withProgram or registered and signedIn build on it, and accounts are added to RunningStandIns
 * before signing in. Screens are searched through views, roots and AppStart's semantics nodes,
 * which cover views, compose content and dialog windows.
 */
package jobs

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.signin.SignInActivity
import debounce.Debouncer
import org.robolectric.Shadows.shadowOf
import standin.Call
import standin.RunningStandIns
import standin.StandIns
import standin.cloud.Account
import start.AppStart
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.lillytogether.R
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.nonsamd.repository.condition.ConditionsRepositoryImpl
import com.priveren.vc.nonsamd.repository.program.ProgramRepositoryImpl
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import app.builders.ConditionRequestBuilder
import app.builders.MedicationStatementBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.time.LocalDate
import java.time.ZoneOffset
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatUtc
import kotlinx.coroutines.runBlocking
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** Runs the app (its looper and its background work) until [done] holds, at most [seconds]. */
fun AppStart.waitFor(what: String = "the job's result", seconds: Long = 30, done: () -> Boolean) {
    // The limit is real time. Each round also advances about a second of main-looper time, so app
    // time and wall time differ.
    val end = System.currentTimeMillis() + seconds * 1000
    // done is checked before any settling, so a condition that already holds returns at once.
    while (!done()) {
        // The failure lists the front screen's texts, which shows where the app stopped.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${AppStart.texts(current)}" }
        // settle runs on current each round, so it follows whatever screen is in front at that
        // moment.
        settle()
    }
}

/**
 * The work the app queued under the unique name [name] (a chain: its workers in order), run as WorkManager runs it:
 * by the app's WorkManager (its worker factory) on its own threads, once the device's network meets the work's
 * constraint. Waits until it has run and checks that it succeeded.
 */
fun AppStart.runQueued(name: String) {
    // Gets the infos of every work queued under the name and blocks on the future. A chain gives
    // one info per worker.
    fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
    // An empty list means nothing is queued yet, so it does not count as done. The wait ends only
    // when every worker has finished: succeeded, failed or cancelled.
    waitFor("the work $name run", 60) { work().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } } }
    // Finished does not mean success. A failed or cancelled worker fails here, with the infos in
    // the message.
    check(work().all { it.state == WorkInfo.State.SUCCEEDED }) { "the work $name: ${work()}" }
}

/**
 * Runs the main looper for a tenth of a second of the app's time at a step, letting the background threads go on,
 * until [done] holds, at most [seconds]: for the tests of a view model, repository or device without a screen.
 */
fun idleUntil(what: String = "the view model did not finish", seconds: Long = 5, done: () -> Boolean) {
    // Like waitFor, but with no screen to settle, so compose roots are not laid out.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { what }
        // Each round advances the main looper's clock by 100 ms and runs what falls due in that
        // time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The short real sleep gives background threads time to post results before the next
        // round.
        Thread.sleep(10)
    }
}

/** Waits until the front screen shows [text]. */
fun AppStart.waitForText(text: String) = waitFor("\"$text\"") { current.shown().contains(text) }

/** Taps [text] on the front screen as a user does, once it shows and is enabled. */
fun AppStart.tapWhenEnabled(text: String) {
    // The text check comes first, so clickableWithText, which throws when no semantics node holds
    // the text, runs only once the text shows.
    waitFor("\"$text\" enabled") { current.shown().contains(text) && current.clickableWithText(text).isEnabled }
    // tap waits again for the control to be enabled and settles after clicking.
    current.tap(text)
}

/**
 * The app started from the launcher, signed out, at the welcome gateway, once it has stored the app configuration
 * that its splash screen fetches from the cloud stand-in.
 */
fun AppStart.started(): AppStart {
    // Returns once the gateway screen is in front.
    launch { it is AppGatewayActivity }
    val db = database()
    // A separate database handle polls until the configuration row has its json, the sign that the
    // splash screen's fetch was stored.
    waitFor("the app configuration") { db.appSettingsDao().getConfig()?.json != null }
    db.close()
    return this
}

/** The started app with the program and condition chosen as the registration stores them. */
fun AppStart.withProgram(program: String = "taltz", condition: String = "pso"): AppStart {
    started()
    // The cast throws ClassCastException unless the screen in front after started is a
    // BaseActivity.
    val viewModel = (current as BaseActivity<*>).baseViewModel
    // The preferences go through the view model's putPreference, so they land where the app's own
    // code writes them.
    viewModel.putPreference("selected_program", program)
    viewModel.putPreference("selected_condition", condition)
    return this
}

/** Opens a screen with the intent that the app's own code builds for it and follows the app until [until] holds on a screen shown after it. */
fun AppStart.open(intent: Intent, seconds: Long = 30, until: (Activity) -> Boolean): Activity {
    // The screen in front before the start is kept, so follow cannot accept it even when it
    // already matches until.
    val before = shown.lastOrNull()
    // An application context needs FLAG_ACTIVITY_NEW_TASK to start an activity outside an existing
    // task.
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    // Returns the first newly followed screen that satisfies until, within the given seconds.
    return follow(seconds) { it !== before && until(it) }
}

/** The app's own database (the component opens it unencrypted on Robolectric's device). */
fun AppStart.database(): AppDatabase =
    Room.databaseBuilder(app, AppDatabase::class.java, "vc_database").allowMainThreadQueries().build()

/** The intent of the next screen the app asks for, without starting it. */
fun AppStart.nextIntent(what: String, seconds: Long = 30): Intent {
    // peek leaves the intent queued while waiting. The call below removes it, so a later
    // nextIntent sees the next one.
    waitFor(what, seconds) { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity
}

/** Lets a tap through the app's process-wide double-tap guard, as the time between two users' taps does. */
fun resetDebouncer() {
    // Reflection writes 0 into the singleton's lastClickTime, so the next tap counts as long after
    // the previous one.
    Debouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Debouncer.getInstance(), 0L)
}

/**
 * An account that registered earlier and finished its registration (its e-mail address verified, its stage
 * "onboarding_complete"), on the cloud stand-in; [tag] makes its address unique in the test run.
 */
fun registerAccount(standIns: StandIns, tag: String): String {
    // System.nanoTime keeps addresses distinct within a run even when several accounts share a
    // tag.
    val email = "$tag.${System.nanoTime()}@example.com"
    val profile = JsonObject().apply {
        add("name", JsonObject().apply { addProperty("given", "Alex"); addProperty("family", "Doe") })
        addProperty("birthDate", "1980-05-17")
        // emailVerified holds the current time from Call.now, which marks the address as verified.
        addProperty("emailVerified", Call.now())
    }
    val account = Account(email, PASSWORD, profile)
    // The onboarding stage sits in the account's settings, next to the profile.
    account.settings.addProperty("onboardingStage", "onboarding_complete")
    // If add reports false, the account was not added, and set-up stops here.
    check(standIns.accounts.add(account))
    return email
}

/**
 * The state the sign-in leaves for the account [email] of the cloud stand-in, without the sign-in screen: the app
 * holds the cloud's token for it where its sign-in stores it (the cloud client's store, unencrypted under
 * Robolectric). Gives the account.
 */
fun AppStart.signedInByToken(email: String): Account {
    val accounts = RunningStandIns.standIns.accounts
    // Fails at once with the address when the accounts hold no such account.
    val account = checkNotNull(accounts.byEmail(email)) { "no account $email on the cloud stand-in" }
    // commit writes synchronously, unlike apply, so the token is stored before the app next reads
    // its preferences.
    app.getSharedPreferences("LillyCloudStore", android.content.Context.MODE_PRIVATE).edit()
        .putString("LC3AuthKey", accounts.issue("lc3", account)).commit()
    return account
}

/** Every view under [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The roots of the screen: the activity's window and its dialogs' windows. */
fun Activity.roots(): List<View> = listOf(window.decorView) +
    (this as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it.fragments) }.orEmpty()

/**
 * Recurses through child fragment managers, so dialogs opened by nested fragments are found too. A
 * DialogFragment with no dialog or window yet contributes nothing.
 */
private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap { fragment ->
    listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager.fragments)
}

/** The texts the screen shows: its views' and its compose content's, and its dialogs'. */
fun Activity.shown(): List<String> = AppStart.texts(this) +
    roots().drop(1).flatMap { views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

/** The shown view that holds exactly [text], on the screen or its dialogs, if any. */
fun Activity.viewWithText(text: String): View? =
    roots().flatMap { views(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

/**
 * Taps what shows [text] on the screen or its dialogs, as a user does: a view where it (or the row holding it) takes
 * the tap, else compose content; then lets the screen settle.
 */
fun Activity.press(text: String) {
    // When no View holds the text, this falls back to the compose tap, which settles itself. The
    // return skips the second settle.
    tapView(viewWithText(text) ?: return tap(text))
    // Settling after the click lets the screen react before the caller looks again.
    settle()
}

/** Taps [view] (or its nearest clickable parent) as a user does, a while after the last tap (the app's process-wide double-tap guard). */
fun tapView(view: View) {
    // The guard is reset before every tap, so taps made in quick succession are not dropped.
    resetDebouncer()
    var target: View? = view
    // Climbs parents until a clickable view is found, since the view showing the text may take no
    // tap while its row does. If none is clickable, the view itself gets the click.
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: view).performClick()
}

/** Types [text] into the [index]th shown text field of the screen. */
fun Activity.type(index: Int, text: String) {
    // The index counts shown EditTexts across the window and its dialogs in depth-first order. An
    // index past the end throws.
    val field = roots().flatMap { views(it) }.filter { it.isShown && it is EditText }[index] as EditText
    // setText goes straight to the field, and the settle that follows lets the screen take in the
    // change.
    field.setText(text)
    settle()
}

/**
 * Taps the app's switch beside [text] on the front screen, as a finger does (the app draws its switch on a canvas
 * that takes taps and carries no semantics): along the text's line, right of it, until [done] holds.
 */
fun AppStart.tapSwitchBeside(text: String, done: () -> Boolean) {
    // Waiting first ensures the label is composed before its semantics node is searched.
    waitForText(text)
    // Each compose root's unmerged semantics tree is searched for a node whose Text equals the
    // label, keeping the root so touches go to its view. firstNotNullOf throws when no root has
    // the label.
    val (root, label) = AppStart.composeRoots(current.window.decorView).firstNotNullOf { root ->
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // The unmerged tree is used so the label keeps its own node instead of being merged into a
        // parent.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { root to it }
    }
    // boundsInRoot is in the root view's pixels, the same coordinates the touch events use.
    val bounds = label.boundsInRoot
    // The step is 12 dp in pixels. At density 2.0 it is 24 px, so the first try lands 12 px right
    // of the label's end and each later one 24 px further.
    val step = 12 * app.resources.displayMetrics.density
    var x = bounds.right + step / 2
    // Tries stop at the root view's right edge.
    while (x < root.view.width) {
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make one tap level with the label's
        // vertical centre.
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bounds.center.y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, bounds.center.y, 0))
        // Each try waits up to 1.5 s of real time, settling and checking done, before moving
        // further right.
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) {
            settle()
            if (done()) return
        }
        // The next position is one step to the right.
        x += step
    }
    // Reached when no position up to the right edge made done hold.
    error("no switch beside \"$text\" took the tap")
}

/** Slides the slider on the front screen to [level], as a user drags it (its semantics' progress action). */
fun AppStart.setSlider(level: Float) {
    // Waits until some semantics node offers SetProgress, which is the slider once composed.
    waitFor("the slider") { AppStart.semanticsNodes(current).any { it.config.contains(SemanticsActions.SetProgress) } }
    // The level is passed to the first node offering SetProgress. No settle follows, so callers
    // wait on its effect themselves.
    AppStart.semanticsNodes(current).first { it.config.contains(SemanticsActions.SetProgress) }
        .config[SemanticsActions.SetProgress].action?.invoke(level)
}

/**
 * Logs symptoms in the carousel in front, as a user does: from its date step on to the first page, then each page
 * of [levels] (its question and the level) rated on its slider once the pager has reported it to the screen's
 * view model, and left with the next button.
 */
fun AppStart.rateSymptoms(levels: List<Pair<String, Float>>) {
    // The cast fails unless a CarouselSymptomActivity is in front.
    val carousel = current as CarouselSymptomActivity
    waitForText("Log your symptoms")
    // The capitalised "CONTINUE" is the date step's button. Compose texts match exactly, so it is
    // kept apart from the pages' "Continue".
    tapWhenEnabled("CONTINUE")
    levels.forEachIndexed { index, (page, level) ->
        waitForText(page)
        // Waiting for currentIndex to equal the pair's position keeps the slider from being set
        // before the view model knows the page. The pairs must therefore follow the pager's order
        // from its first page.
        waitFor("the page reported") { carousel.carouselSymptomViewModel.currentIndex == index }
        setSlider(level)
        // tapWhenEnabled waits for the button, which gives the slider's change time to enable it.
        tapWhenEnabled("Continue")
    }
}

/** Taps the registration's continue button (the step on screen reacts to it). */
fun AppStart.continueStep() {
    // The button is found by its id as a View in the window, not through compose semantics.
    val button = current.window.decorView.findViewById<View>(com.priveren.lillytogether.R.id.onboarding_primary)
    // A disabled button would take the click without effect, so this fails with the shown texts
    // instead.
    check(button.isEnabled) { "continue is disabled; shown: ${current.shown()}" }
    button.performClick()
    // Ten settles are about ten seconds of main-looper time, giving the next step time to appear.
    repeat(10) { settle() }
}

/** The password of the accounts that [registered] makes. */
const val PASSWORD = "Good-Passw0rd!"

/**
 * An account registered on the stand-in through the app's own cloud client, as the registration leaves it once
 * finished (program and condition, e-mail address verified through the mailed link, stage "onboarding_complete"),
 * then signed out; gives its e-mail address. The records are built by the registration's own repositories, kept on
 * a database of their own (the phone it registered on).
 */
fun AppStart.registered(program: String = "taltz", condition: String = "pso"): String = runBlocking {
    // System.nanoTime keeps each registered address distinct within a run.
    val email = "user.${System.nanoTime()}@example.com"
    // isRight must hold, so a refused registration stops set-up here.
    check(app.authRepository.register("Alex", "Doe", email, PASSWORD.toCharArray(), LocalDate.of(1980, 5, 17)).isRight)
    // An in-memory database keeps these records apart from the app's own vc_database file that the
    // test later reads.
    val phone = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    // The ConfigManager reads the configuration from the app's database, which started must
    // already have stored. Its preferences go to a SharedPreferences file of their own.
    val config = ConfigManager(Gson(), database().appSettingsDao(), PreferenceManager(app.getSharedPreferences("registration", 0)))
    // The right value of createCondition is the new condition's id, which the medication statement
    // refers to. The !! fails when the condition has no configuration.
    val conditionId = ConditionsRepositoryImpl(app.cloudRepository, phone.conditionsDao(), ConditionRequestBuilder(app, config), config)
        .createCondition(config.getConditionConfig(condition)!!).right()
    // The program configuration is the one whose id equals program. first throws when there is
    // none, and !! fails when there are no program configurations.
    check(ProgramRepositoryImpl(app.cloudRepository, phone.programDao(), phone.conditionsDao(), phone.savingsCardTermsDao(),
        MedicationStatementBuilder(app, config), config).callCreateMedicationStatement(config.getProgramConfigs()!!.first { it.id == program }, conditionId).isRight)
    // The registration's last screen stores the stage with the time it was completed, here over a year ago: past the
    // first 30 days, when the home tab asks for a dosing plan instead of the symptoms.
    check(app.cloudRepository.updateAppSettings(LC3AppSettingsUpdate(mapOf("onboardingStage" to "onboarding_complete",
        "registrationCompletionDate" to Instant.now().minus(400, ChronoUnit.DAYS).formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        "registrationCompletionDateOffsetMinutes" to currentOffsetMinutes().toString()))).isRight)
    // The account's mail holds the verification link. Opening it and requiring 200 verifies the
    // address the way the mailed link does.
    val link = RunningStandIns.standIns.accounts.byEmail(email)!!.mail.first { "verify-email" in it }
    (URL(link).openConnection() as HttpURLConnection).run { check(responseCode == 200); disconnect() }
    // Logging out leaves the account registered but not signed in, for the sign-in steps to use.
    app.authRepository.logout()
    // The in-memory database is closed, and its records are dropped with it.
    phone.close()
    // The address is the value of runBlocking and so of the function.
    email
}

/**
 * The account [email] of the cloud stand-in as another phone left it: the legal documents agreed to, the injection
 * phase begun now and the injection plan set up in the app's wizard (doses from [firstDose], their reminder at 20:30,
 * medication reminders on), its records as the app writes them.
 */
fun planOnTheCloud(email: String, firstDose: LocalDate) {
    // checkNotNull fails at once when the address has no account.
    val account = checkNotNull(RunningStandIns.standIns.accounts.byEmail(email))
    // One active consent is added for each of the privacy and terms-of-use documents.
    listOf("PRIVACY", "TERMS_OF_USE").forEach {
        account.consents.add(JsonParser.parseString("""{"type":"$it","version":"MMN-0001","privacyVersion":"1.0","active":true}"""))
    }
    // Both settings are stored as strings.
    account.settings.addProperty("isMedicationNotificationEnabled", "true")
    account.settings.addProperty("medPlanStage", "complete")
    // single requires exactly one medication statement, the one registered created. Its id links
    // the dosage record to it.
    val statement = account.collection("medication-statements").values.single().get("id").asString
    // The same timestamp is used for every record, so they share one creation time.
    val now = Call.now()
    // add stores a record under a fresh UUID and writes that id into the record as well.
    fun add(collection: String, record: String) = UUID.randomUUID().toString().let { id ->
        account.collection(collection)[id] = JsonParser.parseString(record).asJsonObject.apply { addProperty("id", id) }
    }
    // The dosage record refers to the statement and carries the reminder time.
    add("medication-profiles/dosages", """{"product":{"reference":"MedicationStatement/$statement"},"dosageLogType":"manual","reminderTime":"20:30","dosageSetupDate":"$now"}""")
    // The schedule event's originalDate is firstDose at UTC midnight.
    add("user/events", """{"category":"dosageSchedule","eventType":"create","eventTime":"$now","eventValue":{"originalDate":"${firstDose}T00:00:00.000Z","indication":"pso"}}""")
    add("user/events", """{"category":"adjustTreatmentPhase","eventType":"injection","eventTime":"$now","eventValue":{"indication":"pso","eventDate":"$now"}}""")
}

/** The earliest alarm that the app has set for the reminder [event], once it has set one. */
fun AppStart.alarmSet(event: EventLogged): ShadowAlarmManager.ScheduledAlarm {
    // The alarm manager's shadow lists the alarms the app has scheduled.
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    // An alarm belongs to event when the intent saved in its PendingIntent carries the event's
    // value under key_event_type. -1 is the default for an intent without that extra.
    fun set() = alarms.scheduledAlarms.filter { shadowOf(it.operation!!).savedIntent.getIntExtra("key_event_type", -1) == event.value }
    waitFor("the alarm of $event") { set().isNotEmpty() }
    // minBy picks the earliest trigger time when several alarms match.
    return set().minBy { it.triggerAtTime }
}

/** Fires [alarm] as Android does when its time comes; gives the notification that the app then posts. */
fun AppStart.fire(alarm: ShadowAlarmManager.ScheduledAlarm): Notification {
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    // The notifications posted before firing are set aside, so the one returned is new even if
    // older ones are still posted.
    val before = notifications.allNotifications.toSet()
    // Fires the alarm through the shadow, sending its PendingIntent to the app.
    shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarm)
    waitFor("the notification") { notifications.allNotifications.any { it !in before } }
    // If the alarm posted several notifications, the first new one in the list is returned.
    return notifications.allNotifications.first { it !in before }
}

/** Signs in as [email] from the welcome gateway's sign-in screen, remember-me ticked, as a user does. */
fun AppStart.signIn(email: String, password: String = PASSWORD): Activity {
    // The reset keeps the gateway's tap from being dropped as a double tap.
    resetDebouncer()
    // Taps the gateway's compose "Sign in" control.
    tap("Sign in")
    follow(10) { it is SignInActivity }
    // The first shown EditText takes the e-mail and the second the password, in their window
    // order.
    val fields = views(current.window.decorView).filter { it is EditText && it.isShown }.map { it as EditText }
    fields[0].setText(email)
    fields[1].setText(password)
    current.findViewById<View>(R.id.visibilityIcon).performClick()
    val button = current.findViewById<View>(R.id.emailButton)
    // The button may still be disabled right after the text is set, so it is polled.
    waitFor("sign in enabled") { button.isEnabled }
    button.performClick()
    // Returns the screen in front right after the click, which may still be the sign-in screen
    // while the request runs.
    return current
}

/** The texts of the dialog that the front screen shows, if any. */
fun AppStart.dialogTexts(): List<String> = current.shown() - AppStart.texts(current).toSet()

/**
 * The started app signed in from the sign-in screen as an account that [registered] on the stand-in, the dashboard
 * open. Where this phone is not the account's primary one, the app's primary-device question is answered yes.
 */
fun AppStart.signedIn(email: String = started().registered()): AppStart {
    // The default argument runs started and then registered, so a plain call builds a fresh
    // account. Passing an e-mail skips both, and the caller must have started the app.
    signIn(email)
    // Either the dashboard appears or a dialog does. The dialog is the primary-device question.
    follow(60) { it is DashboardActivity || dialogTexts().isNotEmpty() }
    // viewWithText finds the dialog's OK as a View. checkNotNull fails if the dialog shows no OK.
    if (current !is DashboardActivity) checkNotNull(current.viewWithText("OK")).performClick()
    // After the answer, the dashboard is followed again with a fresh 60-second limit.
    follow(60) { it is DashboardActivity }
    // Reports the shown texts if the dashboard is still not in front.
    check(current is DashboardActivity) { "the sign-in did not reach the dashboard: ${current.shown()}" }
    return this
}

/**
 * Runs the main looper (posted values, compose frames, screen transitions) for a second. Compose measures new content
 * when the view draws, which Robolectric does not do, so each step measures and lays out the compose roots as
 * Compose's own test rule does.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.settle() = repeat(10) {
    // Each round advances the main looper's clock by 100 ms and runs what falls due, so ten rounds
    // cover one second.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    // All compose roots under the window are measured and laid out each round, so semantics
    // reflect the latest composition.
    AppStart.composeRoots(window.decorView).forEach { it.measureAndLayoutForTest() }
}

/** The clickable compose node that holds [text] (itself or its nearest clickable parent). */
fun Activity.clickableWithText(text: String): SemanticsNode {
    // first throws when no semantics node holds exactly the text, so callers check that it shows
    // before calling.
    var node: SemanticsNode? = AppStart.semanticsNodes(this).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }
    // Climbs to the nearest node with OnClick. The check below fails when none has one.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return checkNotNull(node) { "nothing clickable holds \"$text\"" }
}

/** Whether the control is enabled. */
val SemanticsNode.isEnabled: Boolean
    get() = !config.contains(SemanticsProperties.Disabled)

/** Taps the compose control that holds [text] once it is enabled (up to half a minute), as a user does, and lets the screen settle. */
fun Activity.tap(text: String) {
    // The node is read once here, before the wait.
    var node = clickableWithText(text)
    // This allows up to 30 settle rounds, about a second each, for the control to become enabled.
    // The node is read again after each round, so a changed enabled state is seen.
    repeat(30) { if (!node.isEnabled) { settle(); node = clickableWithText(text) } }
    check(node.isEnabled) { "\"$text\" is disabled" }
    // The OnClick lookup cannot throw here, because clickableWithText only returns a node that has
    // one.
    node.config[SemanticsActions.OnClick].action?.invoke()
    settle()
}

/**
 * Picks [day] in the date picker that the screen has opened and confirms it, as a user taps the day in the month
 * shown and then OK.
 */
fun FragmentActivity.pickDay(day: LocalDate) {
    // The last added picker is taken, the one opened most recently when several are in the
    // fragment tree.
    val picker = allFragments().filterIsInstance<MaterialDatePicker<*>>().last { it.isAdded }
    val root = picker.requireDialog().window!!.decorView
    // The grid's items are compared with the day's UTC midnight in epoch milliseconds, so the day
    // is converted the same way.
    val utcDay = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    // Every GridView in the dialog is searched for the position holding that day. firstNotNullOf
    // throws when no grid holds it.
    val (grid, position) = views(root).filterIsInstance<GridView>().firstNotNullOf { grid ->
        (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == utcDay }?.let { grid to it }
    }
    // getChildAt takes an index among the laid-out children, hence the position minus the first
    // visible position.
    grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
    // The confirm button is found by the library's own id in the picker's dialog.
    root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    settle()
}

/**
 * Taps the read-only date or time field that shows [value] (empty while none is chosen), as a user does to open its
 * picker: the field's text is no tap target of its own, its clickable box lies within.
 */
fun Activity.tapField(value: String) {
    // within lists a node's descendants without the node itself, since the field's own node is not
    // the tap target.
    fun within(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + within(it) }
    // Matches the field whose editable text equals value exactly. With several equal fields, the
    // first in the tree is taken.
    val field = AppStart.semanticsNodes(this).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value }
    // The first descendant with OnClick gets the click, and first throws if none has one.
    within(field).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action?.invoke()
    settle()
}

/** The constraints of the date picker that the screen has opened (the days it lets the user choose). */
fun FragmentActivity.datePickerConstraints(): CalendarConstraints {
    // The last added picker is the one most recently opened.
    val picker = allFragments().filterIsInstance<MaterialDatePicker<*>>().last { it.isAdded }
    // The constraints are read back from the arguments the picker was created with, under
    // CALENDAR_CONSTRAINTS_KEY. The typed getParcelable is deprecated, hence the suppression.
    @Suppress("DEPRECATION")
    return picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
}

/** The fragments the activity holds, with those their own fragment managers hold (a screen's dialogs). */
fun FragmentActivity.allFragments(): List<Fragment> {
    // Walks depth first, each fragment followed by those of its own child manager.
    fun walk(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk(supportFragmentManager.fragments)
}

/** Taps the compose control whose icon is described as [description], as a user does, and lets the screen settle. */
fun Activity.tapDescribed(description: String) {
    // contains matches a list entry equal to description, not a substring of one.
    var node = AppStart.semanticsNodes(this).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
    // Climbs to the nearest node with OnClick. parent!! throws if the root is passed without one.
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    node.config[SemanticsActions.OnClick].action?.invoke()
    settle()
}

/**
 * Sets the time picker to [hour]:[minute] as a user does: on a 12-hour clock the hour alone keeps the half of the day
 * the picker opened on (its own time, or now), so the AM or PM toggle is tapped as well.
 */
fun MaterialTimePicker.pickTime(hour: Int, minute: Int) {
    // On a 12-hour clock, setting the hour may keep the half of the day the picker opened on, so
    // the hour is read back below.
    this.hour = hour
    this.minute = minute
    // A read-back hour that differs means the period is wrong. Setting 20 on a picker opened in
    // the morning reads back 8, so the PM button is tapped.
    if (this.hour != hour) requireDialog().findViewById<View>(if (hour >= 12) com.google.android.material.R.id.material_clock_period_pm_button
        else com.google.android.material.R.id.material_clock_period_am_button).performClick()
    // Checks that both hour and minute read back as asked, with the actual time in the message.
    check(this.hour == hour && this.minute == minute) { "the time picker shows ${this.hour}:${this.minute}, not $hour:$minute" }
}

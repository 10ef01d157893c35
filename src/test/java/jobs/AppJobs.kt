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
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.lillytogether.R
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.nonsamd.repository.condition.ConditionsRepositoryImpl
import com.priveren.vc.nonsamd.repository.program.ProgramRepositoryImpl
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.signin.SignInActivity
import app.builders.ConditionRequestBuilder
import app.builders.MedicationStatementBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import jobsa.shown
import jobsa.viewWithText
import jobsa.views
import kotlinx.coroutines.runBlocking
import standin.RunningStandIns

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

/** The password of the accounts that [registered] makes. */
const val PASSWORD = "Good-Passw0rd!"

/**
 * An account registered on the stand-in through the app's own cloud client, as the registration leaves it once
 * finished (program and condition, e-mail address verified through the mailed link, stage "onboarding_complete"),
 * then signed out; gives its e-mail address. The records are built by the registration's own repositories, kept on
 * a database of their own (the phone it registered on).
 */
fun AppStart.registered(program: String = "taltz", condition: String = "pso"): String = runBlocking {
    val email = "user.${System.nanoTime()}@example.com"
    check(app.authRepository.register("Alex", "Doe", email, PASSWORD.toCharArray(), LocalDate.of(1980, 5, 17)).isRight)
    val phone = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    val config = ConfigManager(Gson(), database().appSettingsDao(), PreferenceManager(app.getSharedPreferences("registration", 0)))
    val conditionId = ConditionsRepositoryImpl(app.cloudRepository, phone.conditionsDao(), ConditionRequestBuilder(app, config), config)
        .createCondition(config.getConditionConfig(condition)!!).right()
    check(ProgramRepositoryImpl(app.cloudRepository, phone.programDao(), phone.conditionsDao(), phone.savingsCardTermsRepository(),
        MedicationStatementBuilder(app, config), config).callCreateMedicationStatement(config.getProgramConfigs()!!.first { it.id == program }, conditionId).isRight)
    check(app.cloudRepository.updateAppSettings(LC3AppSettingsUpdate(mapOf("onboardingStage" to "onboarding_complete"))).isRight)
    val link = RunningStandIns.standIns.accounts.byEmail(email)!!.mail.first { "verify-email" in it }
    (URL(link).openConnection() as HttpURLConnection).run { check(responseCode == 200); disconnect() }
    app.authRepository.logout()
    phone.close()
    email
}

/** Signs in as [email] from the welcome gateway's sign-in screen, remember-me ticked, as a user does. */
fun AppStart.signIn(email: String, password: String = PASSWORD): Activity {
    tap("Sign in")
    follow(10) { it is SignInActivity }
    val fields = views(current.window.decorView).filter { it is EditText && it.isShown }.map { it as EditText }
    fields[0].setText(email)
    fields[1].setText(password)
    current.findViewById<View>(R.id.visibilityIcon).performClick()
    val button = current.findViewById<View>(R.id.emailButton)
    waitFor("sign in enabled") { button.isEnabled }
    button.performClick()
    return current
}

/** The texts of the dialog that the front screen shows, if any. */
fun AppStart.dialogTexts(): List<String> = current.shown() - AppStart.texts(current).toSet()

/**
 * The started app signed in from the sign-in screen as an account that [registered] on the stand-in, the dashboard
 * open. Where this phone is not the account's primary one, the app's primary-device question is answered yes.
 */
fun AppStart.signedIn(email: String = started().registered()): AppStart {
    signIn(email)
    follow(60) { it is DashboardActivity || dialogTexts().isNotEmpty() }
    if (current !is DashboardActivity) current.viewWithText("OK").performClick()
    follow(60) { it is DashboardActivity }
    check(current is DashboardActivity) { "the sign-in did not reach the dashboard: ${current.shown()}" }
    return this
}

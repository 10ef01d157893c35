package logbookjobs

import android.provider.Settings
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.AppSettings
import jobs.database
import jobs.registerAccount
import jobs.signedIn
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * The app started for the injectable programme with an account that finished its registration signed in as the
 * sign-in leaves it (the cloud's token in the cloud client's store, the signed-in user's address and the account's
 * settings with its stage stored on the device, the tour taken unless [tourTaken] is false).
 */
fun AppStart.signedInUser(tourTaken: Boolean = true): Account {
    withProgram()
    val email = registerAccount(RunningStandIns.standIns, "logbook")
    val account = signedIn(email)
    // The sign-in makes this device the account's primary device (the app's instance id is the device's Android id).
    account.primaryInstance = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val viewModel = (current as BaseActivity<*>).baseViewModel
    viewModel.preferenceManager.saveLoggedInUser(email)
    if (tourTaken) viewModel.putPreference("pref_key_tour_taken", true)
    val db = database()
    runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(AppSettings(onboardingStage = "onboarding_complete"))) }
    db.close()
    return account
}

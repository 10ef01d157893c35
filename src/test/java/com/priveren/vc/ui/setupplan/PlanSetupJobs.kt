package com.priveren.vc.ui.setupplan

import android.app.AlarmManager
import android.content.Context
import com.google.gson.JsonObject
import debounce.Debouncer
import jobs.waitFor
import org.robolectric.Shadows.shadowOf
import standin.Call
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * An account that finished its registration, signed in on the cloud stand-in: the app holds the cloud's token for
 * it where its sign-in stores it (the cloud client's store, unencrypted under Robolectric). The sign-in screen does
 * not reach the dashboard yet (README "Jobs from the start"), so the plan's jobs start from this state.
 */
fun AppStart.signedInAccount(): Account {
    val account = Account("plan.${System.nanoTime()}@example.com", "Good-Passw0rd!", JsonObject().apply {
        add("name", JsonObject().apply { addProperty("given", "Alex"); addProperty("family", "Doe") })
        addProperty("birthDate", "1980-05-17")
        addProperty("emailVerified", Call.now())
    })
    account.settings.addProperty("onboardingStage", "onboarding_complete")
    val accounts = RunningStandIns.standIns.accounts
    check(accounts.add(account))
    app.getSharedPreferences("LillyCloudStore", Context.MODE_PRIVATE).edit()
        .putString("LC3AuthKey", accounts.issue("lc3", account)).commit()
    // The app's double-tap guard is process-wide and keeps the last tap of an earlier test, whose device clock ran
    // further: the first tap here passes as a user's first tap after a while does.
    Debouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Debouncer.getInstance(), 0L)
    return account
}

/** The user events (schedules, phase switches) that the cloud stand-in holds for [account]. */
fun Account.userEvents(): List<JsonObject> = collection("user/events").values.toList()

/** Waits until an alarm is set at each of [times] (reminders are set on a background dispatcher). */
fun AppStart.waitForAlarms(vararg times: Long) {
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    waitFor("reminders at ${times.toList()}") { alarms.scheduledAlarms.map { it.triggerAtMs }.containsAll(times.toList()) }
}

/*
 * Helpers shared by the setup-plan tests. signedInAccount registers and signs in an account, then
 * clears the tap debouncer, so call it before any tap. userEvents reads what the cloud holds for
 * that account. waitForAlarms polls the shadow AlarmManager until every expected trigger time is
 * scheduled.
 */
package com.priveren.vc.ui.setupplan

import android.app.AlarmManager
import com.google.gson.JsonObject
import jobs.registerAccount
import jobs.resetDebouncer
import jobs.signedInByToken
import jobs.waitFor
import org.robolectric.Shadows.shadowOf
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * An account that finished its registration, signed in on the cloud stand-in as [signedInByToken] leaves it; the
 * plan's jobs start from this state.
 */
fun AppStart.signedInAccount(): Account {
    val account = signedInByToken(registerAccount(RunningStandIns.standIns, "plan"))
    // The app's double-tap guard is process-wide and keeps the last tap of an earlier test, whose device clock ran
    // further: the first tap here passes as a user's first tap after a while does.
    resetDebouncer()
    return account
}

/** The user events (schedules, phase switches) that the cloud stand-in holds for [account]. */
fun Account.userEvents(): List<JsonObject> = collection("user/events").values.toList()

/** Waits until an alarm is set at each of [times] (reminders are set on a background dispatcher). */
fun AppStart.waitForAlarms(vararg times: Long) {
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    // Passes once all the times are present; extra or duplicate alarms don't fail it, and order
    // doesn't matter.
    waitFor("reminders at ${times.toList()}") { alarms.scheduledAlarms.map { it.triggerAtMs }.containsAll(times.toList()) }
}

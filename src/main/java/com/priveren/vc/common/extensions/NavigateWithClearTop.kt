/*
 * Launches an activity through ActivityNavigator instead of startActivity, so the nav options and
 * flag extras built by buildNavOptions and buildActivityNavigatorExtras apply to the launch.
 */
package com.priveren.vc.common.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActivityNavigator

/**
 * Opens the screen of [intent] through the activity navigator with the forward animations; an
 * instance of it already in the task is brought up (CLEAR_TOP with SINGLE_TOP) instead of stacking
 * a new one. [args] go along as the intent's extras.
 */
fun Activity.navigateWithClearTopAndUp(intent: Intent, args: Bundle? = null) {
    // A short-lived navigator for this activity; the intent is attached to a new blank
    // destination.
    val navigator = ActivityNavigator(this)
    navigator.navigate(
        navigator.createDestination().setIntent(intent),
        args,
        buildNavOptions(),
        buildActivityNavigatorExtras(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )
}

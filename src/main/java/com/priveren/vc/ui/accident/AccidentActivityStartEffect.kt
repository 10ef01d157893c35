/*
 * Prepares the accident screen by reading the launching intent's extras and then showing the
 * first-time-user experience, both through the given activity.
 */
package com.priveren.vc.ui.accident

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block launched from [AccidentActivity]'s onCreate.
 */
internal class AccidentActivityStartEffect(
    private val activity: AccidentActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in the coroutine scope; extras are read before the first-time-user experience is shown,
     * so showFtue sees them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.readIntentExtras()
        activity.showFTUE()
    }
}

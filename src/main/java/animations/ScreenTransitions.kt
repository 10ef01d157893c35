/*
 * Holds two animation resource ids, one for entering and one for exiting an activity.
 */
package animations

import com.priveren.lillytogether.R

/**
 * The activity enter and exit animations under the names the adjust-infusion screen uses (the same ones as
 * app.layouts.ActivityTransitionAnim).
 */
object ScreenTransitions {
    val enter = R.anim.enter_anim
    val exit = R.anim.exit_anim
}

package app.layouts

import com.priveren.lillytogether.R

/** Enter and exit animations of an activity opened from another screen. */
object ActivityTransitionAnim {
    val ACTIVITY_ANIMATION_ENTER = R.anim.enter_anim
    val ACTIVITY_ANIMATION_EXIT = R.anim.exit_anim
    val enterAnim get() = ACTIVITY_ANIMATION_ENTER
    val exitAnim get() = ACTIVITY_ANIMATION_EXIT
}

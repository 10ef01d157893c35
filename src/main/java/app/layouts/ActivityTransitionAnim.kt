/*
 * Holds the animation resource ids for activity transitions; the short names are aliases of the
 * same two resource values.
 */
package app.layouts

import com.priveren.lillytogether.R

/** Enter and exit animations of an activity opened from another screen. */
object ActivityTransitionAnim {
    val ACTIVITY_ANIMATION_ENTER = R.anim.enter_anim
    val ACTIVITY_ANIMATION_EXIT = R.anim.exit_anim

    /** The same animations under the names most screens use. */
    val enterAnim = ACTIVITY_ANIMATION_ENTER
    val exitAnim = ACTIVITY_ANIMATION_EXIT
}

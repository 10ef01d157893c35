/*
 * Forwards each emitted route to the activity's onNavigate as read at call time;
 * FlareScreenNavHost assigns that property before the content composes.
 */
package com.priveren.vc.ui.flare

/**
 * What the flare content does with each route that the view model emits: the activity's
 * navigation to it. Equal for the same activity, so the content's observer stays one.
 */
internal data class FlareActivityOnCreateCallback(private val activity: FlareActivity) : (String) -> Unit {
    override fun invoke(route: String) {
        activity.onNavigate(route)
    }
}

/*
 * Calls the activity's onInformationClick as it stands at call time, which is the handler
 * FlareScreenNavHost assigns.
 */
package com.priveren.vc.ui.flare

/** The information icon's action in the flare screens: the activity opens its information screen. */
internal class FlareActivityOnCreateAction(private val activity: FlareActivity) : () -> Unit {
    override fun invoke() {
        activity.onInformationClick()
    }
}

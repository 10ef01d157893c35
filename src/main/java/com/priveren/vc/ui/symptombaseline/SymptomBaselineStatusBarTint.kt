/*
 * Sets the activity window's status bar color to the resolved color of a resource, as a function
 * taking that resource ID.
 */
package com.priveren.vc.ui.symptombaseline

internal class SymptomBaselineStatusBarTint(
    private val activity: SymptomBaselineActivity
) : (Int) -> Unit {

    // Tints the status bar with the given color resource
    override fun invoke(colorRes: Int) {
        // The argument must be a color resource ID, not a color value, because getColor resolves
        // it.
        activity.window.statusBarColor = activity.getColor(colorRes)
    }
}

/*
 * Turns the activity's finishScreen into a no-argument callback object that holds a reference to
 * the activity.
 */
package com.priveren.vc.ui.profile.contact

/**
 * Callback that closes the screen through the activity's finishScreen.
 */
internal class UpdateContactInfoFinishAction(private val activity: UpdateContactInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.finishScreen()
    }
}

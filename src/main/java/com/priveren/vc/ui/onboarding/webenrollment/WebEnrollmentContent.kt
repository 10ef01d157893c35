/*
 * Composes the web enrollment screen for WebEnrollmentActivity, with the activity's header above
 * its web view in a white, top-aligned column. A remembered boolean state links the two parts. The
 * web view receives a WebEnrollmentSuccessPageShown callback that holds this state. When the web
 * view reports its success page, the callback sets the state to true and the header redraws in its
 * success form. The companion's getter and setter are the only places where the state is read and
 * written.
 */
package com.priveren.vc.ui.onboarding.webenrollment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Holds only the activity; the success state lives in the composition, not in this instance.
 */
internal class WebEnrollmentContent(private val activity: WebEnrollmentActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SuccessContent()
    }

    @Composable
    private fun SuccessContent() {
        // The remembered flag survives recomposition and starts false, so the header shows the
        // pre-success state until the success-page callback sets it.
        val isSuccess = remember { mutableStateOf(false) }
        // This callback receives the same state object, so its write is what the header read below
        // picks up.
        val onSuccess = WebEnrollmentSuccessPageShown(activity, isSuccess)

        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the state value here subscribes this composition to it, so a later change
            // redraws the header.
            activity.HeaderView(isSuccessPage = getSuccessFlag(isSuccess))
            // Weight 1f gives the web view all the height the header leaves in the column.
            activity.LoadWebView(Modifier.weight(1f).fillMaxSize(), onSuccessPageEvent = onSuccess)
        }
    }

    /**
     * Static so the callback class can write the flag without a reference to this content object.
     */
    companion object {
        private fun getSuccessFlag(state: MutableState<Boolean>) = state.value

        // Also called by the success-page callback to update the shared state.
        internal fun setSuccessFlag(state: MutableState<Boolean>, isSuccess: Boolean) {
            // Writing the value triggers recomposition of any composable that read it.
            state.value = isSuccess
        }
    }
}

/*
 * Composable content lambda that draws the activity's ParentContainer. It skips the work when the
 * composer allows, and brackets the call with trace events only while a trace is recording.
 */
package com.priveren.vc.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ProfileActivityOnCreateClosure1x2(private val activity: ProfileActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        composeContent(
            composer,
            i
        )
    }

    private fun composeContent(
        composer: Composer,
        i: Int
    ) {
        // Skips when the bits kept by 0xb equal 2 and the composer is skipping; e.g. i = 2 gives 2
        // and skips, while i = 3 gives 3 and composes.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -116648599,
                    i,
                    -1,
                    "com.priveren.vc.ui.profile.ProfileActivity.onCreate.<anonymous>.<anonymous> (ProfileActivity.kt:104)"
                )
            }
            activity.ParentContainer(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Supplies a composable body for the email update activity. On each call it either skips to the
 * end of its group, when the change flags and the composer allow skipping, or draws the activity's
 * UpdateEmailNavigation, wrapped in trace events while tracing runs.
 */
package com.priveren.vc.ui.profile.email

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds only the activity reference, and every call renders through it.
 */
internal class EmailUpdateActivityOnCreateClosure1x1(
    private val activity: EmailUpdateActivity
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) = renderContent(composer, changed)

    private fun renderContent(
        composer: Composer,
        `$changed`: Int
    ) {
        // Nothing changed and recomposition may be skipped
        if ((`$changed` and 0x0000000B) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Start and end use the same check, so they stay paired unless tracing toggles
                // during the call.
                traceEventStart(
                    558637397,
                    `$changed`,
                    -1,
                    "com.priveren.vc.ui.profile.email.EmailUpdateActivity.onCreate.<anonymous>.<anonymous> (EmailUpdateActivity.kt:63)"
                )
            }
            activity.UpdateEmailNavigation(composer, 0x00000008)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the earlier composed output instead of calling the activity again.
            composer.skipToGroupEnd()
        }
    }
}

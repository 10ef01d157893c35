/*
 * Supplies the content lambda that draws the logbook report screen. When invoked by the composer,
 * it either renders the activity's LogbookReportScreen, wrapped in trace events while tracing is
 * on, or skips so the earlier output is kept.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class LogbookReportActivityOnCreateClosure1x2(
    private val activity: LogbookReportActivity
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    734657633,
                    changed,
                    -1,
                    "com.priveren.vc.ui.logbookreport.LogbookReportActivity.onCreate.<anonymous>.<anonymous> (LogbookReportActivity.kt:116)"
                )
            }
            activity.LogbookReportScreen(composer, 8)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // This is the skip path: nothing is re-emitted, and the content composed before stays
            // in place.
            composer.skipToGroupEnd()
        }
    }
}

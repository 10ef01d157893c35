/*
 * Acts as a Compose content lambda bound to one UpdatePersonalInfoActivity: on each invocation it
 * either skips its group or calls the activity's ParentContainer, wrapped in trace events while
 * tracing is active.
 */
package com.priveren.vc.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class UpdatePersonalInfoActivityOnCreateClosure1x2(
    private val activity: UpdatePersonalInfoActivity,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the masked change flags equal 2 and the composer may skip, the group keeps its
        // previous output and ParentContainer is not called.
        if (((changed and 0xB) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -425091975,
                    changed,
                    -1,
                    "com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity.onCreate.<anonymous>.<anonymous> " +
                        "(UpdatePersonalInfoActivity.kt:59)",
                )
            }
            activity.ParentContainer(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

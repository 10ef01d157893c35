package app.work.constraints

import androidx.work.impl.model.WorkSpec

/**
 * [WorkConstraintsController] interface that determines the logic to interactively add or update [WorkSpecItem]s
 * to track for constraints.
 */
interface WorkConstraintsController {
    /**
     * Replaces the items currently tracked by [WorkConstraintsController].
     *
     * @param workSpecs The new [Iterable] of [WorkSpecItem]s to track
     */
    fun replace(workSpecs: Iterable<WorkSpec>)

    /**
     * It resets all the items currently tracked by [WorkConstraintsController]
     */
    fun reset()
}

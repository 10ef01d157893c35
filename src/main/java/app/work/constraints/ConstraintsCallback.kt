package app.work.constraints

import androidx.work.impl.model.WorkSpec

/**
 * The [ConstraintsCallback] is notified when constraints for tracked work have changed.
 */

interface ConstraintsCallback {
    /**
     * Notified when all constraints are not met for execution for the provided work specs.
     *
     * @param workSpecs The [List] of [WorkSpecItem]s that cannot be executed.
     */
    fun onAllConstraintsNotMet(workSpecs: List<WorkSpec>)

    /**
     * Notified when all constraints are met so the item can be executed.
     *
     * @param workSpecs The [List] of [WorkSpecItem]s that can be executed.
     */
    fun onAllConstraintsMet(workSpecs: List<WorkSpec>)
}

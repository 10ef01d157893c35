package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

/**
 * An implementation of [WorkConstraintsController] that tracks [WorkSpec]s for
 * [ConstraintController]s.
 */
class WorkConstraintsTracker(
    private val callback: ConstraintsCallback?,
    private val constraintControllers: Array<ConstraintController<*>>
) : WorkConstraintsController, ConstraintController.ConstraintControllerListener {
    /**
     * Held by every method, including controller callbacks, so a replace and a check never
     * interleave.
     */
    private val mLock: Any = Any()


    /**
     * @param trackers to initialize [ConstraintController]s
     * @param callback notified when constraints are met or not met
     */
    constructor(trackers: Trackers, callback: ConstraintsCallback?) : this(
        callback,
        arrayOf(
            NetworkUnmeteredController(trackers.networkStateTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            NetworkMeteredController(trackers.networkStateTracker),
            StorageNotLowController(
                trackers.storageNotLowTracker),
            NetworkConnectedController(
                trackers.networkStateTracker),
            BatteryChargingController(trackers.batteryChargingTracker),
            NetworkNotRoamingController(trackers.networkStateTracker)
        ))

    override fun replace(workSpecs: Iterable<WorkSpec>) {
        synchronized(mLock) {
            // Detach all listeners while the tracked work specs are replaced.
            for (constraint in constraintControllers) {
                // Without this, a controller updated early could call back while others still hold
                // the old specs, and canRun would judge against a mixed set.
                constraint.setListener(null)
            }
            // Update constraints to use the new WorkSpecItems.
            for (constraint in constraintControllers) {
                constraint.replace(workSpecs)
            }
            // Listeners are reattached only after every controller holds the new specs.
            for (constraint in constraintControllers) {
                constraint.setListener(this)
            }
        }
    }

    /**
     * Listeners stay as the last replace left them.
     */
    override fun reset() {
        synchronized(mLock) {
            for (constraint in constraintControllers) {
                constraint.reset()
            }
        }
    }

    /**
     * Reports only the given specs that pass every controller; the callback fires even when that
     * list is empty.
     */
    override fun onConstraintChanged(workSpecs: List<WorkSpec>) {
        synchronized(mLock) {
            val constraintsMetList: MutableList<WorkSpec> = java.util.ArrayList<WorkSpec>()
            for (workSpecItem in workSpecs) {
                if (canRun(workSpecItem.id)) {
                    constraintsMetList.add(workSpecItem)
                }
            }
            for (workSpecItem in constraintsMetList) {
                Logger.get().debug(constraintsTrackerTag,
                    "Constraints met for $workSpecItem")
            }
            if (callback != null) {
                callback.onAllConstraintsMet(constraintsMetList)
            }
        }
    }

    /**
     * Forwards the list as given, with no canRun filtering.
     */
    override fun onConstraintNotMet(workSpecs: List<WorkSpec>) {
        synchronized(mLock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecs)
            }
        }
    }

    /**
     * @param workSpecId to check if it is constrained
     * @return `false` when any of the constraint trackers
     * return `true` for the given [WorkSpec].
     */
    fun canRun(workSpecId: String): Boolean {
        synchronized(mLock) {
            var constraintController: ConstraintController<*>? = null
            // Stops at the first controller, in array order, that constrains the id; only that one
            // is logged.
            for (controller in constraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    constraintController = controller
                    break
                }
            }
            if (constraintController != null) {
                Logger.get().debug(constraintsTrackerTag,
                    "Work " + workSpecId + " constrained by " + constraintController.javaClass.simpleName)
            }
            return constraintController == null
        }
    }


}

/*
 * Combines a fixed array of constraint controllers into one tracker that reports to an optional
 * ConstraintsCallback. replace hands the same work specs to every controller and registers this
 * object as each controller's listener. Controller notifications then arrive through
 * onConstraintChanged and onConstraintNotMet. A spec reaches onAllConstraintsMet only if canRun
 * finds no controller constraining its id. Every public method holds mLock. canRun takes that lock
 * again from inside onConstraintChanged, which works because JVM monitors are reentrant.
 */
package app.work.constraints

import androidx.work.Logger
import controllers.BatteryConstraintController
import controllers.ChargingConstraintController
import controllers.ConnectivityConstraintController
import controllers.ConstraintController
import controllers.IdleConstraintController
import controllers.MeteredConstraintController
import controllers.NetworkConstraintController
import controllers.StorageConstraintController
import tracking.TrackerSet
import androidx.work.impl.model.WorkSpec as WorkSpecItem

/**
 * An implementation of [WorkConstraintsController] that tracks [WorkSpecItem]s for
 * [ConstraintController]s.
 */
class WorkConstraintsTracker(
    private val callback: ConstraintsCallback?,
    private val constraintControllers: Array<ConstraintController<*>>
) : WorkConstraintsController, ConstraintController.ConstraintControllerListener {
    /**
     * Guards all controller access and callback dispatch, so replace, reset and the notification
     * handlers never run at the same time on this tracker.
     */
    private val mLock: Any = Any()


    /**
     * @param trackers to initialize [ConstraintController]s
     * @param callback notified when constraints are met or not met
     */
    constructor(trackers: TrackerSet, callback: ConstraintsCallback?) : this(
        callback,
        arrayOf(
            NetworkConstraintController(trackers.networkTracker),
            BatteryConstraintController(trackers.batteryTracker),
            MeteredConstraintController(trackers.meteredTracker),
            StorageConstraintController(
                trackers.systemTracker),
            ConnectivityConstraintController(
                trackers.systemTracker),
            ChargingConstraintController(trackers.systemTracker),
            IdleConstraintController(trackers.systemTracker)
        ))

    /**
     * Listeners are cleared on every controller first and set again only after all controllers
     * hold the new specs, so this tracker is registered again only once the whole array is
     * updated.
     */
    override fun replace(workSpecs: Iterable<WorkSpecItem>) {
        synchronized(mLock) {
            // Detach all listeners while the tracked work specs are replaced.
            for (constraint in constraintControllers) {
                constraint.setListener(null)
            }
            // Update constraints to use the new WorkSpecItems.
            for (constraint in constraintControllers) {
                constraint.replace(workSpecs)
            }
            for (constraint in constraintControllers) {
                constraint.setListener(this)
            }
        }
    }

    /**
     * Leaves listeners as they are and only calls each controller's reset.
     */
    override fun reset() {
        synchronized(mLock) {
            for (constraint in constraintControllers) {
                constraint.reset()
            }
        }
    }

    override fun onConstraintChanged(workSpecs: List<WorkSpecItem>) {
        synchronized(mLock) {
            // Collects only the changed specs that no controller constrains. If none qualify, the
            // callback still receives an empty list.
            val constraintsMetList: MutableList<WorkSpecItem> = java.util.ArrayList<WorkSpecItem>()
            for (workSpecItem in workSpecs) {
                if (canRun(workSpecItem.id)) {
                    constraintsMetList.add(workSpecItem)
                }
            }
            for (workSpecItem in constraintsMetList) {
                Logger.get().a(constraintsTrackerTag,
                    "Constraints met for $workSpecItem")
            }
            if (callback != null) {
                callback.onAllConstraintsMet(constraintsMetList)
            }
        }
    }

    /**
     * Forwards the list unfiltered, unlike onConstraintChanged.
     */
    override fun onConstraintNotMet(workSpecs: List<WorkSpecItem>) {
        synchronized(mLock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecs)
            }
        }
    }

    /**
     * @param workSpecId to check if it is constrained
     * @return `false` when any of the constraint trackers
     * return `true` for the given [WorkSpecItem].
     */
    fun canRun(workSpecId: String): Boolean {
        synchronized(mLock) {
            var constraintController: ConstraintController<*>? = null
            // Stops at the first constraining controller in array order, so only that controller's
            // class name goes into the message.
            for (controller in constraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    constraintController = controller
                    break
                }
            }
            if (constraintController != null) {
                Logger.get().a(constraintsTrackerTag,
                    "Work " + workSpecId + " constrained by " + constraintController.javaClass.simpleName)
            }
            // If no controller constrains the id, including when the array is empty, the work can
            // run.
            return constraintController == null
        }
    }


}

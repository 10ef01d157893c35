package app.work.constraints

/**
 * A generic listener interface that will be notified whenever a detected [T] has changed it's value.
 */
interface ConstraintListener<T> {
    /**
     * Receives the value after the change, not the previous one.
     */
    fun onChanged(newValue: T)
}

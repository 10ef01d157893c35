/*
 * Receives the new Int position each time a tracked position changes.
 */
package positions

interface PositionCallback {
    fun onPositionChanged(position: Int)
}

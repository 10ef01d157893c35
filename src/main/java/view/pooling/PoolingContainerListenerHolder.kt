/*
 * Keeps pooling container listeners in an ArrayList and, on detach, calls them from the most
 * recently added to the first.
 */
package view.pooling

import java.util.ArrayList

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    // Notifies from the last registered listener to the first
    fun notifyListenersDetached() {
        // With A, B and C added in that order, the indices run 2, 1, 0 and call C, B, A; an empty
        // list runs no iteration.
        for (listenerIndex in listeners.lastIndex downTo 0) {
            listeners[listenerIndex].onDetached()
        }
    }

    fun addListener(listener: PoolingContainerListener) {
        // No duplicate check, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}

package view.pooling

/**
 * Listener that can be registered with a view through [addPoolingContainerListener].
 *
 * @see addPoolingContainerListener
 * @see removePoolingContainerListener
 */
public fun interface PoolingContainerListener {
    /**
     * Called when the view this listener is registered with is notified as detached.
     */
    public fun onDetached()
}

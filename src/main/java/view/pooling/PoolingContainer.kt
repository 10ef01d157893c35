/*
 * Keeps per-view pooling state in view tags: a listener holder under one key and a Boolean flag
 * under another. Adding, removing and both notify walks all go through getOrCreateHolder, so a
 * view gets its holder on first use and later calls on that view reuse it.
 * notifyGroupChildrenDetached reaches only direct children, while notifyViewChildrenDetached walks
 * the whole subtree, the view itself included. isPoolingContainer reads back the flag that
 * setPoolingContainer writes, and isWithinPoolingContainer looks for that flag up the ancestor
 * chain.
 */
package view.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

/**
 * Tag key under which each view stores its own listener holder; a second key keeps the pooling
 * flag separate so neither overwrites the other.
 */
private val holderTagKey: Int = R.id.pooling_container_listener_holder_tag
private val poolingFlagTagKey: Int = R.id.is_pooling_container_tag

/**
 * Registers a [PoolingContainerListener] with this view.
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // Creates the holder on first use, so a view with no listeners carries no tag until one is
    // added.
    getOrCreateHolder().addListener(listener)
}

/**
 * For each direct child of this view group, notifies the listeners registered with it.
 */
internal fun ViewGroup.notifyGroupChildrenDetached() {
    // Only direct children are notified here; deeper descendants are reached only through
    // notifyViewChildrenDetached.
    for (view in children) {
        // Because this goes through getOrCreateHolder, a child that never had listeners gets an
        // empty holder stored as its tag just to be notified.
        view.getOrCreateHolder().notifyListenersDetached()
    }
}

/**
 * For this view and every view below it, notifies the listeners registered with it.
 */
internal fun View.notifyViewChildrenDetached() {
    // allViews includes this view itself as well as every descendant, so its own listeners fire
    // too.
    for (view in allViews) {
        // As in the group walk, every view in the subtree that has no holder gains an empty one
        // here.
        view.getOrCreateHolder().notifyListenersDetached()
    }
}

/**
 * Any value stored under holderTagKey that is not a holder makes the cast below throw.
 */
private fun View.getOrCreateHolder(): PoolingContainerListenerHolder {
    var holder = getTag(holderTagKey)
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        // Storing the new holder is what lets later add, remove and notify calls on this view find
        // the same listener list.
        setTag(holderTagKey, holder)
    }

    return holder as PoolingContainerListenerHolder
}

/**
 * Returns true if this view has been marked as a pooling container with [setPoolingContainer].
 *
 * @see setPoolingContainer
 */
internal val View.isPoolingContainer: Boolean
    get() = (getTag(poolingFlagTagKey) as? Boolean) ?: false

/**
 * Returns whether this view has a parent within the view hierarchy that is marked as a pooling
 * container.
 */
internal val View.isWithinPoolingContainer: Boolean
    get() = ancestors.any { (it as? View)?.isPoolingContainer == true }

/**
 * Unregisters a [PoolingContainerListener] with this view if it is currently registered
 * via [addPoolingContainerListener].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removing from a view that never had a holder still creates an empty one and stores it as a
    // tag.
    getOrCreateHolder().removeListener(listener)
}

/**
 * Marks this view as a pooling container, or clears that mark.
 */
public fun View.setPoolingContainer(value: Boolean) {
    // Stored as a Boolean tag; isPoolingContainer reads any missing or non-Boolean value as false.
    setTag(poolingFlagTagKey, value)
}

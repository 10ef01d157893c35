package app.events

import com.priveren.vc.common.repository.exception.AppException

import logging.Logger

/**
 * isSubscribed takes part in equals, hashCode and copy, so a handled event is not equal to its
 * unhandled copy.
 */
data class SubscribedEvent(
        private var isSubscribed: Boolean = false,
        private val eventData: EventPayload<*>? = null
) {

    fun getEventData(): EventPayload<Any>? {
        @Suppress("UNCHECKED_CAST")
        return eventData as EventPayload<Any>?
    }

    /**
     * Allows the provided action to be ran only once.  Calls the underlying action, and if no action throws any exceptions,
     * marks the event as already handled so that future calls to [subscribe] only log that it was already subscribed.
     *
     * @param runnable The callable code to execute exactly one time.
     */
    fun subscribe(runnable: () -> Unit) {
        // If runnable throws, the flag stays false and a later call runs the action again.
        if (!isSubscribed) {
            runnable()
            isSubscribed = true
        } else {
            // Repeat calls never run the action; they only log.
            val exception = AppException("This $eventData event is already subscribed")
            Logger.logMessage(exception.getCauseMessage())
        }
    }
}

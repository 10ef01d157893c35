/*
 * Routes app-wide events by name, keeping one lazily created SubscribedEventLiveData per
 * AppEventName that publish sets and subscribe observes.
 */
package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.priveren.vc.common.eventbus.AppEventName

import logging.Logger

/**
 * Generic event bus for app wide events.
 */
object EventBus {
    private val liveDataByName = hashMapOf<AppEventName, SubscribedEventLiveData>()

    /**
     * Later calls for the same name reuse the cached instance, so publishers and subscribers meet
     * on it.
     */
    fun getEventLiveData(eventName: AppEventName): SubscribedEventLiveData {
        var liveData = liveDataByName[eventName]
        if (liveData === null) {
            liveData = SubscribedEventLiveData(eventName)
            liveDataByName[eventName] = liveData
        }
        return liveData
    }

    fun subscribe(
        eventName: AppEventName,
        lifecycle: LifecycleOwner,
        action: Observer<SubscribedEvent>
    ) {
        try {
            getEventLiveData(eventName).observe(lifecycle, action)
        } catch (iAE: IllegalArgumentException) {
            Logger.logException(iAE)
        }
    }

    fun publish(eventName: AppEventName, subscribedEvent: SubscribedEvent) {
        getEventLiveData(eventName).postEvent(subscribedEvent)
    }
}

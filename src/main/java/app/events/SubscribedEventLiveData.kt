/*
 * Holds the latest SubscribedEvent for one event name; postEvent delivers it synchronously through
 * setValue, so it must be called on the main thread.
 */
package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.priveren.vc.common.eventbus.AppEventName

/**
 * LiveData carrying the [SubscribedEvent]s of a single [AppEventName].
 */
class SubscribedEventLiveData(private val eventName: AppEventName) : LiveData<SubscribedEvent>() {
    override fun removeObserver(observer: Observer<in SubscribedEvent>) {
        super.removeObserver(observer)
    }

    fun postEvent(subscribedEvent: SubscribedEvent) {
        setValue(subscribedEvent)
    }
}

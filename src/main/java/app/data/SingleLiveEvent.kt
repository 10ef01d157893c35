package app.data

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// LiveData that hands each newly set value to its observers only once
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue and consumed by the first observer that receives the value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        super.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) = notifyIfPending(observer, value)

            // The wrapper stands for the observer it wraps, so removeObserver(observer) removes it.
            override fun equals(other: Any?) = other === this || other == observer

            override fun hashCode() = observer.hashCode()
        })
    }

    private fun notifyIfPending(observer: Observer<in T>, o: T) {
        // With several observers, only the first one notified sees the value; the others skip it.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(o)
        }
    }

    /**
     * postValue also ends here on the main thread, so posted values are marked pending too.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Each posted value is set on the main thread in turn: LiveData's own postValue keeps only the last value posted
     * before the main thread runs, so events posted one after another (the reminders a data load asks for) were lost.
     */
    override fun postValue(value: T?) {
        ArchTaskExecutor.getInstance().postToMainThread { setValue(value) }
    }

    /**
     * Setting null marks it pending, so observers receive null once.
     */
    fun clear() {
        value = null
    }

    /**
     * Signals an event that carries no value (Void or Unit events); observers receive null once.
     */
    fun call() = clear()

    companion object
}

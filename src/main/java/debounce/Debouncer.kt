package debounce

import android.os.SystemClock
import com.priveren.vc.common.enums.DebouncingFrequency

/**
 * Process-wide holder of the last accepted click time; instances come only from getInstance.
 */
class Debouncer private constructor() {
    private var lastClickTime: Long = 0

    fun debounceClick(
        debouncingInterval: DebouncingFrequency = DebouncingFrequency.DEFAULT,
        executeOnClick: () -> Unit
    ) {
        val oldTime = lastClickTime
        val newTime = SystemClock.elapsedRealtime()
        // Elapsed realtime counts from boot and never jumps with wall clock changes. With
        // lastClickTime at 0 the first click passes once uptime exceeds the interval.
        if (newTime - oldTime < debouncingInterval.value) {
            // Regard current click as double click and drop it
            return
        }

        //Simple click, so execute click callback
        executeOnClick.invoke()

        // Time is stored only after a click runs, so dropped clicks never extend the quiet window.
        lastClickTime = newTime
    }

    companion object {
        @Volatile
        private var instance: Debouncer? = null

        // Lazily creates the shared instance with double-checked locking
        fun getInstance(): Debouncer {
            return instance ?: synchronized(this) {
                instance ?: Debouncer().also { instance = it }
            }
        }
    }
}

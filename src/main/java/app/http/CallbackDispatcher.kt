/*
 * Posts each Runnable to a main-Looper Handler, so execute returns at once and the callback runs
 * later on the main thread.
 */
package app.http

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs request callbacks (the Notify*Runnable classes) on the main thread.
 */
class CallbackDispatcher : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}

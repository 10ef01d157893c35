/*
 * Each call builds a new shared flow of String messages that replays the latest message to new
 * collectors, buffers 64 more, and drops the oldest when full, so emitting never suspends.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object ExceptionInConnectionFlowFactory : () -> MutableSharedFlow<String> {
    override fun invoke(): MutableSharedFlow<String> {
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}

/*
 * Each call builds a new shared flow of (String, Boolean) pairs that replays the latest pair to
 * new collectors, buffers 64 more and drops the oldest when full.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlin.Pair

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object ShutdownDataFlowFactory : () -> MutableSharedFlow<Pair<String, Boolean>> {
    override fun invoke(): MutableSharedFlow<Pair<String, Boolean>> {
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}

/*
 * Creates a new shared flow on each call. Late collectors get the last value replayed. Once 64
 * extra values are buffered, the oldest is dropped so emitters never suspend.
 */
package com.priveren.ddcs.lillyautoinjector.comm.connection

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object ConnectedDataReceivedFlowFactory : () -> MutableSharedFlow<Pair<String, Boolean>> {
    override operator fun invoke(): MutableSharedFlow<Pair<String, Boolean>> {
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}

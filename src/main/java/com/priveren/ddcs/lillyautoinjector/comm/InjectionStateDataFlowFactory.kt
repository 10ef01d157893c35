/*
 * Builds the shared flow that carries injection state paired with a string key.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Factory for the shared injection state flow. */
internal object InjectionStateDataFlowFactory : () -> MutableSharedFlow<Pair<String, InjectionStateData>> {
    /**
     * Replay 1 gives each new subscriber the latest pair. With 64 extra slots, emit never
     * suspends; a slow collector loses the oldest values first.
     */
    override fun invoke(): MutableSharedFlow<Pair<String, InjectionStateData>> =
        MutableSharedFlow(1, 64, BufferOverflow.DROP_OLDEST)
}

/*
 * Each call builds a new shared flow of (String, ConnectionState) pairs that replays the last pair
 * to late collectors, holds 64 more, and drops the oldest on overflow, so emitting never suspends.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlin.Pair

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import no.nordicsemi.android.ble.ktx.state.ConnectionState

internal object IsConnectedFlowFactory : () -> MutableSharedFlow<Pair<String, ConnectionState>> {
    override fun invoke(): MutableSharedFlow<Pair<String, ConnectionState>> {
        return MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
}

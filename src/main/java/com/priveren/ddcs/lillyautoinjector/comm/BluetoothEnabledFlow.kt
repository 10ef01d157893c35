/*
 * Adapts a flow of Intents into a flow of Booleans by sending each collection through a
 * BluetoothEnabledCollector.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps adapter state Intents to booleans indicating whether Bluetooth is enabled.
 */
class BluetoothEnabledFlow(private val source: Flow<Intent>) : Flow<Boolean> {
    /**
     * Nothing is read until a caller collects, and collection ends when the source completes or
     * the caller is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps its own collector, so mapping happens per subscriber and the
        // source is collected once per collect call.
        source.collect(BluetoothEnabledCollector(collector))
    }
}

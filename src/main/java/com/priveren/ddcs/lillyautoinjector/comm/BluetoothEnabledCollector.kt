package com.priveren.ddcs.lillyautoinjector.comm

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts adapter state intents to a Boolean and forwards it downstream.
 */
class BluetoothEnabledCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // A missing extra defaults to STATE_OFF, so an Intent without state reads as disabled;
        // intermediate states such as turning on also map to false.
        val state = value.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        downstream.emit(state == BluetoothAdapter.STATE_ON)
    }
}

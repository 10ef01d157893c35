/*
 * Pairs a Bluetooth device with its unique electronic identifier and passes state changes and the
 * connected-data flag to a state machine that belongs to this instance. Equality and hashing use
 * only the device and the identifier. The machine's state and the firmware revision do not affect
 * them.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.bluetooth.BluetoothDevice

import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier

import java.io.Serializable

/**
 * Abstraction for a single LAI device.
 * @property device: the [BluetoothDevice] instance.
 * @property uniqueElectronicIdentifier: the UEI of the LAI device. See [UniqueElectronicIdentifier].
 */
class LAIDevice(
    @Transient
    val device: BluetoothDevice,
    val uniqueElectronicIdentifier: UniqueElectronicIdentifier
): Serializable {

    /**
     * Created the first time moveTo, isShutdown or either connected-data method is called; each
     * LAIDevice has its own machine.
     */
    private val stateMachine: LAIInjectorStateMachine by lazy { LAIInjectorStateMachine() }
    private var firmwareRevision: String? = null

    /**
     * Read once at construction, so the address is kept as a plain field even though device is
     * marked transient for Java serialization.
     */
    val address: String = device.address

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LAIDevice) return false
        if (device != other.device) return false
        if (uniqueElectronicIdentifier != other.uniqueElectronicIdentifier) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as device * 31 + identifier, the same two fields that equals
        // compares.
        return device.hashCode() * 31 + uniqueElectronicIdentifier.hashCode()
    }

    override fun toString(): String {
        return "LAIDevice(" +
                "device=$device, " +
                "uniqueElectronicIdentifier=$uniqueElectronicIdentifier" +
                ")"
    }

    /**
     * Returns false and leaves the state unchanged when the state machine rejects the move.
     */
    fun moveTo(newState: LAIInjectorState): Boolean {
        return stateMachine.moveTo(newState)
    }

    fun isShutdown(): Boolean {
        return stateMachine.isShutdown()
    }

    fun isConnectedDataReceived() = stateMachine.isConnectedDataReceived

    /**
     * Nothing in this class resets the flag to false. While it is set, a Connected device may also
     * move to states other than Shutdown.
     */
    fun setConnectedDataReceived() {
        stateMachine.isConnectedDataReceived = true
    }

    internal fun setFirmwareRevision(firmwareRevision: String?) {
        this.firmwareRevision = firmwareRevision
    }

}

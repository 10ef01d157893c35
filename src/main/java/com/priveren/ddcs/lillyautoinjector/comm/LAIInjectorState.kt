/*
 * Lists the injector states by their one-byte wire value, with a flag for whether a connection may
 * be made in each state. The companion's invoke maps a received byte back to a state.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.serialization.Serializable

/**
 * Represents an LAI Injector's current state
 * @property rawValue: The raw value, as a byte, of the [LAIInjectorState]
 * @property isConnectable: Determines if a device can connect to the LAI in the given state.
 *
 */
@Serializable
enum class LAIInjectorState(val rawValue: Byte, val isConnectable: Boolean) {

    Initializing(0x10, false),
    PreInjection(0x20, false),
    Injecting(0x30, false),
    InjectionComplete(0x40, true),
    Connected(0x50, false),
    InjectionError(0x60, true),
    DeviceError(0x70, true),
    Shutdown(0x7F, false),
    Unknown(-0x1, false);

    companion object {
        /**
         * Searches all entries in order. Any byte with no match, such as 0x15, yields Unknown
         * instead of throwing.
         */
        operator fun invoke(byte: Byte): LAIInjectorState {
            return values().find { it.rawValue == byte } ?: Unknown
        }
    }

}

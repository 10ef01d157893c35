/*
 * Decodes a raw injector payload into one of six immutable state records, chosen by the state byte
 * at index 12. Bytes 0..9 give the identifier, 10..11 the reference time and 13 the status flags,
 * which every record carries. For every state except Connected, Shutdown and Initializing, bytes
 * 14 and 15 carry two extra values whose meaning depends on the state. Callers go through the
 * companion invoke, which reads the shared header first and then picks the subclass in a single
 * when.
 */
package com.priveren.ddcs.lillyautoinjector.comm.models

import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState
import com.priveren.ddcs.lillyautoinjector.comm.LAIStatusFlags
import com.priveren.ddcs.lillyautoinjector.comm.utils.allocateArray
import com.priveren.ddcs.lillyautoinjector.comm.utils.toInt
import com.priveren.ddcs.lillyautoinjector.comm.utils.toLong

/**
 * InjectionStateData data returned from the LillyLorriDex.
 * The data in the object returned will be different depending on what state
 * the LillyAutoInjection object is currently in.
 */
sealed class InjectionStateData(
    manufacturerId: Int,
    uniqueElectronicIdentifier: UniqueElectronicIdentifier,
    deviceReferenceTime: Long,
    injectorState: LAIInjectorState,
    statusFlags: LAIStatusFlags
) {
    /**
     * Each subclass overrides this with its own constructor property, so shared code can read the
     * state without casting to a subclass.
     */
    abstract val injectorState: LAIInjectorState

    /**
     * Overridden in every subclass like injectorState, so the identifier is reachable through the
     * base type.
     */
    abstract val uniqueElectronicIdentifier: UniqueElectronicIdentifier

    /**
     * Built for the Connected, Shutdown and Initializing states; holds only the header fields, and
     * bytes 14 and 15 are not read for it.
     */
    data class NonAdvertised(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags
    ) :
        InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)

    /**
     * capTouchValue comes from byte 14 and capTouchValue2 from byte 15, each a single byte
     * converted to Int.
     */
    data class PreInjection(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags, val capTouchValue: Int, val capTouchValue2: Int
    ) :
        InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)

    /**
     * Same layout as PreInjection: byte 14 fills capTouchValue and byte 15 fills capTouchValue2.
     */
    data class Injecting(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags, val capTouchValue: Int, val capTouchValue2: Int
    ) :
        InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)

    /**
     * injectionStartTime and injectionDuration are each decoded from one byte (14 and 15) through
     * toLong, unlike the two-byte deviceReferenceTime.
     */
    data class InjectionComplete(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags, val injectionStartTime: Long, val injectionDuration: Long
    ) :
        InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)

    /**
     * errorCode1 is read from byte 14 and errorCode2 from byte 15.
     */
    data class InjectionError(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags,
        val errorCode1: Int,
        val errorCode2: Int
    ) : InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)

    /**
     * Same field layout as InjectionError; only the state value read from byte 12 decides which of
     * the two types is built.
     */
    data class DeviceError(
        val manufacturerId: Int,
        override val uniqueElectronicIdentifier: UniqueElectronicIdentifier,
        val deviceReferenceTime: Long,
        override val injectorState: LAIInjectorState,
        val statusFlags: LAIStatusFlags,
        val errorCode1: Int,
        val errorCode2: Int
    ) :
        InjectionStateData(manufacturerId, uniqueElectronicIdentifier, deviceReferenceTime, injectorState, statusFlags)


    companion object {
        // manufacturerId comes from the caller, not from the bytes. The array needs at least 16
        // entries for states that read bytes 14 and 15, and at least 14 for the states mapped to
        // NonAdvertised; a shorter array makes an index access throw before any object is built.
        operator fun invoke(bytes: ByteArray, manufacturerId: Int): InjectionStateData {
            // The state is decoded first because it selects which subclass the when below
            // constructs.
            val injectorState = LAIInjectorState.invoke(bytes[12])
            // sliceArray with an inclusive range copies indices 0 through 9, so the identifier
            // gets exactly ten bytes.
            val uniqueElectronicIdentifier = UniqueElectronicIdentifier.from(bytes.sliceArray(0..9))
            // Indices 10 and 11, two bytes, are combined into the reference time by the
            // allocateArray and toLong helpers.
            val deviceReferenceTime = bytes.sliceArray(10..11).allocateArray().toLong()
            // A single byte at index 13 becomes the flags value.
            val statusFlags = LAIStatusFlags(bytes[13].allocateArray().toInt())
            // The when is an expression, so every branch must yield an InjectionStateData; a state
            // outside the listed cases reaches else and throws IllegalStateException.
            val injectionStateData: InjectionStateData = when (injectorState) {
                LAIInjectorState.Injecting -> Injecting(
                    manufacturerId,
                    uniqueElectronicIdentifier,
                    deviceReferenceTime,
                    injectorState,
                    statusFlags,
                    bytes[14].allocateArray().toInt(),
                    bytes[15].allocateArray().toInt()
                )

                LAIInjectorState.InjectionComplete -> {
                    InjectionComplete(
                        manufacturerId,
                        uniqueElectronicIdentifier,
                        deviceReferenceTime,
                        injectorState,
                        statusFlags,
                        bytes[14].allocateArray().toLong(),
                        bytes[15].allocateArray().toLong()
                    )
                }

                LAIInjectorState.InjectionError -> InjectionError(
                    manufacturerId,
                    uniqueElectronicIdentifier,
                    deviceReferenceTime,
                    injectorState,
                    statusFlags,
                    bytes[14].allocateArray().toInt(),
                    bytes[15].allocateArray().toInt()
                )

                LAIInjectorState.DeviceError ->
                    DeviceError(
                        manufacturerId,
                        uniqueElectronicIdentifier,
                        deviceReferenceTime,
                        injectorState,
                        statusFlags,
                        bytes[14].allocateArray().toInt(),
                        bytes[15].allocateArray().toInt()
                    )

                // Three states share one branch because none of them reads bytes 14 and 15.
                LAIInjectorState.Connected, LAIInjectorState.Shutdown, LAIInjectorState.Initializing -> NonAdvertised(
                    manufacturerId,
                    uniqueElectronicIdentifier,
                    deviceReferenceTime,
                    injectorState,
                    statusFlags
                )

                LAIInjectorState.PreInjection -> PreInjection(
                    manufacturerId,
                    uniqueElectronicIdentifier,
                    deviceReferenceTime,
                    injectorState,
                    statusFlags,
                    bytes[14].allocateArray().toInt(),
                    bytes[15].allocateArray().toInt()
                )

                else -> throw IllegalStateException("Illegal value for LAIInjectorState")
            }
            return injectionStateData
        }
    }
}

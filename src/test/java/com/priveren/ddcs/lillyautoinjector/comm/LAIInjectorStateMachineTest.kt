/*
 * Tests which injector state moves the state machine reports as a change. Each test drives a fresh
 * machine through moveTo calls and reads the boolean each call returns. The connected state also
 * depends on a flag set between calls, and shutdown is read through isShutdown.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.Connected
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.Initializing
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.InjectionComplete
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.Injecting
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.PreInjection
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.Shutdown
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which advertised states count as a change (and so reach the scan callback or start a connection). */
class LAIInjectorStateMachineTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts from a new machine.
     */
    private val machine = LAIInjectorStateMachine()

    @Test
    fun repeatedStateIsNoChange() {
        // The first move of a new machine counts as a change.
        assertTrue(machine.moveTo(PreInjection))
        assertFalse(machine.moveTo(PreInjection))
        assertTrue(machine.moveTo(Injecting))
    }

    @Test
    fun aStateOutsideTheAllowedTransitionsIsNoChange() {
        assertTrue(machine.moveTo(Injecting))
        // An injection under way does not go back to initializing; the injection's end still counts.
        assertFalse(machine.moveTo(Initializing))
        assertTrue(machine.moveTo(InjectionComplete))
    }

    @Test
    fun connectedHoldsUntilDataReceivedOrShutdown() {
        machine.moveTo(InjectionComplete)
        assertTrue(machine.moveTo(Connected))
        // While the machine is connected and no data has been received, a move to injection
        // complete does not count.
        assertFalse(machine.moveTo(InjectionComplete))
        // Setting the flag between calls releases the connected state.
        machine.isConnectedDataReceived = true
        assertTrue(machine.moveTo(InjectionComplete))
    }

    @Test
    fun shutdownIsFinal() {
        machine.moveTo(Connected)
        assertTrue(machine.moveTo(Shutdown))
        assertTrue(machine.isShutdown())
        // After shutdown, even a move to connected no longer counts.
        assertFalse(machine.moveTo(Connected))
    }
}
